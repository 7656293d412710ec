/*
 * Truncates the float toward zero and reports it as the audio pumping value.
 */
package com.naver.zentemex.analytics.qoe

internal class AudioPumpingAction(private val value: Float) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.audioPumpingDetection(value.toLong())
    }
}
