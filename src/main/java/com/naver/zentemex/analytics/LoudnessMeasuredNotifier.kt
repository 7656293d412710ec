/*
 * Passes each snapshot with the momentary, short-term and integrated loudness values, fixed at
 * construction and in that order, to onLoudnessMeasured.
 */
package com.naver.zentemex.analytics

internal class LoudnessMeasuredNotifier(
    private val loudnessMomentary: Float,
    private val loudnessShortTerm: Float,
    private val loudnessIntegrated: Float
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLoudnessMeasured(snapshot, loudnessMomentary, loudnessShortTerm, loudnessIntegrated)
    }
}
