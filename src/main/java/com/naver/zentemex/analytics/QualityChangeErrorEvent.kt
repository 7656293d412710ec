/*
 * Holds a nullable PlayerError and hands it, without a null check, to onQualityChangeError along
 * with the snapshot.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerError
import kotlin.jvm.internal.Lambda

internal class QualityChangeErrorEvent(private val error: PlayerError?)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeError(snapshot, error)
    }
}
