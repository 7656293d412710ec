/*
 * Stores a position in milliseconds and a Float rate, forwarding both with the snapshot to
 * onPumpingDetected.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal class PumpingDetectedEvent(private val positionMs: Long, private val rate: Float)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPumpingDetected(snapshot, positionMs, rate)
    }
}
