package com.naver.zentemex.analytics.trackings

import com.naver.zentemex.MediaTracking

/**
 * Copies event, offset, URI and trigger kind into a Tracking.
 */
internal fun MediaTracking.toTracking(): Tracking {
    return Tracking(event, offsetMs, uri, triggerType)
}
