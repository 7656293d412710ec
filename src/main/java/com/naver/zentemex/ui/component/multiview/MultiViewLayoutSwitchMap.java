package com.naver.zentemex.ui.component.multiview;

// Ordinal lookup table for switching over MultiViewContainer.LayoutType.
public final class MultiViewLayoutSwitchMap {
    /**
     * MAIN maps to 1 and LIST to 2. Any other layout type reads 0 and takes the default branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewContainer$LayoutType = new int[MultiViewContainer.LayoutType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewContainer$LayoutType[MultiViewContainer.LayoutType.MAIN.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewContainer$LayoutType[MultiViewContainer.LayoutType.LIST.ordinal()] = 2;
    }
}
