/*
 * Gives each viewer screen the Fragment facilities it lacks by borrowing them from its host
 * fragment: the view lifecycle, the child and dialog fragment managers, and a host-scoped player
 * view model. On top of these it shows login and error dialogs and wires the view models' modal
 * web view and snack bar streams to the page. It relays event-bus modal requests only while the
 * page is on screen, and it builds the page's PiP manager. Its subscriptions are tied to the
 * host's view lifecycle, so screens must call these methods only after the host's view exists.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base

import android.app.Activity
import android.view.LayoutInflater
import app.event2.EventBus
import app.event2.ViewerEvents
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.PipStateListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ModalWebViewProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.WebViewCallback
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.WebViewProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.WebViewProviders
import resources.R

/**
 * Base of the live, replay and short-clip screens. A screen is no Fragment of its own: it works
 * on the page's [AlarmHostFragment], its lifecycle, fragment managers and view models.
 */
abstract class BaseViewerFragment(val hostFragment: AlarmHostFragment) {

    /**
     * Reading this before the host's view is created, or after it is destroyed, throws, as the
     * host's own getViewLifecycleOwner does.
     */
    val viewLifecycleOwner: LifecycleOwner
        get() = hostFragment.viewLifecycleOwner

    val fragmentManager: FragmentManager
        get() = hostFragment.childFragmentManager

    fun viewLifecycleOwner(): LifecycleOwner = hostFragment.viewLifecycleOwner

    /**
     * Despite its name this also returns the view lifecycle, not the fragment's own. Observers
     * bound to it therefore stop with the view.
     */
    fun lifecycleOwner(): LifecycleOwner = hostFragment.viewLifecycleOwner

    fun childFragmentManager(): FragmentManager = hostFragment.childFragmentManager

    fun dialogFragmentManager(): FragmentManager = hostFragment.getDialogFragmentManager()

    /** The player's view model, shared by every screen of the page. */
    fun playerViewModel(): PlayerViewModel = ViewModelProvider(hostFragment)[PlayerViewModel::class.java]

    /** Asks for login with the given message; confirming opens the login page. */
    fun showLoginDialog(message: String?) {
        // A null or blank message shows no dialog at all.
        if (message.isNullOrBlank()) return
        CalreDexCommonDialog.Builder()
            .setPrimaryText(message)
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .setInputTextRes { _, _ -> runAfterLogin() }
            .setSubtitleRes()
            .build()
            .showInChildFragmentManager(dialogFragmentManager())
    }

    fun showMessage(message: String?) = showLoginDialog(message)

    /** Opens the login page; the page comes back to the viewer when it is done. */
    fun runAfterLogin(needToLoginNaver: Boolean? = null) {
        // Only an explicit true is passed on as true; null and false both become false.
        CalreDexViewerSdkConfigsManager.login(hostFragment, Activity.RESULT_OK, needToLoginNaver == true)
    }

    /**
     * The error's dialog: for an adult-only broadcast the positive button logs in; every other
     * choice leaves the viewer, since the page cannot be shown.
     */
    fun showErrorInfo(error: ErrorType?) {
        error ?: return
        // If the host is no longer attached, activity is null and leaving does nothing.
        val leave = { hostFragment.activity?.finish() }
        // Example: ADULT_ERROR with the positive button opens login and keeps the viewer. Any
        // other error, or the negative button on any error, finishes the Activity.
        CalreDexDialogs.showErrorDialog(
            dialogFragmentManager(),
            error,
            onNegativeClickListener = { leave() },
            onPositiveClickListener = { if (error == ErrorType.ADULT_ERROR) runAfterLogin() else leave() }
        )
    }

    fun showPlayerError(error: ErrorType?) = showErrorInfo(error)

    /** Closes the page's dialogs when the player asks for it. */
    fun runDialogAction(dismiss: Boolean) {
        // Only true closes anything; false leaves the dialogs open.
        if (dismiss) hostFragment.dismissHostAllowingState()
    }

