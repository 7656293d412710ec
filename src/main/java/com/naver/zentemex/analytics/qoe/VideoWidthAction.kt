/*
 * Records the given video width on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class VideoWidthAction(private val width: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.videoWidth(width)
    }
}
