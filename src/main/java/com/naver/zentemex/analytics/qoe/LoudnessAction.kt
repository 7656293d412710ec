/*
 * Truncates both float loudness values toward zero before reporting them; for example, -23.7
 * becomes -23.
 */
package com.naver.zentemex.analytics.qoe

internal class LoudnessAction(private val integratedLoudness: Float, private val loudnessDifference: Float) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.audioOutputIntegratedLoudness(integratedLoudness.toLong())
        e.audioLoudnessDifference(loudnessDifference.toLong())
    }
}
