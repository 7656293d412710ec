/*
 * A tracking event at a millisecond offset with an optional URI, timed by elapsed time by default.
 */
package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.analytics.trackings.TrackingTimeBase
import com.naver.zentemex.analytics.trackings.TrackingType

data class MediaTracking(
        val event: TrackingType,
        val offsetMs: Long,
        val uri: Uri?,
        val triggerType: TrackingTimeBase = TrackingTimeBase.ELAPSED_TIME
)
