package com.naver.zentemex.ui.component.viewgroup;

import com.naver.zentemex.ui.EndingViewType;

// Ordinal lookup table for switching over ending view types.
public final class EndScreenActionAltSwitchMap {
    /**
     * Same mapping as EndScreenActionSwitchMap, kept separate for another switch site.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$EndingViewType = new int[EndingViewType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$EndingViewType[EndingViewType.REPLAY_VIEW.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$EndingViewType[EndingViewType.NEXT_VIDEO.ordinal()] = 2;
    }
}
