/*
 * Maps the Player.PlayerState loading phases LOADING, INITIAL_BUFFERING and BUFFERING to case
 * numbers 1 through 3 by ordinal. Every other state reads as 0.
 */
package com.naver.zentemex.player;

public final class LoadingStateSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.LOADING.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.INITIAL_BUFFERING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.BUFFERING.ordinal()] = 3;
    }
}
