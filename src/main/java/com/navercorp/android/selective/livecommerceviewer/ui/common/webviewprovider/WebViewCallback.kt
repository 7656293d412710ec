package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

/**
 * WebView 관련 콜백 인터페이스
 *
 * @see ModalWebViewProvider 모달 WebView 구현에서 사용
 */
interface WebViewCallback {
    /**
     * JSON 메시지 이벤트를 수신했을 때 호출
     * @param json 수신된 JSON 문자열
     */
    fun onJsonReceived(json: String) {}

    /**
     * @param url 대상 URL
     */
    fun onUrlLoaded(url: String) {}

    /**
     * No-op defaults let callers override only the events they need.
     */
    fun onDismiss() {}

    fun onComplete() {}
}
