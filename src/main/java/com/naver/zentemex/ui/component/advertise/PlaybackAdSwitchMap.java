/*
 * Holds two independent tables, one indexed by Player.PlayerState ordinals and one by
 * AdEvent.AdEventType ordinals. Each gives small case numbers, and constants left out read 0.
 */
package com.naver.zentemex.ui.component.advertise;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.videoadvertise.AdEvent;

// Ordinal lookup tables for switching over player states and ad events.
public final class PlaybackAdSwitchMap {
    /**
     * PAUSED 1, PLAYING 2, STOPPED 3, FINISHED 4; any other player state reads 0 and takes the
     * default branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];
    /**
     * Declared final with no initializer, so the static block must assign it exactly once before
     * the class finishes loading.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type;

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PAUSED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.STOPPED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.FINISHED.ordinal()] = 4;
        // Sized from the current AdEvent.Type values, independent of the Player.PlayerState table above.
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type = new int[AdEvent.AdEventType.values().length];
        // LOADED 1, SKIPPED 2, COMPLETED 3, CONTENT_RESUME_REQUESTED 4; every other ad event reads
        // 0.
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.LOADED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.SKIPPED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.COMPLETED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.CONTENT_RESUME_REQUESTED.ordinal()] = 4;
    }
}
