package com.naver.zentemex.ui.option;

/**
 * Switch tables index by ordinal, so reordering these constants needs no table edits, but adding
 * one leaves it on the default case.
 */
public enum OptionType {
    VIDEO_QUALITY,      // 화질
    PLAYBACK_SPEED,     // 배속
    SCALE_MODE,         // 화면비
    TEXT_TRACK,         // 자막
    CANCEL
}
