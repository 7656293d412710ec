/*
 * Shows one web page inside a modal. It reads a trimmed URL from its arguments and loads it in a
 * CalreDexViewerModalWebView. It passes loading, refresh, progress, URL and plugin-result changes
 * on to the ModalParentFragment it was given. The parent is stored through setModalParentFragment
 * before the view exists, and every call on it is null-safe: without a parent the page still
 * loads, but nothing is reported or closed. The view model is attached in onViewCreated, and its
 * LiveData is observed with the view lifecycle. Header styles from the parent only affect the web
 * view for the simple and default header types.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.disableOverScroll
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.relayoutWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.TwoButtonsDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.BaseWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.WebViewCallback
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.WebViewFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.Logger
import resources.R
import app.calredex.webplugin.WebPluginResult

/**
 * [CommonWebView]를 사용한 Modal WebView 화면
 */
internal class ModalWebViewFragment : WebViewFragment(), ModalWebViewHost {

    companion object {
        private val TAG = ModalWebViewFragment::class.java.simpleName

        /**
         * Key for the page URL in the arguments bundle. The stored value is already trimmed, so a
         * URL made only of spaces arrives empty, and setupWebView then backs out.
         */
        const val URL_KEY = "url"

        /**
         * url로 [ModalWebViewFragment]를 생성한다.
         */
        fun newInstance(
            url: String,
            modalParentFragment: ModalParentFragment?,
        ): ModalWebViewFragment {
            // apply runs before the fragment is attached, so the parent is kept in a plain field
            // rather than in the bundle.
            return ModalWebViewFragment().apply {
                arguments = bundleOf(
                    URL_KEY to url.trim(),
                )
                setModalParentFragment(modalParentFragment)
            }
        }

        /** 패딩을 조정하기 전에 기다리는 시간 */
        const val TUNE_PADDING_DELAY_MS = 100L

        /** ModalWebViewFragment의 태그 */
        fun getTag(): String = TAG
    }

    override val fragmentLayoutRes: Int = R.layout.fragment_modal_web_view

    private var modalParentFragment: ModalParentFragment? = null

    /**
     * Kotlin's lazy looks the view up on first access and caches the result. That includes null,
     * if fragmentView had no such view at that moment.
     */
    private val modalWebView: CalreDexViewerModalWebView? by lazy {
        fragmentView?.findViewById<View>(R.id.modal_web_view) as? CalreDexViewerModalWebView
    }

    private val modalWebViewViewModel: ModalWebViewViewModel by viewModels()

    /**
     * The root view given to the base class is the web view currently shown, not the whole
     * fragment layout.
     */
    override fun getRootView(): View? = modalWebView?.currentWebView

    /**
     * Returns false when the web view is absent, so the back press is not marked as handled.
     */
    override fun goBack(): Boolean = modalWebView?.handleBackPressed() ?: false

    override fun getFragment(): Fragment = this

    override fun setModalParentFragment(modalParentFragment: ModalParentFragment?) {
        this.modalParentFragment = modalParentFragment
    }

    /**
     * setupWebView runs before the view model is attached and before the observers are registered,
     * so the first load has already started when LiveData observation begins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupWebView()
        modalWebView?.setViewModel(modalWebViewViewModel)

        // 에러 메시지를 스낵바로 표시
        modalWebViewViewModel.errorMessage.observeLiveData(viewLifecycleOwner) { errorMessage ->
            showSnackBar(errorMessage)
        }
        // Plugin results from the view model reach the parent through the same method that
        // onChangeWebTitleType uses.
        modalWebViewViewModel.webPluginResult.observeLiveData(viewLifecycleOwner) { urlInfo ->
            handleWebPluginResult(urlInfo)
        }
        // 팝업이 현재 어떤 url을 가지고 있는지 Parent fragment로 전달
        modalWebViewViewModel.url.observeLiveData(viewLifecycleOwner) { url: String ->
            notifyUrlChanged(url)
        }
        // 현재 로딩 퍼센트를 Parent fragment로 전달
        modalWebViewViewModel.progress.observeLiveData(viewLifecycleOwner) { progress: Int ->
            modalParentFragment?.setProgress(progress)
        }
    }

    /** WebView Callback을 설정하고 [arguments]에 존재하는 url로 Load한다. */
    private fun setupWebView() {
        // A missing argument and an empty string are treated alike. The activity is sent back, and
        // no callback, load, relayout or padding work happens.
        val url = arguments?.getString(URL_KEY) ?: ""
        if (url.isEmpty()) {
            activity?.onBackPressed()
            return
        }

        showNetworkError()
        modalWebView?.setWebViewCallback(object : WebViewCallback {
            override fun onLoadingChanged(loading: Boolean) {
                // The loading and refresh callbacks both hand the parent the currently shown web
                // view first, so the parent's reference is current before it reacts to the new
                // state.
                modalParentFragment?.currentWebView = modalWebView?.currentWebView
                modalParentFragment?.setLoading(loading)
            }

            override fun onSslError(url: String, handler: SslErrorHandler) {
                showSslErrorDialog(url, handler)
            }

            override fun onRefreshChanged(refreshing: Boolean) {
                modalParentFragment?.currentWebView = modalWebView?.currentWebView
                modalParentFragment?.setRefreshing(refreshing)
            }

            // Dismissing an error closes the whole modal rather than leaving the failed page on
            // screen.
            override fun onErrorDismissed() {
                requestClose()
            }

            override fun onPageFinished(view: WebView?, url: String) {
            }
        })
        // The web view gets the same parent reference as this fragment, which can be null.
        modalWebView?.setModalParentFragment(modalParentFragment)
        modalWebView?.setBackgroundColor(Color.WHITE)
        modalWebView?.disableOverScroll()
        modalWebView?.loadUrl(url)
        // The relayout runs 200 ms after loadUrl is called. It is tied to the view lifecycle, so
        // it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200L)
            modalWebView?.relayoutWebView()
        }

