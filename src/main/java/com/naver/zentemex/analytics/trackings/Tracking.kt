/*
 * One tracking beacon with its event type, offset, target uri and trigger base; sendCount is the
 * only mutable field.
 */
package com.naver.zentemex.analytics.trackings

import android.net.Uri

data class Tracking(
    val eventType: TrackingType,
    val offset: Long,
    val targetUri: Uri?,
    val triggerType: TrackingTimeBase,
    var sendCount: Int = 0
) {
    override fun toString(): String =
        "Tracking(event=$eventType, offsetMs=$offset, uri=$targetUri, triggerType=$triggerType, sendCount=$sendCount)"
}
