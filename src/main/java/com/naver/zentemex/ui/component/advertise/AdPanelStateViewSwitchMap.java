/*
 * Maps AdPanelState ordinals to case numbers: OPENED 1, FOLDED 2, CLOSED 3, the same values as
 * AdPanelStateFoldSwitchMap. The remaining four states read 0 and take the default branch.
 */
package com.naver.zentemex.ui.component.advertise;

// Ordinal lookup table for switching over AdPanelState.
public final class AdPanelStateViewSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState = new int[AdPanelState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.OPENED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.FOLDED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.CLOSED.ordinal()] = 3;
    }
}
