/*
 * Two identical ScreenMode tables giving NORMAL 1, PIP 2, BG 3 and CAST 4, so every mode has a
 * case in each.
 */
package com.naver.zentemex.analytics;

public final class ScreenModeLabelMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ScreenMode.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each constant is kept in a local and reused to fill the second table, so both arrays
        // hold the same entries at the same ordinals.
        ScreenMode normal = ScreenMode.NORMAL;
        $EnumSwitchMapping$0[normal.ordinal()] = 1;
        ScreenMode pip = ScreenMode.PIP;
        $EnumSwitchMapping$0[pip.ordinal()] = 2;
        ScreenMode bg = ScreenMode.BG;
        $EnumSwitchMapping$0[bg.ordinal()] = 3;
        ScreenMode cast = ScreenMode.CAST;
        $EnumSwitchMapping$0[cast.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[ScreenMode.values().length];
        $EnumSwitchMapping$1[normal.ordinal()] = 1;
        $EnumSwitchMapping$1[pip.ordinal()] = 2;
        $EnumSwitchMapping$1[bg.ordinal()] = 3;
        $EnumSwitchMapping$1[cast.ordinal()] = 4;
    }

}
