/*
 * Maps AutoCamLayout.Mode ordinals to case numbers: NORMAL 1, LIST 2, PIN 3. Any mode not set here
 * reads 0 and takes the default branch.
 */
package com.naver.zentemex.ui.component.viewgroup;

// Ordinal lookup table for switching over AutoCamLayout.Mode.
public final class AutoCamLayoutModeSwitchMap {
    /**
     * Holds one int slot per Mode constant, so a lookup by any mode's ordinal stays in range.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode = new int[AutoCamLayout.Mode.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode[AutoCamLayout.Mode.NORMAL.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode[AutoCamLayout.Mode.LIST.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode[AutoCamLayout.Mode.PIN.ordinal()] = 3;
    }
}
