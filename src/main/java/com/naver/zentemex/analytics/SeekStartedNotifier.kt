package com.naver.zentemex.analytics

/**
 * Example: start 5000, base 2000, end 15000, duration 10000 gives 3000 and 10000. A start before
 * the base reports 0.
 */
internal class SeekStartedNotifier(
    private val startPositionMs: Long,
    private val basePositionMs: Long,
    private val endPositionMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        // Positions are reported relative to basePositionMs, never below zero nor past the duration
        listener.onSeekStarted(
            snapshot,
            (startPositionMs - basePositionMs).coerceAtLeast(0L).coerceAtMost(snapshot.durationMs),
            (endPositionMs - basePositionMs).coerceAtLeast(0L).coerceAtMost(snapshot.durationMs)
        )
    }
}
