/*
 * Passes each snapshot with the normalizer mode and gain fixed at construction to the listener's
 * onNormalizerConfigured callback, mode first.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.audio.AudioNormalizeParams

internal class NormalizerConfiguredNotifier(
    private val mode: AudioNormalizeParams.NormalizerMode,
    private val gain: Float
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onNormalizerConfigured(snapshot, mode, gain)
    }
}