        (view?.findViewById<View>(R.id.iv_back) as AppCompatImageView).isEnabled =
            false
        (view?.findViewById<View>(R.id.iv_forward) as AppCompatImageView).isEnabled =
            false

        // tunePadding starts its own 100 ms timer right after the 200 ms relayout timer, so the
        // padding change lands about 100 ms before the relayout.
        tunePadding()
    }

    fun showErrorMessage(message: String) = modalWebViewViewModel.showErrorMessage(message)

    /** Loads [url] in this modal's web view. */
    fun openUrl(url: String) {
        // Loads directly without telling the view model, unlike onClickRightSubMenu, which also
        // records the URL there.
        modalWebView?.loadUrl(url)
    }

    /** Closes the modal holding this page. */
    fun closeModal() {
        modalParentFragment?.closeModal()
    }

    /** 팝업 닫기 요청 */
    private fun requestClose() {
        closeModal()
    }

    /**
     * Looks the view up again instead of going through the lazy field. Header types other than
     * simple and default leave the web view unchanged.
     */
    override fun applyModalStyle(modalStyle: ModalWebViewHeaderType) {
        when (modalStyle) {
            is ModalWebViewHeaderType.SimpleHeaderType,
            is ModalWebViewHeaderType.DefaultHeaderType,
            -> {
                (fragmentView?.findViewById<View>(R.id.modal_web_view) as? CalreDexViewerModalWebView)
                    ?.showLoadingDefault()
            }

            else -> {}
        }
    }

    /**
     * Mirrors applyModalStyle: only the simple and default header types reset the web view.
     */
    override fun resetModalStyle(headerType: ModalWebViewHeaderType) {
        when (headerType) {
            is ModalWebViewHeaderType.SimpleHeaderType,
            is ModalWebViewHeaderType.DefaultHeaderType,
            -> {
                (fragmentView?.findViewById<View>(R.id.modal_web_view) as? CalreDexViewerModalWebView)?.reset()
            }

            else -> {}
        }
    }

    /**
     * Loads the cart URL from the SDK config and records it in the view model. updateHistory
     * follows canGoBack on the current web view, and falls back to true when there is none.
     */
    override fun onClickRightSubMenu(headerType: ModalWebViewHeaderType) {
        (fragmentView?.findViewById<View>(R.id.modal_web_view) as? CalreDexViewerModalWebView)?.let { modalWebView ->
            val url = CalreDexViewerSdkConfigsManager.getCartUrl()
            Logger.debug(TAG, "CalreDexViewerModalWebViewFragment > onClickRightSubMenu : cartUrl=$url")
            modalWebView.loadUrl(url)
            modalWebViewViewModel.openUrl(
                page = null,
                url = url,
                updateHistory = modalWebView.currentWebView?.canGoBack() ?: true
            )
        }
    }

    fun onChangeWebTitleType(titleType: WebPluginResult) = handleWebPluginResult(titleType)

    private fun handleWebPluginResult(urlInfo: WebPluginResult) {
        modalParentFragment?.onWebPluginResult(urlInfo)
    }

    private fun showSslErrorDialog(url: String, sslErrorHandler: SslErrorHandler) {
        // The URL is placed in front of the localized message text. The SSL handler is resolved
        // only when the user taps confirm (proceed) or cancel (cancel).
        TwoButtonsDialog(
            titleRes = R.string.ssl_error_title,
            message = String.format("%s%s", url, getString(R.string.ssl_error_message)),
            positiveRes = R.string.confirm,
            negativeRes = R.string.cancel,
            onPositive = { sslErrorHandler.proceed() },
            onNegative = { sslErrorHandler.cancel() }
        ).showInFragment(this)
    }

    private fun showSnackBar(message: String) {
        // Anchors the snack bar to this fragment's root view, which can be null.
        CalreDexViewerSnackBarInfo.show(
            info = CalreDexViewerSnackBarInfo(message = message),
            parentView = view
        )
    }

    /** 잠시 기다린 뒤 좌우 패딩만 남기고 상하 패딩을 없앤다. */
    private fun tunePadding() {
        // Example: padding of left 16, top 24, right 16, bottom 24 becomes 16, 0, 16, 0 after 100
        // ms. If fragmentView is null, the padding step and the invalidate do nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(TUNE_PADDING_DELAY_MS)
            fragmentView?.setPadding(
                fragmentView?.paddingLeft ?: 0,
                0,
                fragmentView?.paddingRight ?: 0,
                0
            )
            fragmentView?.invalidate()
        }
    }

    /** 팝업이 현재 어떤 url을 가지고 있는지 Parent fragment로 전달 */
    private fun notifyUrlChanged(url: String) {
        // Called on every URL emitted by the view model, so the parent always holds the latest
        // page address.
        modalParentFragment?.setUrl(url)
    }
}
