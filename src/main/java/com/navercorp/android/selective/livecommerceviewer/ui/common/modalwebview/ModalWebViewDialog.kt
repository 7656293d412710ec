/*
 * Hosts a request's content in a bottom sheet. newInstance stores the request, callback and
 * optional page before the sheet is shown. onViewCreated then puts either that page's fragment or
 * a new web-view fragment into the container, styles it and builds the header controller. The
 * content reports back through the ModalParentFragment methods: loading and progress drive the
 * progress bar, plugin results feed the title model and the right icon, and urls go to the
 * callback. The title model is built lazily from the request, so it must not be read before
 * requestInfo is set.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.calredex.webplugin.WebPluginResult
import app.resources.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.toModalDisplayInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.WebViewCallback
import resources.R

/**
 * The bottom sheet that shows a [ModalWebViewRequestInfo]: a header with the page title, a
 * loading bar and the web page; product details open above it in [ResourceIds.Id.productDetailContainer].
 */
internal class ModalWebViewDialog : BottomSheetDialogFragment(), ModalParentFragment {

    /**
     * Set only by newInstance and not kept in arguments, so it is null after the system recreates
     * the fragment; onViewCreated then dismisses the sheet.
     */
    private var requestInfo: ModalWebViewRequestInfo? = null
    /**
     * May be null; it hears loaded urls and the dismissal.
     */
    private var callback: WebViewCallback? = null

    override var currentWebView: WebView? = null

    /** Content other than the request's web page: the product/coupon pager. */
    private var page: ModalWebViewHost? = null

    /**
     * Looked up on every read rather than cached, so it reflects whatever the child manager holds,
     * including a fragment restored by the system; it is null before the first commit.
     */
    private val content: ModalWebViewHost?
        get() = childFragmentManager.findFragmentById(ResourceIds.Id.fragmentContainer) as? ModalWebViewHost

    /** The header over the content: title, back/close and the right icon. */
    private var controller: ModalWebViewController? = null

    /** The header's title: the request's own title, else the title its page names. */
    private val titleModel by lazy { ViewModelProvider(this, ModalWebViewModelFactory(requireNotNull(requestInfo).toModalDisplayInfo()))[ModalWebViewModel::class.java] }

    /**
     * onViewCreated casts dialog back to ModalDialog for the header controller, so this type must
     * stay.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ModalDialog(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_modal_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request holds a lambda and is not kept across recreation; a recreated modal closes.
        val info = requestInfo ?: return dismissAllowingStateLoss()
        // The fragment is added only when the container is empty, so content restored by the
        // system is not added a second time.
        if (content == null) {
            // commitNow runs the add at once, so content is non-null on the next lines for styling
            // and for the header.
            childFragmentManager.beginTransaction()
                .add(ResourceIds.Id.fragmentContainer, page?.getFragment() ?: ModalWebViewFragment.newInstance(info.url, this))
                .commitNow()
        }
        // Content without its own style keeps the no-op default of ModalWebViewHost.
        content?.applyModalStyle(info.headerType)
        // The controller gets the dialog (null if it is not a ModalDialog), the host, the display
        // info and the host's fragment.
        content?.let { host -> controller = ModalWebViewController(view).also { it.show(dialog as? ModalDialog, host, info.toModalDisplayInfo(), host.getFragment()) } }
        // The observer is tied to the view's lifecycle, and a null title shows as empty text.
        titleModel.modalTitle.observe(viewLifecycleOwner) { controller?.setWebTitle(it.orEmpty()) }
    }

    override fun onDestroyView() {
        // The controller's window-height observer is removed before the view goes, so it does not
        // outlive the view.
        controller?.removeWindowHeightObserver()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the framework's dismiss, for every way the sheet closes, including
        // closeModal.
        callback?.onDismiss()
    }

    /**
     * Looked up on each call and null once the view is gone; the setters below then do nothing.
     */
    private val progressBar: ProgressBar?
        get() = view?.findViewById(R.id.modal_progress)

    override fun setLoading(loading: Boolean) {
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Refreshing shares the loading bar.
     */
    override fun setRefreshing(refreshing: Boolean) = setLoading(refreshing)

    override fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    /**
     * The url goes only to the callback; the dialog keeps no copy.
     */
    override fun setUrl(url: String) {
        callback?.onUrlLoaded(url)
    }

    /** A plugin result names the page now shown; its title goes into the header unless the request gave one. */
    override fun onWebPluginResult(result: WebPluginResult) {
        // The title model decides whether the result's title replaces the request's title.
        titleModel.applyTitleInfo(result)
        // The result's flags pick the header's right icon.
        controller?.setRightIcon(result.flags)
    }

    /**
     * Only web-page content opens a url; other content, such as the pager, leaves the call without
     * effect.
     */
    override fun openUrl(url: String) {
        (content as? ModalWebViewFragment)?.openUrl(url)
    }

    /**
     * Passes this fragment and RESULT_OK to the SDK's login.
     */
    override fun onLoginRequested() {
        CalreDexViewerSdkConfigsManager.login(this, Activity.RESULT_OK)
    }

    /**
     * Allowing state loss lets the sheet close even after its state is saved.
     */
    override fun closeModal() = dismissAllowingStateLoss()

    companion object {
        private const val TAG = "ModalWebViewDialog"

        fun getTag(): String = TAG

        // This is the only place the fields are set. A given page is told that this dialog is its
        // parent before it is shown.
        fun newInstance(requestInfo: ModalWebViewRequestInfo, callback: WebViewCallback?, page: ModalWebViewHost? = null): ModalWebViewDialog =
            ModalWebViewDialog().apply {
                this.requestInfo = requestInfo
                this.callback = callback
                this.page = page?.also { it.setModalParentFragment(this) }
            }
    }
}

/** Opens [requestInfo] in a new modal web view dialog and returns it. */
internal fun FragmentManager.showModalWebView(
    requestInfo: ModalWebViewRequestInfo,
    callback: WebViewCallback?,
): ModalWebViewDialog = ModalWebViewDialog.newInstance(requestInfo, callback).also {
    // Shown under the fixed tag and returned, so the caller can keep the dialog.
    it.show(this, ModalWebViewDialog.getTag())
}
