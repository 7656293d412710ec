/*
 * Captures an error, its type code, a time in milliseconds and a RecoveryHandler, and forwards
 * them with the snapshot to onInterceptError.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.RecoveryHandler
import kotlin.jvm.internal.Lambda

internal class InterceptErrorEvent(private val error: Throwable,
                                   private val errorType: Int,
                                   private val errorTimeMs: Long,
                                   private val handler: RecoveryHandler)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    /**
     * Arguments reach the listener in constructor order, preceded only by the snapshot.
     */
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onInterceptError(snapshot, error, errorType, errorTimeMs, handler)
    }
}
