/*
 * Maps the PlayerApi.PlayerState constants IDLE, PREPARING, PAUSED, PLAYING, BUFFERING and
 * FINISHED to case numbers 1 through 6, indexed by ordinal.
 */
package com.naver.zentemex.player;

public final class PlayerStateSwitchMap {
    /**
     * The length comes from values(), so every ordinal is in range. A state that is not listed
     * reads as 0 and matches no numbered case.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState = new int[PlayerApi.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.IDLE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PREPARING.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PAUSED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PLAYING.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.BUFFERING.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.FINISHED.ordinal()] = 6;
    }
}
