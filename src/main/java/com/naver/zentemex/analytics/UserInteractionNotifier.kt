/*
 * Passes each snapshot and the interactionType string fixed at construction to the listener's
 * onUserInteraction.
 */
package com.naver.zentemex.analytics

internal class UserInteractionNotifier(
    private val interactionType: String
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onUserInteraction(snapshot, interactionType)
    }
}
