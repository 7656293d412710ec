package com.naver.zentemex.analytics;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.player.PlayerApi;

/**
 * Three switch tables. The first covers PlayerApi.PlayerState with PREPARING only. The next two cover
 * Player.PlayerState for different switch sites.
 */
public final class PlayerStateAnalyticsMap {
    public static final int[] $EnumSwitchMapping$0 = new int[PlayerApi.PlayerState.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // PREPARING reads 1; every other PlayerApi state reads 0.
        $EnumSwitchMapping$0[PlayerApi.PlayerState.PREPARING.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[Player.PlayerState.values().length];
        // LOADING and BUFFERING are kept in locals because the third table maps them again.
        Player.PlayerState loading = Player.PlayerState.LOADING;
        $EnumSwitchMapping$1[loading.ordinal()] = 1;
        $EnumSwitchMapping$1[Player.PlayerState.INITIAL_BUFFERING.ordinal()] = 2;
        Player.PlayerState buffering = Player.PlayerState.BUFFERING;
        $EnumSwitchMapping$1[buffering.ordinal()] = 3;
        // LOADING is 1 here as in the second table, but BUFFERING becomes 4 instead of 3, so case
        // numbers are not interchangeable between tables; PLAYING, PAUSED and ERROR appear only
        // here, and INITIAL_BUFFERING reads 0.
        $EnumSwitchMapping$2 = new int[Player.PlayerState.values().length];
        $EnumSwitchMapping$2[loading.ordinal()] = 1;
        $EnumSwitchMapping$2[Player.PlayerState.PLAYING.ordinal()] = 2;
        $EnumSwitchMapping$2[Player.PlayerState.PAUSED.ordinal()] = 3;
        $EnumSwitchMapping$2[buffering.ordinal()] = 4;
        $EnumSwitchMapping$2[Player.PlayerState.ERROR.ordinal()] = 5;
    }

}
