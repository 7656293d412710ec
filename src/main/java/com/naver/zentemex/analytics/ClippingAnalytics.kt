/*
 * Wraps another analytics listener so that seek positions from clipped content are reported
 * against the full source: the clip start is added to them unless an ad is playing. When a clip
 * loads, it registers an interceptor that adds up watch time for the clip, and it removes that
 * interceptor on reset or on a timeline change.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.Clip

/**
 * 클리핑 콘텐츠의 오프셋을 재설정하는 [AnalyticsListener]
 */
class ClippingAnalytics(
    baseAnalytics: AnalyticsListener,
    private val clip: Clip
) : InterceptingAnalytics(baseAnalytics) {

    /**
     * Keeps the interceptor added in onClippingLoaded so the same function instance can be removed
     * later; it is null when none is registered.
     */
    private var pendingRevert: Function1<EventSnippet, EventSnippet>? = null

    /**
     * E.g. clip.startMs 30000 and positionMs 5000 give 35000; during an ad the position passes
     * through unchanged.
     */
    private fun adjustForClip(positionMs: Long, eventSnippet: EventSnippet): Long {
        return if (!eventSnippet.isAdPlaying) {
            positionMs + clip.startMs
        } else {
            positionMs
        }
    }

    private fun clearPendingRevert() {
        pendingRevert?.let { removeInterceptors(it) }
        pendingRevert = null
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, watchTime: Long) {
        val revert: (EventSnippet) -> EventSnippet = { it.accumulateWatchTime(clip, watchTime) }
        pendingRevert = revert
        addInterceptors(revert)
        super.onClippingLoaded(eventSnippet, watchTime)
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        clearPendingRevert()
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, positionMs: Long) {
        super.onSeekFinished(eventSnippet, adjustForClip(positionMs, eventSnippet))
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long) {
        super.onSeekStarted(eventSnippet, adjustForClip(positionMs, eventSnippet))
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, fromMs: Long, toMs: Long) {
        super.onSeekStarted(
            eventSnippet,
            adjustForClip(fromMs, eventSnippet),
            adjustForClip(toMs, eventSnippet)
        )
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        clearPendingRevert()
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
    }
}
