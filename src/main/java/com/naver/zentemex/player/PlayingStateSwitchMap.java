/*
 * Maps only PlayerApi.PlayerState.PLAYING, to 1, by ordinal; every other player state reads as 0.
 */
package com.naver.zentemex.player;

public final class PlayingStateSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState = new int[PlayerApi.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$PlayerApi$PlayerState[PlayerApi.PlayerState.PLAYING.ordinal()] = 1;
    }
}
