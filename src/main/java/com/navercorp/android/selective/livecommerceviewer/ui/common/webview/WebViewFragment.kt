/*
 * Hosts a CommonWebView in a fragment that loads a URL taken from its arguments, with an optional
 * bar of back, forward, refresh and close buttons. onCreateView inflates the layout once, then
 * loads the URL, binds the buttons and sets the bar's visibility, in that order. The view fields
 * are lazy lookups on fragmentView, so they only resolve after it is set. Events from the
 * WebView's listener set the buttons' enabled states, raise an SSL confirmation dialog or close
 * the screen, and closing resets the status bar, opens the full viewer and finishes the host
 * activity.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.tools.SdkVersionChecker
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.TwoButtonsDialog
import org.apache.commons.lang3.StringUtils
import resources.R

@Suppress("DEPRECATION", "UNUSED")
open class WebViewFragment : Fragment() {
    companion object {
        const val ARG_URL = "url"
        const val ARG_IS_BOTTOM_NAVIGATION_HIDE = "isBottomNavigationHide"
        private val TAG = WebViewFragment::class.java.simpleName

        /**
         * The URL is stored untrimmed and no hide flag is written, so updateBottomNavigation falls
         * back to its default and hides the bar. The callback lives only in the field, not in the
         * arguments bundle.
         */
        fun newInstance(url: String, fragmentAction: Callback?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.fragmentAction = fragmentAction
            fragment.arguments = Bundle().apply {
                putString(ARG_URL, url)
            }
            return fragment
        }

        /**
         * BottomNavigationを含むWebViewFragmentを生成するファクトリーメソッド
         * @param url 読み込むURL
         * @param isBottomNavigationHide 戻る・進む・更新ボタンを非表示にするかどうか (デフォルト: true = 非表示)
         */
        fun newInstanceWithBottomNavigation(
            url: String,
            isBottomNavigationHide: Boolean = true,
        ): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply {
                // Trimming happens here only, so a URL of spaces becomes empty and is rejected
                // later by loadInitialUrl's blank check.
                putString(ARG_URL, url.trim())
                putBoolean(ARG_IS_BOTTOM_NAVIGATION_HIDE, isBottomNavigationHide)
            }
            return fragment
        }

        fun getLogTag(): String {
            return TAG
        }
    }

    @LayoutRes
    open val fragmentLayoutRes: Int = R.layout.fs_webview_fragment

    /**
     * The as? cast yields null when the view with this id is not a CommonWebView, and every call
     * through webView then does nothing. Lazy caches its first result, null included, so reading
     * this before fragmentView is assigned keeps it null for the fragment's life.
     */
    private val webView: CommonWebView? by lazy {
        fragmentView?.findViewById<View>(R.id.web_view) as? CommonWebView
    }

    // Bottom Navigation Views
    private val layoutBottomNavigation: ConstraintLayout? by lazy {
        fragmentView?.findViewById(R.id.layout_bottom_navigation)
    }
    private val viewBtnPrevPage: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_prev_page)
    }
    private val viewBtnNextPage: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_next_page)
    }
    private val viewRefresh: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_refresh)
    }
    private val viewClose: ImageView? by lazy {
        fragmentView?.findViewById(R.id.btn_close)
    }

    /**
     * Assigned by newInstance; instances made by newInstanceWithBottomNavigation start with no
     * callback unless a caller sets one.
     */
    var fragmentAction: Callback? = null

    /**
     * A non-null value makes onCreateView skip inflation and setup, so a subclass that overrides
     * or presets it controls whether that block runs.
     */
    open var fragmentView: View? = null

    // Last applied status bar color and text style
    @ColorInt
    private var statusBarColor: Int = Color.WHITE
    private var isBlackStatusBarText: Boolean = true

    /**
     * Both methods have empty default bodies, so an implementer overrides only the events it
     * needs.
     */
    interface Callback {
        fun onViewCreated() {}
        fun onDestroyed() {}
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadInitialUrl() {
        val url = arguments?.getString(ARG_URL) ?: ""
        // A missing ARG_URL becomes "" here, so an absent argument is handled by this same check
        // as any other URL StringUtils.isBlank rejects. On that path the WebView callback is never set.
        if (StringUtils.isBlank(url)) {
            // A blank URL leaves the screen through the activity's back handling.
            // bindClickListeners and updateBottomNavigation still run afterwards in onCreateView.
            activity?.onBackPressed()
            return
        }

        setupAndLoadUrl(url)
    }

    /**
     * BottomNavigation のボタンにクリックリスナーを設定する
     */
    private fun bindClickListeners() {
        viewBtnPrevPage?.setOnClickListener { webView?.goBackOrClose() }
        viewBtnNextPage?.setOnClickListener { webView?.goForward() }
        viewRefresh?.setOnClickListener { webView?.reloadCurrentPage() }
        viewClose?.setOnClickListener { closeViewer() }
    }

    /**
     * BottomNavigationの表示/非表示を設定する
     */
    private fun updateBottomNavigation() {
        // Missing arguments or a missing key both count as true, so the bar is hidden unless false
        // was stored explicitly.
        val isHide = arguments?.getBoolean(ARG_IS_BOTTOM_NAVIGATION_HIDE, true) ?: true

        if (isHide) {
            layoutBottomNavigation?.setGone()
            // Both buttons are also disabled, so they stay inert even though their click listeners
            // were bound just before.
            setPrevButtonEnabled(false)
            setNextButtonEnabled(false)
        } else {
            layoutBottomNavigation?.setVisible()
        }
    }

    private fun setupAndLoadUrl(url: String) {
        // This check runs before the load and only shows a snackbar when the network is down;
        // loading goes ahead either way.
        showNetworkError()
        webView?.apply {
            attachListener(object : WebViewCallback {
                override fun onLoadingChanged(isLoading: Boolean) {
                    setPrevButtonEnabled(isLoading)
                }

                override fun onRefreshChanged(isRefresh: Boolean) {
                    setNextButtonEnabled(isRefresh)
                }

                override fun onPageFinished(view: WebView?, url: String) {
                }

                override fun onSslError(url: String, handler: SslErrorHandler) {
                    showSslErrorDialog(url, handler)
                }

                // Routed through requestClose, which ends in closeViewer, so a subclass override
                // of closeViewer also covers this path.
                override fun onErrorDismissed() {
                    requestClose()
                }
            })
            loadUrl(url)
        }
    }

    private fun showSslErrorDialog(url: String, handler: SslErrorHandler) {
        // The message is the URL followed directly by the description text, with no separator. OK
        // lets the handler proceed with the load. Cancel rejects it and closes the whole viewer,
        // not just the dialog.
        TwoButtonsDialog(
            titleRes = R.string.fs_notice,
            message = String.format("%s%s", url, getString(R.string.fs_ssl_error_description)),
            positiveRes = R.string.fs_ok,
            negativeRes = R.string.fs_cancel,
            onPositive = { handler.proceed() },
            onNegative = {
                handler.cancel()
                closeViewer()
            },
        ).showInFragment(this)
    }

    /**
     * Set the status bar color and text style
     * @param color The color to set for the status bar
     * @param isBlackStatusBarText true if status bar text should be black, false for white
     */
    private fun setStatusBarStyle(color: Int, isBlackStatusBarText: Boolean) {
        this.statusBarColor = color
        this.isBlackStatusBarText = isBlackStatusBarText

        activity?.window?.let { window ->
            window.statusBarColor = color
            // The color is applied on every call, but the light-text flag is only changed when
            // SdkVersionChecker reports its flag on.
            if (SdkVersionChecker.isFlagOn()) {
                window.decorView.systemUiVisibility =
                    if (isBlackStatusBarText) {
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
            }
        }
    }

    protected fun showNetworkError() {
        if (NetworkCallbackHelper.isDisconnected()) {
            val errorInfo = CalreDexViewerSnackBarInfo.createErrorInfo(20)
            CalreDexViewerSnackBarInfo.show(errorInfo, view)
        }
    }

    fun loadUrl(url: String) {
        webView?.loadUrlWithHeaders(url)
    }

    /**
     * onViewCreated is called on every pass through this method, even when the cached fragmentView
     * is reused and no setup runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lambda runs only when fragmentView is null, so a second onCreateView returns the
        // existing view without reloading the URL or rebinding listeners.
        fragmentView ?: {
            fragmentView = inflater.inflate(fragmentLayoutRes, container, false)

            loadInitialUrl()
            bindClickListeners()
            updateBottomNavigation()
        }.invoke()

        // call callback
        fragmentAction?.onViewCreated()

        return fragmentView
    }

    override fun onDestroy() {
        // The callback runs before the superclass teardown, while the fragment is still attached.
        fragmentAction?.onDestroyed()
        super.onDestroy()
    }

    private fun setNextButtonEnabled(enable: Boolean) {
        viewBtnNextPage?.isEnabled = enable
    }

    private fun setPrevButtonEnabled(enable: Boolean) {
        viewBtnPrevPage?.isEnabled = enable
    }

    private fun requestClose() {
        closeViewer()
    }

    /**
     * WebView를 닫고 전체화면 LiveViewer를 다시 표시
     */
    open fun closeViewer() {
        // Restore status bar style before closing
        setStatusBarStyle(Color.WHITE, true)

        // With no attached activity, neither the full viewer nor finish runs. The status bar
        // fields above were still updated.
        activity?.let { fragmentActivity ->
            // Show the full viewer through SDK Manager
            CalreDexViewerSdkManager.showCalreDexFullViewer(
                context = fragmentActivity,
                scrollCheck = true
            )

            // Finish the host activity to close the WebView
            fragmentActivity.finish()
        }
    }

    fun setClosable(closable: Boolean) {
        webView?.isClosable = closable
    }

    /**
     * 뒤로가기 성공 여부 반환
     * BACK 키 처리용
     */
    fun onBackPressed(): Boolean {
        // Returns false when the WebView is absent, leaving back handling to the caller.
        return webView?.handleBackPressed() ?: false
    }
}
