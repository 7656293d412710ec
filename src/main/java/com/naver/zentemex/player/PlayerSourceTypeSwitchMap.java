/*
 * Maps each PlayerErrorCode constant to a case number by ordinal when the class initializes.
 */
package com.naver.zentemex.player;

public final class PlayerSourceTypeSwitchMap {
    /**
     * LOAD, PLAYER, AD, DEV, LIVE and UNKNOWN get 1 through 6 in that order, and any other error
     * code reads as 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerErrorCode = new int[PlayerErrorCode.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$PlayerErrorCode[PlayerErrorCode.LOAD.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlayerErrorCode[PlayerErrorCode.PLAYER.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerErrorCode[PlayerErrorCode.AD.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerErrorCode[PlayerErrorCode.DEV.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$PlayerErrorCode[PlayerErrorCode.LIVE.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$PlayerErrorCode[PlayerErrorCode.UNKNOWN.ordinal()] = 6;
    }
}
