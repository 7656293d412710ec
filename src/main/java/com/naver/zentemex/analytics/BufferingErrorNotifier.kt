/*
 * Passes each snapshot, the isFatal flag and a possibly null PlayerError, all fixed at
 * construction, to onBufferingError unchanged.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerError

internal class BufferingErrorNotifier(
    private val isFatal: Boolean,
    private val error: PlayerError?
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBufferingError(snapshot, isFatal, error)
    }
}
