/*
 * Stateless singleton forwarding the snapshot to onRenderedFirstFrame; it carries no event data.
 */
package com.naver.zentemex.analytics

internal object RenderedFirstFrameAction : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onRenderedFirstFrame(snapshot)
    }
}
