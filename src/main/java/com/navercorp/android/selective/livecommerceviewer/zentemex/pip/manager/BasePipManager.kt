/*
 * Shared base for the viewer's picture-in-picture handling, covering both the OS PiP window and
 * the overlay PiP that runs in the playback service. enterPipMode asks the PipController for OS
 * PiP. On success, it closes the in-app PiP, records the state in a flag shared by all instances,
 * and notifies the registered PipStateListener objects and the SDK viewer event listener. A
 * permission error can instead hand the listeners a launcher for the system settings.
 * onPictureInPictureModeChanged reports the OS entering or leaving PiP through the same paths.
 * Subclasses, chosen by createPipManager, fill in the overlay and playback hooks.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerManagerListener
import com.navercorp.android.selective.livecommerceviewer.zentemex.background.CalreDexViewerPipSession
import com.navercorp.android.selective.livecommerceviewer.zentemex.background.CalreDexViewerPlayBackService
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.OverlayPipStarter
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.PipController
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.CalreDexInAppPip
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfo
import com.navercorp.android.selective.livecommerceviewer.tools.SdkVersionChecker
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setPipWindowMode
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.snackbar.CalreDexCommonSnackBar
import com.naver.zentemex.logger.Logger2
import app.resources.ResourceIds
import resources.R
import app.calredex.jalvovan.JalvoVanStatus

abstract class BasePipManager(
    private val activity: Activity,
    private val viewerRequestInfo: CalreDexViewerRequestInfo,
    private val endZenteMexView: ZenteMexView,
): PlayerManagerListener {

    companion object {
        private val TAG = BasePipManager::class.java.simpleName

        /**
         * The activity receives the result of the PiP settings screen under this request code.
         */
        const val REQUEST_CODE_PIP_SETTINGS = 12000
        /**
         * The Android settings action for the per-app picture-in-picture screen.
         */
        private const val PIP_SETTINGS_ACTION = "android.settings.PICTURE_IN_PICTURE_SETTINGS"

        const val OS_PIP_DELAY_MS = 500L
        const val PIP_TRANSITION_DELAY_MS = 300L

        /**
         * Shared by every BasePipManager instance, because it lives in the companion. It is set only
         * through notifyPipEvent and cleared by resetOsPipActive, so one manager's state is
         * visible to all the others.
         */
        private var osPipActive = false

        fun launchPipService(context: Context?) {
            // A null context makes this a no-op.
            context ?: return

            // Starting is skipped while the PiP session is already running, so repeated calls do
            // not start a second session.
            if (!PlaybackService.isSessionRunning(CalreDexViewerPipSession.SESSION_TYPE)) {
                PlaybackService.bindAndStart(context, CalreDexViewerPipSession.SESSION_TYPE, CalreDexViewerPlayBackService::class.java)
            }
        }

        /**
         * True only when both checks hold: the SDK version check and the activity-viewer config.
         */
        fun isPipSupported(): Boolean {
            return SdkVersionChecker.isOreoOrLater() && CalreDexViewerSdkConfigsManager.isActivityViewer()
        }

        fun createPipManager(
            activity: Activity,
            viewerRequestInfo: CalreDexViewerRequestInfo,
            endZenteMexView: ZenteMexView,
            layoutOsPip: View
        ): BasePipManager {
            // A fragment viewer gets ViewerPipManager, and every other configuration gets
            // PipManager.
            return if (CalreDexViewerSdkConfigsManager.isFragmentViewer()) {
                ViewerPipManager(activity, viewerRequestInfo, endZenteMexView, layoutOsPip)
            } else {
                PipManager(activity, viewerRequestInfo, endZenteMexView, layoutOsPip)
            }
        }

        /**
         * Clears the shared flag without notifying listeners, unlike notifyPipEvent(false).
         */
        fun resetOsPipActive() { osPipActive = false }

        /**
         * These getters read the string resource again on every access.
         */
        val pipTitle: String get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.pip_title)
        val pipMessage: String get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.pip_message)
        val pipButtonText: String get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.pip_button_text)
        val pipCancelText: String get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.pip_cancel_text)
        val pipConfirmText: String get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.pip_confirm_text)
        val pipDismissText: String get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.pip_dismiss_text)

        /**
         * Reflects only the flag set through notifyPipEvent or resetOsPipActive, not the service
         * session that isPipStarted checks.
         */
        fun isPipActive(): Boolean = osPipActive

        /** True while the overlay PiP session runs in the playback service. */
        fun isPipStarted(): Boolean = PlaybackService.isSessionRunning(CalreDexViewerPipSession.SESSION_TYPE)

        // Messages the PiP windows show over the player
        fun getDefaultMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_default_message)
        fun getStandByMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_standby_message)
        fun getErrorMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_error_message)
        fun getBlindMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_blind_message)
        fun getFinishedMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_finished_message)
        fun getReadyMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_ready_message)
        fun getNotOpenedMessage(): String = ResourceUtil.getResourceString(R.string.calredex_pip_not_opened_message)
        /**
         * True only when isPipSupported and the shared flag are both true.
         */
        fun isPipSupportedAndActive(): Boolean = isPipSupported() && isPipActive()
    }

    /**
     * Looked up again on every access and may be null, so callers use safe calls.
     */
    protected val viewerEventListener
        get() = CalreDexViewerSdkManager.getViewerEventListener()

    /**
     * While this is null, enterPipMode requests nothing, and onPictureInPictureModeChanged skips
     * the controller update.
     */
    internal var pipController: PipController? = null
    protected var pipOverlay: OverlayPipStarter? = null
    /**
     * Closed with exitPip(true) when OS PiP succeeds. While it is null, that step is skipped.
     */
    internal var pipHelper: CalreDexInAppPip? = null
    /**
     * Public and mutable. addListener does not check for duplicates, so a listener added twice is
     * notified twice.
     */
    val listeners = mutableListOf<PipStateListener>()

    /**
     * Notifies the registered listeners before the SDK viewer event listener, which is skipped
     * when none is set.
     */
    private fun dispatchOsPipModeChanged(pip: Boolean) {
        Logger2.log(TAG, "$TAG > osPipEvent > pip:$pip > ${viewerRequestInfo.toLogString()}")
        listeners.forEach { it.onOsPipModeChanged(pip) }
        viewerEventListener?.onOsPipModeChanged(pip)
    }

    /**
     * The settings intent carries a package: URI for this app, so the system opens this app's own
     * PiP setting rather than the general list.
     */
    private fun handlePipPermissionError(error: PipController.PipError, showPermissionDialog: Boolean) {
        // All three conditions must hold. Any other error, or a call with showPermissionDialog
        // false, is silently ignored.
        if (error == PipController.PipError.NO_PERMISSION
            && CalreDexViewerSdkConfigsManager.isUsePipPermissionDialog()
            && showPermissionDialog
        ) {
            // The settings screen is not opened here. Each listener receives this launcher and
            // decides whether and when to call it. The result comes back to the activity under
            // REQUEST_CODE_PIP_SETTINGS.
            val settingsLauncher: () -> Unit = {
                val intent = Intent(
                    PIP_SETTINGS_ACTION,
                    Uri.parse("package:${activity.baseContext.packageName}"),
                )
                activity.startActivityForResult(intent, REQUEST_CODE_PIP_SETTINGS)
            }
            // With no listeners registered, the permission request goes nowhere. With several
            // listeners, each one may trigger the launcher.
            listeners.forEach { listener ->
                listener.onPermissionCheckRequested(settingsLauncher)
            }
        }
    }

    /**
     * Uses the same order as dispatchOsPipModeChanged: registered listeners first, then the SDK
     * event listener if there is one.
     */
    private fun dispatchOsPipSuccess() {
        Logger2.log(TAG, "$TAG > osPipSuccessEvent > ${viewerRequestInfo.toLogString()}")

        listeners.forEach { it.onOsPipSuccess() }
        viewerEventListener?.onOsPipSuccess()
    }

    fun onUserLeaveHint() {
        Logger2.log(TAG, "$TAG > onUserLeaveHint > ${viewerRequestInfo.toLogString()}")

        // Passes false, so an automatic entry when the user leaves never prompts for the PiP
        // permission.
        enterPipMode(false)
    }

    /**
     * Without a pipController, nothing is requested after the window-mode step, and neither the
     * success nor the error callback runs.
     */
    protected fun enterPipMode(
        showPermissionDialog: Boolean
    ) {
        // When PiP is disabled in the UI config, this returns before the window mode is touched.
        if (!CalreDexViewerSdkUiConfigsManager.isPipEnable()) return
        // Window mode is adjusted only on these specific OS versions, before the PiP request is
        // made.
        if (SdkVersionChecker.isAndroid10() || SdkVersionChecker.isOreo() || SdkVersionChecker.isOreoMr1()) {
            activity.setPipWindowMode(false)
        }

        // On success, the in-app PiP is closed first so two PiP surfaces never show at once. Then
        // the shared flag and listeners are updated, and only after that is any pending snackbar
        // dismissed. If enterPip never succeeds, none of this happens and osPipActive stays
        // unchanged.
        pipController?.startPip(
            targetView = endZenteMexView,
            onSuccess = {
                Logger2.log(TAG, "$TAG > onOsPipSuccess > ${viewerRequestInfo.toLogString()}")

                pipHelper?.exitPip(true)
                notifyPipEvent(true)
                dispatchOsPipSuccess()
                CalreDexCommonSnackBar.pendingDismiss?.invoke()
            },
            onError = { error ->
                handlePipPermissionError(error, showPermissionDialog)
            }
        )
    }

    // 외부에서 리스너 추가하는 함수
    fun addListener(listener: PipStateListener) {
        // This class has no removal method. Listeners are called in the order they were added.
        listeners.add(listener)
    }

    /**
     * Only forwards onPipReleased to the listeners. The shared PiP flag is left as it is.
     */
    protected fun onPipRefreshClicked() {
        Logger2.log(TAG, "$TAG > clickPipRefresh > ${viewerRequestInfo.toLogString()}")

        listeners.forEach { listener ->
            listener.onPipReleased()
        }
    }

    protected fun notifyPipEvent(pip: Boolean) {
        Logger2.log(TAG, "$TAG > pipEvent > pip:$pip > ${viewerRequestInfo.toLogString()}")

        // Updates the shared flag before notifying listeners, so isPipActive already reflects the
        // new value inside their callbacks.
        osPipActive = pip
        listeners.forEach { it.onPipVisibilityChanged(pip) }
    }

    /**
     * Example: leaving PiP clears the shared flag and sends onPipVisibilityChanged(false). It then
     * sends onOsPipModeChanged(false) to the listeners and the SDK listener, and finally hides the
     * controller's OS PiP. Entering PiP runs only the last two steps, with true.
     */
    fun onPictureInPictureModeChanged(isInPipMode: Boolean) {
        Logger2.log(TAG, "$TAG > onPictureInPictureModeChanged > pip:$isInPipMode> ${viewerRequestInfo.toLogString()}")

        // Only the leaving transition resets state here. A true value is recorded only by the
        // enterPip success callback, so entering PiP through this callback alone does not mark PiP
        // active.
        if (!isInPipMode) {
            notifyPipEvent(false)
        }

        dispatchOsPipModeChanged(isInPipMode)
        // Runs after listeners are told, so they see the new mode before the controller updates
        // its own visibility.
        pipController?.setOsPipVisible(isInPipMode)
    }

    /**
     * Subclasses must supply overlay binding, setup and playback-status handling. The open hooks
     * below do nothing unless they are overridden.
     */
    internal abstract fun bindOverlayPip(info: OverlayPipBackInfo?, enabled: Boolean)
    abstract fun onPipSetup()
    abstract fun onPlaybackInfoUpdated(status: BroadcastStatus)
    open fun onPipStarted() {}
    open fun onPipAction(action: Int) {}
    open fun onPipClosed() {}
    open fun onPipDestroyed() {}
    open fun onThumbnailChanged(imageUrl: String) {}
    open fun onStatusChanged(status: JalvoVanStatus) {}
    open fun onPipAvailabilityChanged(isAvailable: Boolean) {}
    open fun onPipVisibilityChanged(isVisible: Boolean) {}
    open fun onPipShown() {}
    open fun onPipHidden() {}
    open fun onPipResumed() {}

}
