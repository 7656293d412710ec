/*
 * Captures an error, a recovery type code, a recovery time and a RecoveryHandler, then delivers
 * them unchanged with the snapshot to onErrorRecovered.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.RecoveryHandler
import kotlin.jvm.internal.Lambda

internal class ErrorRecoveredEvent(private val error: Throwable,
                                   private val recoveryType: Int,
                                   private val recoveryTimeMs: Long,
                                   private val handler: RecoveryHandler)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    /**
     * Each invocation passes the same stored handler instance to whichever listener is given.
     */
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onErrorRecovered(snapshot, error, recoveryType, recoveryTimeMs, handler)
    }
}
