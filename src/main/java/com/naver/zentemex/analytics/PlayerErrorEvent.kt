/*
 * Wraps a possibly null PlayerError and passes it without a check, null included, with the
 * snapshot to onPlayerError.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerError
import kotlin.jvm.internal.Lambda

internal class PlayerErrorEvent(private val error: PlayerError?)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlayerError(snapshot, error)
    }
}
