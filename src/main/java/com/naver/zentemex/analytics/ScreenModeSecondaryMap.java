/*
 * Switch table over ScreenMode with PIP 1, BG 2 and CAST 3; NORMAL is left out and reads 0.
 */
package com.naver.zentemex.analytics;

public final class ScreenModeSecondaryMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ScreenMode.values().length];

    static {
        $EnumSwitchMapping$0[ScreenMode.PIP.ordinal()] = 1;
        $EnumSwitchMapping$0[ScreenMode.BG.ordinal()] = 2;
        $EnumSwitchMapping$0[ScreenMode.CAST.ordinal()] = 3;
    }

}
