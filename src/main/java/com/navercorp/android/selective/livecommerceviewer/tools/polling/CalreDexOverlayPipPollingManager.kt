/*
 * Runs the polls of the picture-in-picture overlay. setPipStart (and setPollingEnabled, which
 * forwards to it) stores whether the overlay has started and then calls checkPolling. If the
 * network is disconnected or the overlay has not started, checkPolling releases all polling.
 * Otherwise it starts the base class's polling groups and requests one LIVE_GROUP_INFO poll.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import coupon.ExtraRequestParamsHolder
import logging.DebugLog

class CalreDexOverlayPipPollingManager(
    viewerRequestInfo: CalreDexViewerRequestInfo?,
    liveExtraRequestParamsHolder: ExtraRequestParamsHolder?
) : BaseCalreDexPollingManager(viewerRequestInfo, liveExtraRequestParamsHolder, TAG), PipPollingHandler {
    /**
     * Starts false, so every checkPolling releases polling until setPipStart(true) is called.
     */
    private var isPipStart = false

    override fun setPipStart(isPipStartMode: Boolean) {
        this.isPipStart = isPipStartMode

        // Re-checks at once, so false releases polling and true starts it.
        checkPolling()
    }

    /** The PIP polls while it is enabled: enabling it is the PIP's start. */
    override fun setPollingEnabled(isEnabled: Boolean) = setPipStart(isEnabled)

    override fun checkPolling() {
        val isOffline = NetworkCallbackHelper.isDisconnected()
        // Checked before isPipStart, so losing the network releases polling even while the overlay
        // is started.
        if (isOffline) {
            releasePolling()
            return
        }

        DebugLog.log(TAG, "[$TAG]::checkPolling ==> isLive:${viewerRequestInfo?.isLive}")

        if (!isPipStart) {
            DebugLog.log(TAG, "[$TAG]::checkPolling ==> isPipStart is false")
            releasePolling()
            return
        }

        startLiveInfoPolling()
        startGroupPolling()
        startOptionPolling()
        startStatusPolling()
        startCommonPolling()
        startNetworkPolling()

        // Unlike the full viewer, no LIVE_GROUP_COUNT request is made here.
        requestPolling(PollingMode.LIVE_GROUP_INFO)
    }

    companion object {
        private val TAG = CalreDexOverlayPipPollingManager::class.java.simpleName
    }
}
