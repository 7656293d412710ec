package com.navercorp.android.selective.livecommerceviewer.ui.common.base;

/**
 * 뷰어 상태 변경 요청 인터페이스
 */
public interface ViewerBaseListener extends ViewerBaseState {
    /**
     * A single setter for viewer visibility. All state reads come from ViewerBaseState.
     */
    void setViewerVisible(boolean visible);
}
