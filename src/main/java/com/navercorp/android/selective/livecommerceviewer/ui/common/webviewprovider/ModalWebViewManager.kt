package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

import androidx.fragment.app.FragmentManager
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexCookieManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.showModalWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.WebViewFragment
import app.event2.ViewerEvents
import app.event2.EventBus
import io.reactivex.disposables.CompositeDisposable
import logging.Logger

/**
 * 모달 WebView를 관리하는 클래스
 * 하나의 인스턴스는 하나의 모달 WebView 다이얼로그를 보관
 *
 * @param modalCallback 모달 표시에 필요한 정보를 제공하는 인터페이스 제공자
 */
class ModalWebViewManager(
    private val modalCallback: WebViewProvider,
) : ModalWebViewProvider {

    /** 현재 활성화된 모달 WebView 다이얼로그 (하나만 존재) */
    private var dialog: ModalWebViewDialog? = null

    /**
     * Read once at construction, so the manager stays bound to this fragment manager and container
     * for its lifetime.
     */
    private val fragmentManager: FragmentManager = modalCallback.getFragmentManager()
    private val containerId: Int = modalCallback.getLayoutId()

    override fun show(
        requestInfo: ModalWebViewRequestInfo,
        callback: WebViewCallback?,
    ) {
        // Invalid URL returns before any dialog, subscription or cookie is created.
        if (isInvalidUrl(requestInfo.url)) return

        // 모달 생성
        this.dialog = fragmentManager.showModalWebView(requestInfo, callback)

        // JsonMessage 이벤트를 콜백으로 전달 (이전 show의 구독은 먼저 해제)
        disposables.clear()
        EventBus.observeEvents()
            .filter { event ->
                isJsonMessageEvent(event)
            }
            .subscribe { event ->
                forwardJsonEvent(callback, event)
            }
            .addTo(disposables)

        // Cookies are set after the modal is requested, keyed to the request URL.
        CalreDexCookieManager().apply {
            setSlCtxWebCookie(requestInfo.url)
            setExternalTokenCookie(requestInfo.url)
        }
    }

    /** CompositeDisposable 관리 */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * 모달 WebView 닫기 처리 == closeModalWebView()
     */
    override fun close() {
        // Any failure while dismissing or disposing is logged and swallowed so close never throws.
        try {
            dialog?.dismissAllowingStateLoss()
            // Clearing keeps the CompositeDisposable usable, so a later show on this instance can
            // subscribe again.
            disposables.clear()
        } catch (e: Throwable) {
            Logger.error(TAG, "closeModalWebView ==> ", e)
        }
    }

    // WebView가 열려있는지 확인 (DialogFragment)
    override fun isShowing(): Boolean {
        // Showing means a fragment sits in the container and is visible; a fragment that is
        // present but hidden counts as not showing.
        val currentFragment = fragmentManager.findFragmentById(containerId)
        return currentFragment != null && currentFragment.isVisible
    }

    // JsonMessage 이벤트 여부
    private fun isJsonMessageEvent(event: Any): Boolean = (event is ViewerEvents.JsonMessageEvent)

    private fun forwardJsonEvent(
        callback: WebViewCallback?,
        event: Any?,
    ) {
        // The type check is repeated here because the parameter is untyped; other events and a
        // null callback are ignored.
        if (event is ViewerEvents.JsonMessageEvent) {
            callback?.onJsonReceived(event.jsonString)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false when the container holds no WebViewFragment, leaving the back press
        // unconsumed.
        return (fragmentManager.findFragmentById(containerId) as? WebViewFragment)?.onBackPressed() ?: false
    }

    companion object {
        private val TAG: String = ModalWebViewManager::class.java.simpleName
    }
}
