package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

/**
 * 모달 형태의 WebView를 관리하는 인터페이스
 * 바텀 시트 형태로 WebView를 표시
 *
 * @see WebViewOpener 전체 화면 WebView 표시를 위한 기본 인터페이스
 */
interface ModalWebViewProvider : WebViewValidator {
    /**
     * 모달 WebView를 표시
     * @param requestInfo WebView에 로드할 URL 및 표시 설정 정보
     * @param callback WebView 이벤트를 처리할 콜백 (선택사항)
     */
    fun show(
        requestInfo: ModalWebViewRequestInfo,
        callback: WebViewCallback?,
    )

    /**
     * 모든 WebView 모달을 닫음
     */
    fun close() {}

    /**
     * 모달 WebView가 현재 표시 중인지 여부를 반환
     * @return 모달이 표시 중이면 true, 아니면 false
     */
    fun isShowing(): Boolean = false
}
