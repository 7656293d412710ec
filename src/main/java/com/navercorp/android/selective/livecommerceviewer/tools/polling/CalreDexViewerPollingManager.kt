/*
 * Decides which polls run for the live viewer page, using state kept by the base class: page
 * selection, releaseError, liveInfo and polling mode. checkPolling applies three gates in order:
 * network, page selection, release error. The first gate that fails releases all polling and
 * returns. When all pass, it starts the base polling groups and has checkChatPolling start or stop
 * LIVE_CHAT. It then requests LIVE_GROUP_COUNT and LIVE_GROUP_INFO polls.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import coupon.ExtraRequestParamsHolder
import logging.DebugLog
import com.naver.zentemex.logger.Logger2

class CalreDexViewerPollingManager(
    viewerRequestInfo: CalreDexViewerRequestInfo?,
    liveExtraRequestParamsHolder: ExtraRequestParamsHolder?
) : BaseCalreDexPollingManager(viewerRequestInfo, liveExtraRequestParamsHolder, TAG) {

    override fun checkPolling() {
        // These four values are only logged; the checks below read the connection and fields
        // again.
        val isOffline = NetworkCallbackHelper.isDisconnected()
        val isLive = viewerRequestInfo?.isLive
        val onPageSelected = isPageSelected
        val isBlind = liveInfo?.displayType?.isBlind()

        DebugLog.log(
            TAG,
            "[CalreDexViewerPollingManager]::checkPolling ==> isOffline:$isOffline" +
            " isLive:$isLive, onPageSelected:$onPageSelected, isBlind:$isBlind ################"
        )

        if (NetworkCallbackHelper.isDisconnected()) {
            releasePolling()
            return
        }

        if (!isPageSelected) {
            DebugLog.log(TAG, "[CalreDexViewerPollingManager]::checkPolling ==> releasePolling is not selected")
            releasePolling()
            return
        }

        // A releaseError of any kind stops polling; only its name is logged.
        if (releaseError != null) {
            Logger2.log(
                TAG,
                "CalreDexViewerPollingManager > checkPolling > releasePolling message : ${releaseError?.name}"
            )
            releasePolling()
            return
        }

        startLiveInfoPolling()
        startGroupPolling()
        startOptionPolling()
        startStatusPolling()
        startCommonPolling()
        startNetworkPolling()

        // Runs after the start calls, so each check also settles chat polling; it touches only
        // LIVE_CHAT.
        checkChatPolling()

        requestPolling(PollingMode.LIVE_GROUP_COUNT)
        requestPolling(PollingMode.LIVE_GROUP_INFO)
    }

    private fun checkChatPolling() {
        // A null viewerRequestInfo or isLive counts as not live through orFalse, so chat polling
        // stops.
        if (viewerRequestInfo?.isLive.orFalse().not()) {
            DebugLog.log(TAG, "[$TAG]::checkChatPolling::${viewerRequestInfo?.liveId}:: ==> is not Live, STOP")
            stopPolling(PollingMode.LIVE_CHAT)
            return
        }

        // A live broadcast still gets no chat polling unless polling mode is on.
        if (isPollingMode.not()) {
            DebugLog.log(
                TAG,
                "[$TAG]::checkChatPolling::${viewerRequestInfo?.liveId} ==> isPollingMode:false:STOP"
            )
            stopPolling(PollingMode.LIVE_CHAT)
            return
        }

        // Without live info or its status, chat polling is left as it is.
        val status = liveInfo?.status ?: return

        // Example: live, polling mode on, status inactive leads here, and LIVE_CHAT is stopped.
        if (status.isInactive) {
            DebugLog.log(
                TAG,
                "[$TAG]::checkChatPolling::${viewerRequestInfo?.liveId} ==> isPollingMode:true. status:${liveInfo?.status}:STOP"
            )
            stopPolling(PollingMode.LIVE_CHAT)
            return
        }

        DebugLog.log(
            TAG,
            "[$TAG]::checkChatPolling::${viewerRequestInfo?.liveId} ==> isPollingMode:true:START"
        )

        // Reached only when the broadcast is live, polling mode is on and liveInfo has a status
        // that is not inactive.
        startPolling(PollingMode.LIVE_CHAT)
    }

    companion object {
        private val TAG = CalreDexViewerPollingManager::class.java.simpleName
    }
}
