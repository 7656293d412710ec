/*
 * Maps Player.PlayerState ordinals to case numbers, ERROR 1 and FINISHED 2, the reverse of
 * NetworkStateSwitchMap's order; all other states read 0.
 */
package com.naver.zentemex.analytics.trackings;

import com.naver.zentemex.player.Player;

public final class TrackingStateSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$player$Player$PlayerState = new int[Player.PlayerState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.ERROR.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$player$Player$PlayerState[Player.PlayerState.FINISHED.ordinal()] = 2;
    }
}
