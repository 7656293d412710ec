/*
 * Translates AdEvent.AdEventType constants into case numbers through an int array indexed by
 * ordinal, so code can branch on an ad event by its place in the enum.
 */
package com.naver.zentemex.player;

import com.naver.zentemex.videoadvertise.AdEvent;

public final class AdEventSwitchMap {
    /**
     * LOADED through COMPLETED map to 1 through 7 in listed order, and other event types stay at
     * 0. The length follows AdEventType.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType = new int[AdEvent.AdEventType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.LOADED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.CONTENT_RESUME_REQUESTED.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.ALL_ADS_COMPLETED.ordinal()] = 4;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.PROGRESS.ordinal()] = 5;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.SKIPPED.ordinal()] = 6;
        $SwitchMap$com$naver$zentemex$videoadvertise$AdEvent$AdEventType[AdEvent.AdEventType.COMPLETED.ordinal()] = 7;
    }
}
