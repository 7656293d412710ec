/*
 * Maps AdPanelState ordinals to case numbers for one switch: OPENED 1, FOLDED 2, CLOSED 3. NONE,
 * PLAYING, ONGOING and SHOWN stay 0 and reach the default branch.
 */
package com.naver.zentemex.ui.component.advertise;

// Ordinal lookup table for switching over AdPanelState.
public final class AdPanelStateFoldSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState = new int[AdPanelState.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.OPENED.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.FOLDED.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.CLOSED.ordinal()] = 3;
    }
}
