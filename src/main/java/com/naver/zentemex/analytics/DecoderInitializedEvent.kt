/*
 * Records a track type, decoder name and initialization time, and forwards all three unchanged
 * with the snapshot to onDecoderInitialized.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal class DecoderInitializedEvent(private val trackType: Int,
                                       private val decoderName: String,
                                       private val initializedAtMs: Long)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDecoderInitialized(snapshot, trackType, decoderName, initializedAtMs)
    }
}
