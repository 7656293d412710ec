package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import logging.LiveLogCode

// Logs a chat report click, with separate codes for live and replay.
internal object ReportChatAction : (View, CalreDexCommonDialog) -> Unit {
    /**
     * Both arguments are ignored; only the event is logged, with the replay code used in place of
     * the live one when logging a replay.
     */
    override fun invoke(parent: View, handle: CalreDexCommonDialog) {
        EventLogger.logEvent(
            LiveLogCode.LIVE_LIVE_CHAT_REPORT_N,
            replayEvent = LiveLogCode.LIVE_LIVE_REPLAY_CHAT_REPORT_N
        )
    }
}
