/*
 * Switch table giving NORMAL 1 and PIP 2, while BG and CAST read 0.
 */
package com.naver.zentemex.analytics;

public final class ScreenModeNormalPipMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ScreenMode.values().length];

    static {
        $EnumSwitchMapping$0[ScreenMode.NORMAL.ordinal()] = 1;
        $EnumSwitchMapping$0[ScreenMode.PIP.ordinal()] = 2;
    }

}
