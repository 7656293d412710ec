/*
 * Builds three switch tables: two over DisplayMode with identical entries, FULL as 1 and NORMAL as
 * 2, and one over ExtendedScreenMode.
 */
package com.naver.zentemex.analytics;

public final class DisplayModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[DisplayMode.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        DisplayMode full = DisplayMode.FULL;
        $EnumSwitchMapping$0[full.ordinal()] = 1;
        DisplayMode normal = DisplayMode.NORMAL;
        $EnumSwitchMapping$0[normal.ordinal()] = 2;
        // The second table is a separate array with the same entries, so writing to one does not
        // change the other.
        $EnumSwitchMapping$1 = new int[DisplayMode.values().length];
        $EnumSwitchMapping$1[full.ordinal()] = 1;
        $EnumSwitchMapping$1[normal.ordinal()] = 2;
        // Only NORMAL and POPUP get cases here; UNKNOWN, PIP, BG and CAST read 0 and match no case
        // number.
        $EnumSwitchMapping$2 = new int[ExtendedScreenMode.values().length];
        $EnumSwitchMapping$2[ExtendedScreenMode.NORMAL.ordinal()] = 1;
        $EnumSwitchMapping$2[ExtendedScreenMode.POPUP.ordinal()] = 2;
    }

}
