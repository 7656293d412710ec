/*
 * Lists the four tooltip positions: start, top, end and bottom.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip;

/**
 * 툴팁 위치
 */
public enum TooltipPosition {
    START,
    TOP,
    END,
    BOTTOM,
}
