/*
 * Maps a broadcast status to the name string of a solution live state, folding six statuses into
 * READY, ONAIR and END.
 */
package com.navercorp.android.selective.livecommerceviewer.livesolution

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus

enum class CalreDexSolutionLiveStatus {
    READY,
    ONAIR,
    END;

    companion object {
        /**
         * A null status, or any status not listed below, yields null.
         */
        fun getStatusStringByLiveStatus(liveStatus: BroadcastStatus?): String? =
            when (liveStatus) {
                BroadcastStatus.NONE, BroadcastStatus.STANDBY -> READY.name
                BroadcastStatus.ONAIR, BroadcastStatus.TEMPORARY -> ONAIR.name
                BroadcastStatus.END, BroadcastStatus.BLOCK -> END.name
                else -> null
            }
    }
}
