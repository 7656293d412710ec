package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge;

/**
 * 라운지 여부를 판단하는 정보
 */
public interface LoungeAvailability {
    /**
     * True when a lounge is open.
     */
    boolean isLoungeOpen();
}
