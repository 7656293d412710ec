/*
 * Wraps the caller's page callback so that loading progress and every finished page are recorded
 * in a ModalWebViewViewModel before being passed on. It also reroutes new non-dialog windows into
 * a fresh WebView. The view model is read only when events arrive, so events before setViewModel
 * are forwarded without being recorded.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import app.calredex.webplugin.CalreDexBridgeWebPlugin
import app.calredex.webplugin.CalreDexCartWebPlugin
import app.calredex.webplugin.CalreDexChannelHomeWebPlugin
import app.calredex.webplugin.CalreDexEtcWebPlugin
import app.calredex.webplugin.CalreDexLoginWebPlugin
import app.calredex.webplugin.CalreDexPurchaseWebPlugin
import app.calredex.webplugin.CalreDexShoppingWebPlugin
import app.calredex.webplugin.CalreDexStoreWebPlugin
import app.resources.ResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.FullscreenChromeClient
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.WebViewCallback

/**
 * The web view of the modal: a [CommonWebView] that reports its pages to a [ModalWebViewViewModel]
 * and its requests to the [ModalParentFragment] holding it.
 */
internal class CalreDexViewerModalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonWebView(context, attrs, defStyleAttr) {

    private var viewModel: ModalWebViewViewModel? = null
    private var modalParentFragment: ModalParentFragment? = null

    /** The web plugins that name a page by its URL, checked in order; the catch-all goes last. */
    private val webPlugins = listOf(
        CalreDexBridgeWebPlugin(), CalreDexCartWebPlugin(), CalreDexChannelHomeWebPlugin(), CalreDexLoginWebPlugin(),
        CalreDexPurchaseWebPlugin(), CalreDexShoppingWebPlugin(), CalreDexStoreWebPlugin(), CalreDexEtcWebPlugin(),
    )

    fun setViewModel(viewModel: ModalWebViewViewModel) {
        this.viewModel = viewModel
    }

    fun setModalParentFragment(modalParentFragment: ModalParentFragment?) {
        this.modalParentFragment = modalParentFragment
    }

    fun modalParent(): ModalParentFragment? = modalParentFragment

    /** Passes the page events on to [callback] after recording them in the view model. */
    fun setWebViewCallback(callback: WebViewCallback) {
        // Delegation forwards every other callback unchanged; only loading changes and finished
        // pages are intercepted.
        attachListener(object : WebViewCallback by callback {
            override fun onLoadingChanged(isLoading: Boolean) {
                // Progress here is only ever 0 or 100, never a real percentage.
                viewModel?.setProgress(if (isLoading) 0 else 100)
                callback.onLoadingChanged(isLoading)
            }

            override fun onPageFinished(view: WebView?, url: String) {
                // first throws NoSuchElementException when nothing matches, so the catch-all must
                // stay in the list. The title is null when the view is null, and the result is
                // recorded before the caller hears of the page.
                viewModel?.openUrl(webPlugins.first { it.matches(url) }.createResult(view?.title, url, false), url, true)
                callback.onPageFinished(view, url)
            }
        })
        // A new window's link opens in this modal (a login page also asks for the login); a dialog window stays a window of its own.
        currentWebView?.getChromeClient()?.let { chromeClient ->
            val windows = chromeClient.listener
            // Wraps the current interceptor by delegation so all other window events still reach
            // it; calling setWebViewCallback again wraps the wrapper.
            chromeClient.listener = object : FullscreenChromeClient.WebViewInterceptor by windows {
                override fun interceptCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                    if (isDialog) return windows.interceptCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    // The new WebView gets only a UrlLoadingWebViewClient pointing back at this
                    // modal and is not added to any layout here.
                    val newWebView = WebView(context).apply { webViewClient = UrlLoadingWebViewClient(this@CalreDexViewerModalWebView) }
                    (resultMsg?.obj as? WebView.WebViewTransport)?.webView = newWebView
                    // sendToTarget hands the new view back to WebView, which then loads the
                    // requested page into it; returning true reports that a window was created.
                    resultMsg?.sendToTarget()
                    return true
                }
            }
        }
    }

    fun loadUrl(url: String) = loadUrlWithHeaders(url)

    /** Shows the default loading animation of the header styles that use one. */
    fun showLoadingDefault() {
        // Searches this view's subtree; if no loading view is found, nothing happens. reset undoes
        // this.
        findViewById<LottieAnimationView>(ResourceIds.Id.view_loading)?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    /** Takes the loading animation away again. */
    fun reset() {
        findViewById<LottieAnimationView>(ResourceIds.Id.view_loading)?.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "CalreDexViewerModalWebView"
    }
}
