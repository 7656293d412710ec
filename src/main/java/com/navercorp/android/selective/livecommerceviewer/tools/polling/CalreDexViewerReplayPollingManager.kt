/*
 * Runs polling for the replay viewer. Its gates are the same as the live viewer's, checked in the
 * same order: network, page selection, then releaseError. Any failed gate releases all polling.
 * When all gates pass, only common polling starts. No live info, group, option, status, network or
 * chat polls start, and no poll is requested.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import coupon.ExtraRequestParamsHolder
import logging.DebugLog
import com.naver.zentemex.logger.Logger2

class CalreDexViewerReplayPollingManager(
    viewerRequestInfo: CalreDexViewerRequestInfo?,
    liveExtraRequestParamsHolder: ExtraRequestParamsHolder?
) : BaseCalreDexPollingManager(viewerRequestInfo, liveExtraRequestParamsHolder) {

    override fun checkPolling() {
        // Read only for the log line; the gates below query the connection and fields again.
        val isOffline = NetworkCallbackHelper.isDisconnected()
        val isLive = viewerRequestInfo?.isLive
        val onPageSelected = isPageSelected
        val isBlind = liveInfo?.displayType?.isBlind()

        DebugLog.log(
            TAG,
            "[$TAG]::checkPolling ==> isOffline:$isOffline, isLive:$isLive, onPageSelected:$onPageSelected, isBlind:$isBlind ################"
        )

        if (NetworkCallbackHelper.isDisconnected()) {
            releasePolling()
            return
        }

        if (!isPageSelected) {
            DebugLog.log(TAG, "[$TAG]::checkPolling ==> releasePolling is not selected")
            releasePolling()
            return
        }

        // Any non-null releaseError releases polling, whatever its kind.
        if (releaseError != null) {
            Logger2.log(
                TAG,
                "$TAG > checkPolling > releasePolling message : ${releaseError?.name}"
            )
            releasePolling()
            return
        }

        // Common polling is the only polling started for a replay.
        startCommonPolling()
    }

    companion object {
        private val TAG = CalreDexViewerReplayPollingManager::class.java.simpleName
    }
}
