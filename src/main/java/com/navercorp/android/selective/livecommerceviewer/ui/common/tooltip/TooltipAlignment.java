package com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip;

/**
 * 툴팁 정렬 방식을 나타내는 열거형
 */
public enum TooltipAlignment {
    /** 시작 부분 정렬 */
    START,
    /** 중앙 정렬 */
    CENTER,
    /** 끝 부분 정렬 */
    END,
}
