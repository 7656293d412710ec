/*
 * Two switch tables: ScreenMode with PIP 1, BG 2, CAST 3 and NORMAL 0, and AdEvent.AdEventType
 * with only SKIPPED and LOADED set.
 */
package com.naver.zentemex.analytics;

import com.naver.zentemex.videoadvertise.AdEvent;

public final class ScreenModeAdSkipMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ScreenMode.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ScreenMode.PIP.ordinal()] = 1;
        $EnumSwitchMapping$0[ScreenMode.BG.ordinal()] = 2;
        $EnumSwitchMapping$0[ScreenMode.CAST.ordinal()] = 3;
        // Sized by AdEventType rather than ScreenMode; any other event type reads 0.
        $EnumSwitchMapping$1 = new int[AdEvent.AdEventType.values().length];
        $EnumSwitchMapping$1[AdEvent.AdEventType.SKIPPED.ordinal()] = 1;
        $EnumSwitchMapping$1[AdEvent.AdEventType.LOADED.ordinal()] = 2;
    }

}
