package com.naver.zentemex.ui.component.multiview;

// Ordinal lookup table for switching over MultiViewLayout.Type.
public final class MultiViewLayoutAltSwitchMap {
    /**
     * Same mapping as MultiViewLayoutSwitchMap, kept as a separate table for a different switch
     * site.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewLayout$Type = new int[MultiViewLayout.Type.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewLayout$Type[MultiViewLayout.Type.GRID.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$multiview$MultiViewLayout$Type[MultiViewLayout.Type.LIST.ordinal()] = 2;
    }
}
