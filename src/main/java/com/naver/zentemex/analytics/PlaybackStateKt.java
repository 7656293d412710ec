package com.naver.zentemex.analytics;

import com.naver.zentemex.Clip;
import com.naver.zentemex.player.Player;

import kotlin.collections.ArraysKt;

/**
 * Helpers for applying playback time to the event snippet.
 */
public final class PlaybackStateKt {

    /**
     * Apply watch time event snippet.
     * <p>
     * While an ad is playing the snippet is returned unchanged.
     *
     * @param clip the clip
     * @param loadTimeMs the load time ms
     * @return the event snippet
     */
    private static final EventSnippet applyWatchTime(EventSnippet $this$applyWatchTime, Clip clip, long loadTimeMs) {
        // Positions are clip-relative. In PLAYING, BUFFERING or PAUSED the clip start is added to
        // get the absolute position, for example position 5000 with start 2000 gives 7000. Other
        // states report the raw position.
        long adjustedPosition;
        if (!$this$applyWatchTime.isAdPlaying()) {
            adjustedPosition = $this$applyWatchTime.getCurrentPositionMs();
            Player.PlayerState[] playerStateArr = {Player.PlayerState.PLAYING, Player.PlayerState.BUFFERING, Player.PlayerState.PAUSED};
            if (ArraysKt.contains(playerStateArr, $this$applyWatchTime.getPlayerState())) {
                adjustedPosition = $this$applyWatchTime.getCurrentPositionMs() + clip.getStartMs();
            }
            // The copy bit masks choose which fields are replaced: clip start, load time and
            // adjusted position come from here. All other arguments are placeholders that keep
            // their existing values.
            return EventSnippet.copy$default($this$applyWatchTime, null, null, null, null, null, clip.getStartMs(), 0L, 0L, 0L,
                    loadTimeMs, adjustedPosition, 0L, 0L, 0L, null, null, null, null, null, null, null, false, null, null, false,
                    null, null, null, null, null, null, 0, 0, 0, null, null, false, 0, null, -1569, 127, null);
        }
        // Ad playback leaves the snippet untouched, so ad time never adds to watch time.
        return $this$applyWatchTime;
    }

    /**
     * Applies the clip start and [delta] to the event snippet.
     */
    public static final EventSnippet accumulateWatchTime(EventSnippet $this$accumulateWatchTime, Clip clip, long delta) {
        // The delta is passed through as the load time.
        return applyWatchTime($this$accumulateWatchTime, clip, delta);
    }
}
