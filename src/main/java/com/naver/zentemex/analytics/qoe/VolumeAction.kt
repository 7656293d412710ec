/*
 * Records the given volume level on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class VolumeAction(private val volume: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.volume(volume)
    }
}
