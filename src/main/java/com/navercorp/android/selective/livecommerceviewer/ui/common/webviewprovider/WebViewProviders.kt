package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

/**
 * WebView 관련 서비스를 통합 관리하는 레지스트리 클래스
 * WebView 표시 유형별 표시 구현체(ModalWebViewProvider| WebViewOpener)를 제공
 */
object WebViewProviders {

    /** 현재 활성화된 모달 WebView 제공자 인스턴스 */
    private var currentProvider: ModalWebViewProvider? = null

    /**
     * WebViewProvider 기반으로 새로운 ModalWebViewProvider 생성
     * 이전 인스턴스는 새 인스턴스로 교체
     *
     * @param modalCallback 모달 표시에 필요한 정보를 제공하는 인터페이스 제공자
     * @return 새로 생성된 ModalWebViewProvider 인스턴스
     */
    fun createProvider(modalCallback: WebViewProvider): ModalWebViewProvider {
        // Replaces the tracked provider without closing the previous one, so close and back
        // handling reach only the newest.
        return ModalWebViewManager(modalCallback).also { currentProvider = it }
    }

    /**
     * 현재 관리중인 모든 WebView를 닫기.
     */
    fun close() {
        // No-op when no provider was created.
        currentProvider?.close()
    }

    /**
     * 전체화면 WebView 표시를 위한 ActivityWebViewOpener 생성
     */
    fun createOpener(): WebViewOpener {
        // A new stateless opener each call; it is not tracked, so close does not affect it.
        return ActivityWebViewOpener()
    }

    /**
     * False when no provider exists.
     */
    val isShowing: Boolean get() = currentProvider?.isShowing() == true

    fun isAnyModalShowing(): Boolean = isShowing

    fun onBackPressed(): Boolean {
        // Null provider yields false, meaning the back press is not consumed.
        return currentProvider?.onBackPressed() == true
    }
}
