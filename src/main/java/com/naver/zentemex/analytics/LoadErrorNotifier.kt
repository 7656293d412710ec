/*
 * Passes each snapshot and the PlayerError fixed at construction, null included, to the listener's
 * onLoadError.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerError

internal class LoadErrorNotifier(
    private val error: PlayerError?
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLoadError(snapshot, error)
    }
}
