package com.naver.zentemex.ui.component.multiview;

// Ordinal lookup table for switching over MultiViewLayout.Type.
public final class MultiViewLayoutSwitchMap {
    /**
     * GRID maps to 1 and LIST to 2. Any other layout type reads 0 and takes the default branch.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewLayout$Type = new int[MultiViewLayout.Type.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewLayout$Type[MultiViewLayout.Type.GRID.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewLayout$Type[MultiViewLayout.Type.LIST.ordinal()] = 2;
    }
}
