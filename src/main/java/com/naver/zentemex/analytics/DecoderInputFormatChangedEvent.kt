/*
 * Carries a Quality and hands it, together with the snapshot, to the listener's
 * onDecoderInputFormatChanged when invoked.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Quality
import kotlin.jvm.internal.Lambda

internal class DecoderInputFormatChangedEvent(private val quality: Quality)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDecoderInputFormatChanged(snapshot, quality)
    }
}
