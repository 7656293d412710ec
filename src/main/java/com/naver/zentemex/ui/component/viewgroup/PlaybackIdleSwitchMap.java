package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.player.Player;

// Ordinal lookup table for switching over player states.
public final class PlaybackIdleSwitchMap {
    /**
     * Maps seven states, starting with IDLE. Any state not listed reads 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.State.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.IDLE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.LOADING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.INITIAL_BUFFERING.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.PLAYING.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.PAUSED.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.ERROR.ordinal()] = 6;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.State.FINISHED.ordinal()] = 7;
    }
}
