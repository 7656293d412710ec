/*
 * Picks one of two picture-in-picture paths for the viewer activity and forwards base-class
 * callbacks to it. onPipSetup runs from init. It builds an OverlayPipStarter for any activity
 * except the OS-PiP root activity, which gets a PipController instead. Each forwarded call uses
 * ?., so a call reaches a path only if that path's object exists. Overlay entry goes through
 * bindOverlayPip. A missing overlay permission can lead, through listeners, to the system settings
 * screen, and its result returns via onPipAction.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.calredex.jalvovan.JalvoVanStatus
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOsPipRootActivity
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.OverlayPipStarter
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.PipController
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.naver.zentemex.logger.Logger2

class PipManager(
    activity: Activity,
    viewerRequestInfo: CalreDexViewerRequestInfo,
    endZenteMexView: ZenteMexView,
    layoutOsPip: View
) : BasePipManager(
    activity,
    viewerRequestInfo,
    endZenteMexView
) {
    companion object {
        private val tag = PipManager::class.java.simpleName
    }

    private val activity: Activity = activity
    private val requestInfo: CalreDexViewerRequestInfo = viewerRequestInfo
    private val playerView: ZenteMexView = endZenteMexView
    private val osPipLayout: View = layoutOsPip

    /**
     * Runs after the fields above are set, since onPipSetup reads them.
     */
    init {
        onPipSetup()
    }

    private fun handleOverlayPipError(error: OverlayPipStarter.OverlayPipError, enterPip: Boolean) {
        // A request is raised only for a missing permission, and only when the config enables the
        // permission dialog and a PiP entry was asked for. Other errors end here.
        if (error == OverlayPipStarter.OverlayPipError.NO_PERMISSION && CalreDexViewerSdkConfigsManager.isUsePipPermissionDialog() && enterPip) {
            // Opens the system screen for granting the overlay permission
            val requestPermission = {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.baseContext.packageName)
                )
                activity.startActivityForResult(intent, REQUEST_CODE_PIP_SETTINGS)
            }
            // Listeners get the request as a callback and decide whether to show it.
            listeners.forEach {
                it.onPermissionCheckRequested(requestPermission)
            }
        }
    }

    private fun startOverlayPip() {
        Logger2.debug(tag, "$tag > StartOverlayPip > ${requestInfo.toLogString()}")
        listeners.forEach {
            it.onOverlayPipStarted()
        }
    }

    override fun onPlaybackInfoUpdated(liveStatus: BroadcastStatus) {
        this.pipController?.onStatusChanged(liveStatus)
    }

    override fun onStatusChanged(status: JalvoVanStatus) {
        this.pipController?.onStreamStatusChanged(status)
    }

    override fun onThumbnailChanged(imageUrl: String) {
        this.pipController?.setStandbyThumbnail(imageUrl)
    }

    override fun bindOverlayPip(backInfo: OverlayPipBackInfo?, enterPip: Boolean) {
        // On success the back info is stored before listeners hear of the start. Errors go to
        // handleOverlayPipError.
        pipOverlay?.startPip(playerView, {
            if (backInfo != null) {
                Logger2.debug(tag, "$tag > startOverlayPip > OverlayPipBackInfo > $backInfo")
                OverlayPipBackInfoHolder.setInfo(backInfo)
            }

            startOverlayPip()
            notifyPipEvent(true)
        }, { error ->
            handleOverlayPipError(error, enterPip)
        })

        // Runs right after startPip returns, whether the overlay started, failed or is waiting for
        // permission.
        enterPipMode(enterPip)
    }

    override fun onPlayerChanged(player: Player) {
        this.pipController?.setPlayer(player)
    }

    /** The OS-PiP root Activity uses the system PiP; any other Activity uses the overlay PiP. */
    private fun isOverlayEnabled(): Boolean = activity !is CalreDexViewerOsPipRootActivity

    override fun onPipSetup() {
        if (isOverlayEnabled()) {
            pipOverlay = OverlayPipStarter(activity)
        } else {
            pipController =
                PipController(
                    activity,
                    osPipLayout,
                    requestInfo,
                    object : PipController.PipListener {
                        override fun onRefreshRequested() {
                            onPipRefreshClicked()
                        }
                    })
        }
    }

    override fun onPipAction(requestCode: Int) {
        if (requestCode == REQUEST_CODE_PIP_SETTINGS) {
            // Returning from the settings screen replays the stored overlay start, or marks the
            // system PiP start pending until the next resume. Either one does nothing while its
            // permission is still missing.
            pipOverlay?.runPendingAction()
            pipController?.onPipPermissionChecked()
        }
    }

    override fun onPipDestroyed() {
        val focus = Focus.findPlayer("SELECTIVE")
        // When no focused player is found, listeners are told IDLE.
        val state = focus?.player?.state ?: Player.PlayerState.IDLE
        listeners.forEach {
            it.onPlayerStateChanged(state)
        }
    }

    override fun onPipAvailabilityChanged(enabled: Boolean) {
        pipController?.onStandbyActiveChanged(enabled)
    }

    override fun onPipVisibilityChanged(visible: Boolean) {
        pipController?.setStandbyScaleFit(visible)
    }

    override fun onPipShown() {
        pipController?.showNoneMessage()
    }

    override fun onPipHidden() {
        pipController?.onResumeController()
    }

    override fun onPipResumed() {
        pipController?.onPauseController()
    }

    override fun onPlaybackStarted() {
        // Detaches the controller's player, which also clears its PiP subscriptions.
        this.pipController?.setPlayer(null)
    }
}
