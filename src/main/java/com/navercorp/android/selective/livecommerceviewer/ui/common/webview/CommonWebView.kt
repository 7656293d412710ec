/*
 * Hosts a stack of web views inside a frame. The root view comes from the layout, and child
 * windows that pages open are added on top; the last entry in webViewList is always the current
 * view. attachListener must be called first, because it gives the root view the shared client, the
 * chrome interceptor and the bridge, and records it as the first entry. Window-open requests push
 * a new view onto both the layout and the list, and close requests pop it. Navigation, reload,
 * back handling and loads with headers all act on the top of the stack, while page events go to
 * the WebViewCallback.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.DeepLinkMatcher
import com.navercorp.android.selective.livecommerceviewer.tools.extension.nullToEmpty
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

import app.network.CalreDexWebBridge
import app.resources.ResourceIds
import calredex.scheme.SchemeType
import calredex.scheme.UrlLauncher
import com.naver.zentemex.logger.Logger2

open class CommonWebView : FrameLayout {

    private val TAG = CommonWebView::class.java.simpleName

    var listener: WebViewCallback? = null
    /**
     * Ordered stack of live views: index 0 is the root once initRootWebView has run, and the last
     * element is the current view. Every entry is destroyed and cleared on detach.
     */
    protected val webViewList: ArrayList<BaseWebView> = arrayListOf()

    private val rootWebView: BaseWebView by lazy {
        findViewById(ResourceIds.Id.root_web_view)
    }

    private val layoutWebView: FrameLayout by lazy {
        findViewById(ResourceIds.Id.layout_web_view)
    }

    private val viewLoading: LottieAnimationView by lazy {
        findViewById(ResourceIds.Id.view_loading)
    }

    /**
     * When false, handleBackPressed returns false without navigating, so the caller handles back
     * itself.
     */
    var isClosable: Boolean = true

    private val chromeClientAction = object : FullscreenChromeClient.WebViewInterceptor {

        override fun interceptJsAlert(): Boolean {
            return false
        }

        override fun interceptJsConfirm(): Boolean {
            return false
        }

        // Only child windows are removed, and a close request from the root or a null view changes
        // nothing. True is returned in every case, so the default close handling never runs. After
        // a removal, the new top of the stack refreshes the prev/next state.
        override fun interceptCloseWindow(childWebView: WebView?): Boolean {
            if (childWebView != null && rootWebView != childWebView) {
                layoutWebView.removeView(childWebView)
                webViewList.remove(childWebView)
                currentWebView?.run {
                    setFooterPrevAndNextBtnEnabled(this)
                }
            }
            return true
        }

        override fun interceptCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // Builds a child that shares this container's client, interceptor and bridge, stacks
            // it on top, and then hands it to the engine so the opened window renders into it.
            // Returns false when the requesting view or its context is null, which declines the
            // window.
            return view?.context?.let {
                val newWebView = BaseWebView(it)
                newWebView.setWebViewClient(webViewClient)
                newWebView.getChromeClient().setListener(this)
                setupJavascriptInterface(newWebView)
                newWebView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutWebView.addView(newWebView)
                webViewList.add(newWebView)
                listener?.onWebViewReady(newWebView)
                // The transport is filled before sendToTarget. If the message carries no
                // transport, the new view is still stacked but nothing is bound to it.
                val resultWebViewTransport = resultMsg?.obj as? WebView.WebViewTransport
                resultWebViewTransport?.webView = newWebView
                resultMsg?.sendToTarget()
                true
            } ?: false
        }

    }

    /**
     * Shared by the root and every child, so callbacks act on the webView argument rather than on
     * any fixed view.
     */
    open val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            if (webView == null) return
            setLoadingVisible(false)
            listener?.onPageFinished(webView, url.orEmpty())
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            view?.apply {
                setFooterButtonEnabled(this)
            }
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            // Special URLs are tried first and the subclass hook second. The default loading runs
            // only when both decline; otherwise the load is consumed.
            if (!handleSpecialUrl(url) && !shouldOverrideUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, request)
            }
            return true
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            setLoadingVisible(true)
            super.onPageStarted(webView, url, favicon)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 호스트 불일치 오류만 리스너에 전달
            if (error?.primaryError == SslError.SSL_IDMISMATCH && handler != null) {
                // The URL passed on is the root view's, not the URL of the view that raised the
                // error. When the root has no URL, the listener is not called.
                listener?.onSslError(rootWebView.url ?: return, handler)
            }
        }
    }

    /**
     * Appends the root to webViewList on every call, so this must run once, before any child
     * exists, to keep the root at index 0.
     */
    private fun initRootWebView() {
        rootWebView.run {
            getChromeClient().setListener(chromeClientAction)
            setWebViewClient(this@CommonWebView.webViewClient)
            webViewList.add(this)
            setupJavascriptInterface(this)
            listener?.onWebViewReady(rootWebView)
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): super(
        context,
        attrs,
        defStyleAttr,
    )

    private fun setFooterButtonEnabled(webView: WebView) {
        setFooterPrevAndNextBtnEnabled(webView)
        // A child window with no back history still gets an enabled prev button, because going
        // back from it closes the window through goBackOrClose.
        if (isNonNavigableChildWindow(webView)) {
            setBtnPrevPageEnabled(true)
        }
    }

    private fun setFooterPrevAndNextBtnEnabled(webView: WebView) {
        setBtnPrevPageEnabled(webView.canGoBack())
        setBtnNextPageEnabled(webView.canGoForward())
    }

    private fun isNonNavigableChildWindow(webView: WebView?): Boolean {
        return webView?.run {
            // True only when a child exists, the given view is the top of the stack, and it has no
            // history. For example, root plus a freshly opened popup gives size 2, the popup is
            // current and canGoBack is false, so the result is true.
            webViewList.size > 1 && currentWebView == webView && !(webView as BaseWebView).canGoBack()
        } ?: false
    }

    private fun showSnackBar(message: String) {
        CalreDexViewerSnackBarInfo.show(
            info = CalreDexViewerSnackBarInfo(
                message = message,
                marginBottomDp = 20
            ),
            parentView = this,
        )
    }

    /**
     * Null before attachListener or after detach has cleared the list.
     */
    val currentWebView: BaseWebView?
        get() = if (webViewList.isEmpty()) null else webViewList[webViewList.size - 1]

    fun closeChildWebViews(): WebView? {
        // Each child is only asked to close itself; removal happens later through
        // interceptCloseWindow, so the list still holds the children when this returns the root.
        for (webView in webViewList.drop(1))
            webView.loadUrl(JS_CLOSE_WINDOW)
        return if (webViewList.isEmpty()) null else webViewList[0]
    }

    fun canGoBack(): Boolean = currentWebView?.canGoBack() ?: false

    /**
     * webViewTemp 가 페이지 히스토리가 있는 경우 뒤로가기, webViewTemp 가 페이지 히스토리가 없는 경우 창닫기
     * @param webViewTemp
     */
    fun goBackOrClose(webViewTemp: WebView? = currentWebView) {
        webViewTemp?.apply {
            if (canGoBack()) {
                goBack()
            } else {
                // The close script makes the page request closing, which the interceptor turns
                // into removal for a child but ignores for the root.
                loadUrl(JS_CLOSE_WINDOW)
            }
        }
    }

    fun goForward() {
        currentWebView?.goForward()
    }

    /**
     * 특수 URL 처리, 처리된 경우 true 반환
     * @param url
     */
    open fun handleSpecialUrl(url: String): Boolean =
        when {
            // Order matters: info URLs are consumed silently, the close scheme notifies the
            // listener, and only then is an external launch attempted.
            DeepLinkMatcher.isCalreDexInfoUrl(url) -> true
            SchemeType.fromUrl(url).isClose -> {
                listener?.onErrorDismissed()
                true
            }
            UrlLauncher.openUrl(context, url) -> true
            else -> false
        }

    /**
     * 새로고침
     */
    fun reloadCurrentPage() {
        // The snack bar appears only while connected; the reload runs either way.
        if (!NetworkCallbackHelper.isDisconnected()) {
            showSnackBar(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.reload_message))
        }
        currentWebView?.reload()
    }

    /**
     * 하위 클래스에서 URL 로딩을 가로챌 때 재정의
     */
    protected open fun shouldOverrideUrl(url: String): Boolean = false

    private fun setBtnPrevPageEnabled(enabled: Boolean) {
        listener?.onLoadingChanged(enabled)
    }

    private fun setBtnNextPageEnabled(enabled: Boolean) {
        listener?.onRefreshChanged(enabled)
    }

    private fun setupJavascriptInterface(webView: WebView) {
        // Every view gets its own bridge instance under the same script name.
        webView.addJavascriptInterface(
            CalreDexWebBridge(),
            "naverappapi"
        )
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        viewLoading.setVisible(isVisible)
    }

    override fun onDetachedFromWindow() {
        if (webViewList.isEmpty()) {
            return
        }
        // Destroys the root too, so currentWebView is null afterwards.
        webViewList.forEach { it.destroy() }
        webViewList.clear()
        super.onDetachedFromWindow()
    }

    open fun attachListener(listener: WebViewCallback) {
        this.listener = listener
        initRootWebView()
    }

    fun loadFirstHistoryUrl(): Boolean {
        if (webViewList.isEmpty()) {
            return false
        }
        // Reads history index 0 of the top view. For history A, B, C with C current, it loads A
        // and returns true. It returns false when there are no views, the history is empty, or the
        // top view is already on that URL.
        val url = webViewList.last().run {
            val webBackForwardList = copyBackForwardList()
            val historyItem = webBackForwardList.getItemAtIndex(0)
            historyItem?.url
        } ?: return false

        if (url == currentWebView?.url) {
            return false
        }
        currentWebView?.loadUrl(url)
        return true
    }

    fun loadUrlWithHeaders(url: String) {
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            // Headers are added only in external-viewer mode and only for viewer hosts; all other
            // URLs load without them. The log masks the cookie and the token, showing only whether
            // they are empty.
            if (isViewerHost(url)) {
                val cookie = CookieManager.getInstance().getCookie(url)
                Logger2.log(
                    tag = TAG,
                    message = "loadUrl() > 웹뷰 쿠키 값 : " +
                            "\n(1) url : $url" +
                            "\n(2) 쿠키값 CookieManager.getInstance().getCookie(url) : ${if (cookie.isNullOrEmpty()) "" else "****"}" +
                            ", \nX_EXTERNAL_SERVICE_ID_HEADER_KEY=${CalreDexViewerSdkConfigsManager.getExternalServiceId()}" +
                            ", \nX_EXTERNAL_USER_ACCESS_TOKEN_HEADER_KEY=${if (CalreDexViewerExternalTokenManager.getAccessToken().isNullOrEmpty()) "" else "****"}" +
                            ", \nuserAgent=${currentWebView?.settings?.userAgentString}"
                )
                currentWebView?.loadUrl(url, mapOf(
                    Pair("X-EXTERNAL-SERVICE-ID", CalreDexViewerSdkConfigsManager.getExternalServiceId().nullToEmpty()),
                    Pair("X-EXTERNAL-USER-ACCESS-TOKEN", CalreDexViewerExternalTokenManager.getAccessToken().nullToEmpty()),
                ))
                return
            }
        }
        currentWebView?.loadUrl(url)
    }

    private fun isViewerHost(url: String): Boolean {
        // A parse failure or a missing host gives false. The host is lowercased, then matched
        // exactly or as any subdomain.
        val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase() ?: return false
        return host == "viewer.example" || host.endsWith(".viewer.example")
    }

    /**
     * 뒤로가기 버튼 클릭
     */
    open fun handleBackPressed(): Boolean {
        val webViewTemp = currentWebView ?: return false

        // 루트 웹뷰에서 뒤로 갈 히스토리가 없으면 풀 뷰어를 띄우고 액티비티 종료
        if (isClosable && webViewTemp == rootWebView && !canGoBack()) {
            context?.let {
                CalreDexViewerSdkManager.showCalreDexFullViewer(it, true)
                (it as? Activity)?.finish()
            }
            return true
        }

        when {
            // Past the root exit, a non-closable container declines. The root goes back through
            // its own history, and a child goes back or closes itself.
            !isClosable -> return false
            webViewTemp == rootWebView && webViewTemp.canGoBack() -> webViewTemp.goBack()
            else -> goBackOrClose(webViewTemp)
        }
        return true
    }

    companion object {
        /**
         * Loaded as a URL to run the page's close call, which reaches interceptCloseWindow for
         * child views.
         */
        const val JS_CLOSE_WINDOW = "javascript:self.close();"
    }

}
