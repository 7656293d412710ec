/*
 * Maps Player.PlayerState ordinals to case numbers 1 through 7, in the order IDLE, LOADING,
 * INITIAL_BUFFERING, PLAYING, PAUSED, ERROR, FINISHED.
 */
package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.player.Player;

// Ordinal lookup table for switching over player states.
public final class PlaybackIdleSwitchMap {
    /**
     * Any state left unassigned, such as STOPPED, keeps 0 and goes to the default branch. Because
     * the array is sized from values() when the class loads, a newly added state also reads 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.IDLE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.LOADING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.INITIAL_BUFFERING.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PAUSED.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.ERROR.ordinal()] = 6;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.FINISHED.ordinal()] = 7;
    }
}
