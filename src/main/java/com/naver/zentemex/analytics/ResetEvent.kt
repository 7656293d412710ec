/*
 * Holds a keepPlaying flag and reports through both onReset overloads, snapshot-only first, so a
 * listener implementing both receives two calls.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal class ResetEvent(private val keepPlaying: Boolean)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onReset(snapshot)
        listener.onReset(snapshot, keepPlaying)
    }
}
