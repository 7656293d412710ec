/*
 * Builds PlaybackParams by passing every getter of a source object into its copy method.
 * defaultConfig starts from DEFAULT and changes nothing. withOverrides starts from the given
 * params and then sets buffer sizes, playback-start thresholds, quality-switch durations and the
 * bandwidth fraction to fixed values. Every other field keeps the source's value.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerConfigs {

    /**
     * 기본 설정
     */
    @NotNull
    public static final PlaybackParams defaultConfig() {
        // A copy of DEFAULT, so changing it leaves the shared defaults alone.
        return copyOf(PlaybackParams.DEFAULT);
    }

    @NotNull
    public static final PlaybackParams withOverrides(@Nullable PlaybackParams params) {
        // Null params fall back to DEFAULT; the 10000 and 1000 values and 0.6f are applied on top.
        PlaybackParams config = copyOf(params != null ? params : PlaybackParams.DEFAULT);
        // Min and max buffer are both set to 10000 ms, so the buffer range has zero width. Both
        // playback-start thresholds are set to 1000 ms.
        config.setMinBufferMs(10000);
        config.setMaxBufferMs(10000);
        config.setBufferForPlaybackMs(1000);
        config.setBufferForPlaybackAfterRebufferMs(1000);
        // Both quality-switch durations are set to 1000 ms, and the bandwidth fraction to 0.6.
        config.setMinDurationForQualityIncreaseMs(1000);
        config.setMaxDurationForQualityDecreaseMs(1000);
        config.setBandwidthFraction(0.6f);
        return config;
    }

    /**
     * The arguments follow the order of copy's parameters, one getter each, so the result starts
     * with p's values. p must not be null, and both callers pass a non-null source.
     */
    private static PlaybackParams copyOf(PlaybackParams p) {
        return p.copy(p.getInitialBitrate(), p.getInitialResolution(), p.getDefaultResolution(), p.getMaxResolution(),
                p.getMinResolution(), p.getMaxBitrate(), p.getMinBitrate(), p.getMinBufferMs(), p.getMaxBufferMs(),
                p.getBufferForPlaybackMs(), p.getBufferForPlaybackAfterRebufferMs(), p.getMinDurationForQualityIncreaseMs(),
                p.getMaxDurationForQualityDecreaseMs(), p.getMinDurationToRetainAfterDiscardMs(),
                p.getMaxDurationForCatchUpLiveLatency(), p.getBandwidthFraction(),
                p.getBufferedFractionToLiveEdgeForQualityIncrease(), p.getMinTimeBetweenBufferReevaluationMs(),
                p.getAllowedVideoJoiningTimeMs(), p.getCacheStrategy(), p.getCacheId(), p.getAbrStrategy(),
                p.getPassiveAdaptation(), p.getFitToViewport(), p.getMinDurationForSwitchToSteadyState(),
                p.getReduceDataUsage(), p.getConnectionTimeoutMs(), p.getReadTimeoutMs(), p.getSeekParams());
    }

    // Bit 0 of the mask selects the default (null) params.
    public static PlaybackParams withOverrides$default(PlaybackParams params, int mask, Object marker) {
        // With mask 1, params is ignored and the result is built from DEFAULT. With mask 0, a null
        // params still falls back to DEFAULT inside withOverrides.
        return withOverrides((mask & 1) != 0 ? null : params);
    }
}
