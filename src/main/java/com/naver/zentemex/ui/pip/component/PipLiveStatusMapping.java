/*
 * Builds a lookup by LiveStatus ordinal where STOPPED yields 1 and ENDED yields 2, and every other
 * status is left at 0.
 */
package com.naver.zentemex.ui.pip.component;

import com.naver.zentemex.live.LiveStatus;

public final class PipLiveStatusMapping {

    // Maps LiveStatus ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$live$LiveStatus = new int[LiveStatus.values().length];

    static {
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.STOPPED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.ENDED.ordinal()] = 2;
    }
}
