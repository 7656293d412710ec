package com.naver.zentemex.analytics;

/**
 * Two states only; DisplayModeSwitchMap lists FULL first.
 */
public enum DisplayMode {
    /**
     * 일반 화면 상태
     */
    NORMAL,

    /**
     * 전체 화면 상태
     */
    FULL,
}
