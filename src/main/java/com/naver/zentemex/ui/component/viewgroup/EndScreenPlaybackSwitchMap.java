/*
 * Holds two unrelated tables for separate switches, one over EndScreenAction and one over
 * Player.PlayerState. Both are filled in a single static block.
 */
package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.ui.EndScreenAction;

// Ordinal lookup tables for switching over end screen actions and player states.
public final class EndScreenPlaybackSwitchMap {
    /**
     * REPLAY_VIEW 1, NEXT_VIDEO 2; any other action reads 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$EndScreenAction = new int[EndScreenAction.values().length];
    /**
     * Declared final with no initializer and assigned once in the static block.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$State;

    static {
        $SwitchMap$com$naver$zentemex$ui$EndScreenAction[EndScreenAction.REPLAY_VIEW.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$EndScreenAction[EndScreenAction.NEXT_VIDEO.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State = new int[Player.PlayerState.values().length];
        // LOADING 1, INITIAL_BUFFERING 2, PLAYING 3, PAUSED 4; IDLE, STOPPED and any other unset
        // state read 0.
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.LOADING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.INITIAL_BUFFERING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PLAYING.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.PAUSED.ordinal()] = 4;
        // ERROR sits between PAUSED and FINISHED, so FINISHED is 6 here but 5 in
        // EndScreenPlaybackStateSwitchMap.
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.ERROR.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$Player$State[Player.PlayerState.FINISHED.ordinal()] = 6;
    }
}
