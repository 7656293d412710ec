/*
 * Maps MultiViewContainer.LayoutType ordinals to case numbers, MAIN 1 and LIST 2, the same as
 * MultiViewLayoutSwitchMap. Any other layout type reads 0.
 */
package com.naver.zentemex.ui.component.multiview;

// Ordinal lookup table for switching over MultiViewContainer.LayoutType.
public final class MultiViewLayoutAltSwitchMap {
    /**
     * Sized from values(), so the ordinal of every layout type indexes inside the array.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewContainer$LayoutType = new int[MultiViewContainer.LayoutType.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewContainer$LayoutType[MultiViewContainer.LayoutType.MAIN.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewContainer$LayoutType[MultiViewContainer.LayoutType.LIST.ordinal()] = 2;
    }
}
