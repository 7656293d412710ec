/*
 * Maps AutoCamLayout.Mode ordinals for a switch whose first case is PIN: PIN 1, LIST 2. Any other
 * mode, NORMAL included, reads 0.
 */
package com.naver.zentemex.ui.component.viewgroup;

// Ordinal lookup table for switching over AutoCamLayout.Mode.
public final class AutoCamLayoutPinSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode = new int[AutoCamLayout.Mode.values().length];

    static {
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode[AutoCamLayout.Mode.PIN.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$AutoCamLayout$Mode[AutoCamLayout.Mode.LIST.ordinal()] = 2;
    }
}
