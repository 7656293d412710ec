package com.naver.zentemex.analytics.trackings

import android.net.Uri

data class Tracking2(
    val event: TrackingType,
    val offsetMs: Long,
    val uri: Uri?,
    val triggerType: TrackingTimeBase,
    var sendCount: Int = 0
) {
    override fun toString(): String =
        "Tracking(event=$event, offsetMs=$offsetMs, uri=$uri, triggerType=$triggerType, sendCount=$sendCount)"
}
