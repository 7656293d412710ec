/*
 * Keeps a static table that turns an OptionType ordinal into a case number, from VIDEO_QUALITY as
 * 1 to PLAYBACK_SPEED as 4.
 */
package com.naver.zentemex.ui.option;

public final class OptionSwitchMapping {

    // Maps OptionType ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$naver$zentemex$ui$option$OptionType = new int[OptionType.values().length];

    static {
        // Assigned in a different order from the enum's own order, so callers must index by
        // ordinal and not by position; CANCEL stays 0.
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.VIDEO_QUALITY.ordinal()] = 1;
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.SCALE_MODE.ordinal()] = 2;
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.TEXT_TRACK.ordinal()] = 3;
        $SwitchMap$com$naver$zentemex$ui$option$OptionType[OptionType.PLAYBACK_SPEED.ordinal()] = 4;
    }
}
