/*
 * Two identical tables over ViewMode with NORMAL 1, FULL 2 and POPUP 3, so no mode reads 0.
 */
package com.naver.zentemex.analytics;

public final class ViewModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ViewMode.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        ViewMode normal = ViewMode.NORMAL;
        $EnumSwitchMapping$0[normal.ordinal()] = 1;
        ViewMode full = ViewMode.FULL;
        $EnumSwitchMapping$0[full.ordinal()] = 2;
        ViewMode popup = ViewMode.POPUP;
        $EnumSwitchMapping$0[popup.ordinal()] = 3;
        // The second array is allocated on its own and filled from the same locals, so it gets the
        // same three entries.
        $EnumSwitchMapping$1 = new int[ViewMode.values().length];
        $EnumSwitchMapping$1[normal.ordinal()] = 1;
        $EnumSwitchMapping$1[full.ordinal()] = 2;
        $EnumSwitchMapping$1[popup.ordinal()] = 3;
    }

}
