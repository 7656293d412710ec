package com.naver.zentemex.analytics.trackings

import com.naver.zentemex.MediaTracking

/**
 * Copies event, offset, URI and trigger kind into a Tracking2.
 */
internal fun MediaTracking.toTracking(): Tracking2 {
    return Tracking2(event, offsetMs, uri, triggerType)
}
