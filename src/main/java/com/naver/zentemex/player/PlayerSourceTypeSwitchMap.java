package com.naver.zentemex.player;

/**
 * Each listed source type, including UNKNOWN, gets a distinct case from 1 to 6.
 */
public final class PlayerSourceTypeSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$PlayerSourceType = new int[PlayerSourceType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$PlayerSourceType[PlayerSourceType.LOAD.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$PlayerSourceType[PlayerSourceType.PLAYER.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$player$PlayerSourceType[PlayerSourceType.AD.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$player$PlayerSourceType[PlayerSourceType.DEV.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$player$PlayerSourceType[PlayerSourceType.LIVE.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$player$PlayerSourceType[PlayerSourceType.UNKNOWN.ordinal()] = 6;
    }
}
