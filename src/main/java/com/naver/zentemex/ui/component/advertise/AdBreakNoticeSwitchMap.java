/*
 * Maps AdEvent.AdEventType ordinals to case numbers. SHOW_AD_BREAK_NOTICE gives 1 and
 * HIDE_AD_BREAK_NOTICE gives 2; every other event type keeps the array's default 0 and reaches the
 * default branch.
 */
package com.naver.zentemex.ui.component.advertise;

import com.naver.zentemex.videoadvertise.AdEvent;

// Ordinal lookup table for switching over ad break notice events.
public final class AdBreakNoticeSwitchMap {
    /**
     * Sized from values(), so the ordinal of any event type indexes inside the array.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type = new int[AdEvent.AdEventType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.SHOW_AD_BREAK_NOTICE.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE.ordinal()] = 2;
    }
}
