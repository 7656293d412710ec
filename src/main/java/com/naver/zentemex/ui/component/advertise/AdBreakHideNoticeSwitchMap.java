package com.naver.zentemex.ui.component.advertise;

import com.naver.zentemex.videoadvertise.AdEvent;

// Ordinal lookup table for switching over the hide ad break notice event.
public final class AdBreakHideNoticeSwitchMap {
    /**
     * Only HIDE_AD_BREAK_NOTICE maps to a case. Every other event type stays 0, the default
     * branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type = new int[AdEvent.AdEventType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$Type[AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE.ordinal()] = 1;
    }
}
