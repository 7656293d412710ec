/*
 * Connects a viewer screen to in-app picture-in-picture and, on Android 8.0 or later, to an OS
 * picture-in-picture controller. Construction builds both through onPipSetup. After that, the base
 * class's lifecycle hooks are forwarded to them through null-safe calls, so the controller part
 * does nothing on older systems. Callbacks from the in-app helper go to private handlers. Each
 * handler logs, sometimes sends an analytics event, and then notifies every registered
 * PipStateListener before the single viewerEventListener.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager

import app.live.button.LiveButton.LIVE_LIVE_PIP_CLOSE
import app.live.button.LiveButton.LIVE_LIVE_PIP_MOVE
import app.live.button.LiveButton.LIVE_LIVE_REPLAY_PIP_CLOSE
import app.live.button.LiveButton.LIVE_LIVE_REPLAY_PIP_MOVE
import app.live.button.LiveButton.LIVE_SHORT_CLIP_PIP_CLOSE
import app.live.button.LiveButton.LIVE_SHORT_CLIP_PIP_MOVE
import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.PipController
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.CalreDexInAppPip
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.SdkVersionChecker
import com.naver.zentemex.logger.Logger2

internal class ViewerPipManager(
    activity: Activity,
    viewerRequestInfo: CalreDexViewerRequestInfo,
    endZenteMexView: ZenteMexView,
    layoutOsPip: View
) : BasePipManager(activity, viewerRequestInfo, endZenteMexView) {

    companion object {
        private val TAG = ViewerPipManager::class.java.simpleName
    }

    private val activity: Activity = activity
    private val viewerRequestInfo: CalreDexViewerRequestInfo = viewerRequestInfo
    private val endZenteMexView: ZenteMexView = endZenteMexView
    private val osPipLayout: View = layoutOsPip

    /**
     * This block must stay below the property assignments above. onPipSetup reads activity,
     * viewerRequestInfo and osPipLayout, which would still be null if this block ran first.
     */
    init {
        onPipSetup()
    }

    // Bounds of the end player view in window coordinates
    private val endPlayerBounds: Rect
        get() {
            // The value is computed on each read and kept in no field, so it reflects the current
            // layout. getLocationInWindow fills index 0 with the x and index 1 with the y of the
            // view's top-left corner.
            val bounds = IntArray(2)
            endZenteMexView.getLocationInWindow(bounds)
            // For example, a view at (0, 240) sized 1080 by 608 gives Rect(0, 240, 1080, 848). A
            // view not yet laid out has zero width and height, which yields an empty rect.
            val defaultBounds =
                Rect(
                    bounds[0],
                    bounds[1],
                    bounds[0] + endZenteMexView.width,
                    bounds[1] + endZenteMexView.height
                )
            return defaultBounds
        }

    /**
     * Both receivers get the same broadcast status, and pipController is null below Android 8.0.
     */
    override fun onPlaybackInfoUpdated(liveStatus: BroadcastStatus) {
        pipHelper?.onReceiveLiveStatus(liveStatus)
        pipController?.onStatusChanged(liveStatus)
    }

    override fun onThumbnailChanged(imageUrl: String) {
        pipHelper?.onReceiveStandByInfo(imageUrl)
    }

    override fun onPipShown() {
        pipHelper?.showDefaultMessage()
        pipController?.showNoneMessage()
    }

    /**
     * Hiding PiP undoes what onPipResumed does: the helper resumes its playback and the controller
     * resumes, where onPipResumed pauses both.
     */
    override fun onPipHidden() {
        pipHelper?.resumeIfPausedForPip()
        pipController?.onResumeController()
    }

    override fun onPipResumed() {
        pipHelper?.pauseForPip()
        pipController?.onPauseController()
    }

    override fun bindOverlayPip(info: OverlayPipBackInfo?, isBackPressed: Boolean) {
        Logger2.log(TAG, "$TAG > startPip > ${viewerRequestInfo.toLogString()}")
        // In-app PiP starts from the end player's current window rect, and neither info nor
        // isBackPressed affects it.
        pipHelper?.enterPip(endPlayerBounds)
    }

    override fun onPlaybackStarted() {
        Logger2.log(TAG, "$TAG > onEndPlayerHasFocusNot > ${viewerRequestInfo.toLogString()}")
        // Detaches the player from both helpers, while onPlayerChanged attaches a new player to
        // both.
        pipHelper?.setPlayer(null)
        pipController?.setPlayer(null)
    }

    override fun onPlayerChanged(player: Player) {
        Logger2.log(TAG, "$TAG > onEndPlayerHasFocus > ${viewerRequestInfo.toLogString()}")
        pipHelper?.setPlayer(player)
        pipController?.setPlayer(player)
    }

    override fun onPipStarted() {
        Logger2.log(TAG, "$TAG > finishPip > ${viewerRequestInfo.toLogString()}")
        pipHelper?.exitPip()
    }

    override fun onPipSetup() {
        val pipListener = object : CalreDexInAppPip.InAppPipListener {
            // A change that hands over to OS PiP skips notifyPipEvent. Any other in-app change
            // calls notifyPipEvent before the listeners are told.
            override fun onPipModeChanged(isPipMode: Boolean, transToOsPip: Boolean) {
                if (transToOsPip) {
                    handleInAppPipModeChanged(isPipMode, true)
                } else {
                    notifyPipEvent(isPipMode)
                    handleInAppPipModeChanged(isPipMode, false)
                }
            }

            override fun onStopRequested() {
                handlePipBackPressed()
            }

            // Playback reports are mapped crosswise: paused-or-finished is delivered as a
            // play-button event, and onPlaying below is delivered as a pause-button event.
            override fun onPausedOrFinished() {
                handleInAppPipPlay()
            }

            override fun onCloseRequested() {
                handleInAppPipClose()
            }

            // Expanding the in-app window and a refresh from the OS controller both end in
            // onPipRefreshClicked.
            override fun onExpandRequested() {
                onPipRefreshClicked()
            }

            override fun onPlaying() {
                handleInAppPipPause()
            }

            override fun onPipResized() {
                handleMoveInAppPip()
            }
        }
        pipHelper = CalreDexInAppPip(activity, viewerRequestInfo, pipListener)

        // The OS controller is built only on Android 8.0 or later, the release that added system
        // picture-in-picture. On older systems this method does not assign pipController.
        if (SdkVersionChecker.isOreoOrLater()) {
            pipController = PipController(activity, osPipLayout, viewerRequestInfo, object : PipController.PipListener {
                override fun onRefreshRequested() {
                    onPipRefreshClicked()
                }
            })
        }
    }

    override fun onPipClosed() {
        pipHelper?.stopPip()
    }

    private fun handleInAppPipClose() {
        Logger2.log(TAG, "$TAG > clickInAppPipClose > ${viewerRequestInfo.toLogString()}")
        // Close and move each send one event call carrying the live constant plus replay and
        // jalvoVan alternates. The pause, play, mode-change and back handlers send no event.
        EventLogger.sendEvent(
            LIVE_LIVE_PIP_CLOSE, replayEvent = LIVE_LIVE_REPLAY_PIP_CLOSE, jalvoVanEvent = LIVE_SHORT_CLIP_PIP_CLOSE
        )
        // Registered listeners are notified first, in iteration order, and viewerEventListener
        // follows if it is set.
        for (listener in listeners) {
            listener.onClickInAppPipClose()
        }
        viewerEventListener?.onClickInAppPipCloseBtn()
    }

    private fun handleInAppPipPause() {
        Logger2.log(TAG, "$TAG > clickInAppPipPauseBtn > ${viewerRequestInfo.toLogString()}")
        for (listener in listeners) {
            listener.onClickInAppPipPauseBtn()
        }
        viewerEventListener?.onClickInAppPipPauseBtn()
    }

    private fun handleInAppPipPlay() {
        Logger2.log(TAG, "$TAG > clickInAppPipPlayBtn > ${viewerRequestInfo.toLogString()}")
        for (listener in listeners) {
            listener.onClickInAppPipPlayBtn()
        }
        viewerEventListener?.onClickInAppPipPlayBtn()
    }

    private fun handleInAppPipModeChanged(isPipMode: Boolean, transToOsPip: Boolean) {
        Logger2.log(
            TAG, "$TAG > InAppPipEvent > pip:${isPipMode} > transToOsPip:${transToOsPip} > ${viewerRequestInfo.toLogString()}"
        )
        for (listener in listeners) {
            listener.onInAppPipModeChanged(isPipMode, transToOsPip)
        }
        viewerEventListener?.onInAppPipModeChanged(isPipMode, transToOsPip)
    }

    private fun handleMoveInAppPip() {
        Logger2.log(TAG, "$TAG > moveInAppPip > ${viewerRequestInfo.toLogString()}")
        EventLogger.sendEvent(
            LIVE_LIVE_PIP_MOVE, replayEvent = LIVE_LIVE_REPLAY_PIP_MOVE, jalvoVanEvent = LIVE_SHORT_CLIP_PIP_MOVE
        )
        for (listener in listeners) {
            listener.onMoveInAppPip()
        }
        viewerEventListener?.onMoveInAppPip()
    }

    private fun handlePipBackPressed() {
        Logger2.log(TAG, "$TAG > pipBackPressedEvent > ${viewerRequestInfo.toLogString()}")
        for (listener in listeners) {
            listener.onPipBackPressed()
        }
        // The viewer listener gets its in-app-specific back callback, while PipStateListener
        // implementations get the generic onPipBackPressed.
        viewerEventListener?.onInAppPipBackPressed()
    }
}
