/*
 * Holds a static table keyed by LiveStatus ordinal that marks STOPPED as case 1 and ENDED as case
 * 2; any remaining status reads 0.
 */
package com.naver.zentemex.ui.pip.component;

import com.naver.zentemex.live.LiveStatus;

public final class PipLiveBadgeMapping {

    // Maps LiveStatus ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$live$LiveStatus = new int[LiveStatus.values().length];

    static {
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.STOPPED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$live$LiveStatus[LiveStatus.ENDED.ordinal()] = 2;
    }
}
