package com.navercorp.android.selective.livecommerceviewer.livesolution

/**
 * Every callback has an empty default body, so implementers override only the events they handle.
 */
interface CalreDexUiEventListener {
    fun onServiceLogClicked(url: String) {}
    fun onServiceAppWebViewOpenRequested(url: String) {}

    /**
     * 웹 브릿지에서 이동 버튼이 클릭되었을 때 호출된다.
     */
    fun onBridgeGoToButtonInWebClicked(broadcastId: Long, link: String) {}
}
