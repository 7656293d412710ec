/*
 * Holds two AdPanelState ordinal tables for two separate switches, both filled in one static
 * block.
 */
package com.naver.zentemex.ui.component.advertise;

// Ordinal lookup tables for switching over AdPanelState.
public final class AdPanelStateSwitchMap {
    /**
     * NONE 1, OPENED 2, FOLDED 3; CLOSED, PLAYING, ONGOING and SHOWN read 0.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState = new int[AdPanelState.values().length];
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState$;

    static {
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.NONE.ordinal()] = 1;
        // OPENED is kept in a local so both tables index the same constant.
        AdPanelState opened = AdPanelState.OPENED;
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[opened.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState[AdPanelState.FOLDED.ordinal()] = 3;
        // The second table only sets OPENED to 1, so its switch has a single case and every other
        // state reads 0.
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState$ = new int[AdPanelState.values().length];
        $SwitchMap$com$naver$zentemex$ui$component$advertise$AdPanelState$[opened.ordinal()] = 1;
    }
}
