/*
 * Holds one static lookup table that switch code can index by OptionType ordinal to get case
 * numbers 1 to 4.
 */
package com.naver.zentemex.ui.option;

public final class OptionMenuMapping {

    // Maps OptionType ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$ui$option$OptionType = new int[OptionType.values().length];

    static {
        // The array is sized by OptionType.values().length, so every constant has a slot; CANCEL
        // is never set and reads 0, which matches no case.
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.VIDEO_QUALITY.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.SCALE_MODE.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.TEXT_TRACK.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.PLAYBACK_SPEED.ordinal()] = 4;
    }
}
