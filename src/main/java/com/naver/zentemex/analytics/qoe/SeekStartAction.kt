/*
 * Sets media time to the seek position first, then marks seeking as started.
 */
package com.naver.zentemex.analytics.qoe

internal class SeekStartAction(private val position: Long) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.mediaTime = position
        e.seeking(true)
    }
}