    /** The page's modal web view: a dialog on the page's dialog fragment manager, in no container. */
    private val webViewProvider = object : WebViewProvider {
        // The dialog is looked up by tag on every access, so it always reflects the modal now
        // shown. With none shown, close, reload, stopLoading and clearCache do nothing.
        private val dialog get() = dialogFragmentManager().findFragmentByTag(ModalWebViewDialog.getTag()) as? ModalWebViewDialog
        private val webView get() = dialog?.currentWebView
        override fun getLayoutId() = 0
        override fun getFragmentManager() = dialogFragmentManager()
        override fun close() { dialog?.closeModal() }
        override fun reload() { webView?.reload() }
        override fun stopLoading() { webView?.stopLoading() }
        override fun clearCache() { webView?.clearCache(true) }
    }

    /**
     * The modal web views and snack bars the page's view models ask for show over the page; what a
     * modal's page posts through the bridge goes to [onJson].
     */
    fun showModalsAndSnackBars(vararg models: CalreDexViewerBaseViewModel, onJson: (String, ModalWebViewRequestInfo, ModalWebViewProvider) -> Unit) = models.forEach { model ->
        model.modalWebViewState.observeLiveData(viewLifecycleOwner) { info ->
            val provider = WebViewProviders.createProvider(webViewProvider)
            // Each request gets a fresh provider wrapping the shared webViewProvider, so each
            // modal's JSON callback carries its own request info and provider.
            provider.show(info, object : WebViewCallback {
                override fun onJsonReceived(json: String) = onJson(json, info, provider)
                // A dismissed modal's provider lets go of its bus subscription; the next modal gets a new provider.
                override fun onDismiss() = provider.close()
            })
        }
        // At least one model must be passed. After every model is wired, the first one also
        // receives the event-bus modal requests, and first() throws on an empty argument list.
        model.viewerState.observeLiveData(viewLifecycleOwner) { CalreDexViewerSnackBarInfo.showOnFragment(it, hostFragment) }
    }.also { showModalEvents(models.first()) }

    /**
     * A modal web view posted on the event bus (the login page of the configs' loginNaver and
     * external web-view login) opens through [model] while this page is the one on screen.
     */
    private fun showModalEvents(model: CalreDexViewerBaseViewModel) {
        // pageOffset 0 marks the page that fills the screen. Pages scrolled to the side drop the
        // event, so only one model opens the modal.
        val events = EventBus.observeEvents().ofType(ViewerEvents.ModalWebViewEvent::class.java)
            .filter { hostFragment.pageOffset == 0f }
            .subscribe { model.showModalWebView(it.modalWebViewRequestInfo) }
        // Disposing on the view's destruction ends the subscription with the view. Each call adds
        // another subscription, so calling showModalsAndSnackBars twice handles each event twice.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) events.dispose() })
    }

    /** The page's PiP manager, which the root Activity tells when the user leaves and what the PiP settings gave. */
    var pipManager: BasePipManager? = null

    /**
     * The page's PiP over [playerView], with the OS PiP's loading and messages laid over the player; a
     * missing PiP permission is asked for in a dialog first. The PiP window's actions are taken while the
     * page is visible.
     */
    fun createPipManager(requestInfo: CalreDexViewerRequestInfo, playerView: ZenteMexView): BasePipManager =
        BasePipManager.createPipManager(hostFragment.requireActivity(), requestInfo, playerView,
            LayoutInflater.from(playerView.context).inflate(R.layout.calredex_os_pip, playerView, false).also(playerView::addView)).apply {
            // By this point the PiP layout has been inflated with the player as parent, for its
            // layout params, and added last, so it draws over the player's other children. The new
            // manager is then kept in pipManager.
            pipManager = this
            // The page's view starting calls onPipHidden and its stopping calls onPipResumed. All
            // other lifecycle events are ignored.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) onPipHidden() else if (event == Lifecycle.Event.ON_STOP) onPipResumed()
            })
            // The manager asks for this dialog when the permission is missing. Only the primary
            // button runs checkPermission, so dismissing the dialog starts no check.
            addListener(object : PipStateListener {
                override fun onPermissionCheckRequested(checkPermission: () -> Unit) = CalreDexCommonDialog.Builder()
                    .setPrimaryText(BasePipManager.pipTitle)
                    .setSecondaryText(BasePipManager.pipMessage)
                    .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
                    .setPrimaryButton { _, _ -> checkPermission() }
                    .build()
                    .show(dialogFragmentManager())
            })
        }
}
