/*
 * Maps Player.PlayerState ordinals for a switch with six cases: LOADING 1, INITIAL_BUFFERING 2,
 * PLAYING 3, PAUSED 4, FINISHED 5, ERROR 6.
 */
package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.player.Player;

// Ordinal lookup table for switching over player states.
public final class PlaybackLoadingSwitchMap {
    /**
     * IDLE and STOPPED are not set and read 0. FINISHED comes before ERROR here, the reverse of
     * their numbers in PlaybackIdleSwitchMap.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.LOADING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.INITIAL_BUFFERING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PAUSED.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.FINISHED.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.ERROR.ordinal()] = 6;
    }
}
