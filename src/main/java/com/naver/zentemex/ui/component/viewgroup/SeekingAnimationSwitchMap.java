/*
 * Holds two SeekingLayout.AnimationType ordinal tables with identical contents, SCALE 1 and FADE
 * 2, for two separate switches.
 */
package com.naver.zentemex.ui.component.viewgroup;

// Ordinal lookup tables for switching over SeekingLayout.AnimationType.
public final class SeekingAnimationSwitchMap {
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType = new int[SeekingLayout.AnimationType.values().length];
    /**
     * Declared final with no initializer and set in the static block after the first table.
     */
    public static final int[] $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType$;

    static {
        // SCALE and FADE are kept in locals so both tables index the same constants.
        SeekingLayout.AnimationType scale = SeekingLayout.AnimationType.SCALE;
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType[scale.ordinal()] = 1;
        SeekingLayout.AnimationType fade = SeekingLayout.AnimationType.FADE;
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType[fade.ordinal()] = 2;
        // A separate array rather than a shared reference, so writing to one table's entries
        // leaves the other unchanged.
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType$ = new int[SeekingLayout.AnimationType.values().length];
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType$[scale.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$component$viewgroup$SeekingLayout$AnimationType$[fade.ordinal()] = 2;
    }
}
