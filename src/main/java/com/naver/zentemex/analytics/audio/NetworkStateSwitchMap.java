/*
 * Maps Player.PlayerState and NetworkType constants to small case numbers through arrays indexed
 * by ordinal(); the static block fills both once, when the class is first initialized.
 */
package com.naver.zentemex.analytics.audio;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.utils.NetworkType;

public final class NetworkStateSwitchMap {
    /**
     * The array is sized by values().length, so every PlayerState ordinal is a valid index. Only
     * FINISHED (1) and ERROR (2) are set, and every other state reads the int default 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState = new int[Player.PlayerState.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$utils$NetworkType;

    static {
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.FINISHED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.ERROR.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$utils$NetworkType = new int[NetworkType.values().length];
        $SwitchMap$com$naver$zentemex$utils$NetworkType[NetworkType.CELLULAR.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$utils$NetworkType[NetworkType.LTE.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$utils$NetworkType[NetworkType.WIFI.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$utils$NetworkType[NetworkType.ETHERNET.ordinal()] = 4;
    }
}
