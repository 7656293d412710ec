/*
 * Enumerates three constants, NONE, OVERLAY and NEXT_VIDEO, in that ordinal order.
 */
package com.naver.zentemex.ui.listener;

public enum OverlayType {
    NONE,
    OVERLAY,
    NEXT_VIDEO
}
