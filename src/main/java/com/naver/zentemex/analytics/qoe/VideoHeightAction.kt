/*
 * Records the given video height on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class VideoHeightAction(private val height: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.videoHeight(height)
    }
}
