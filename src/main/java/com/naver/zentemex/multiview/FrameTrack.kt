/*
 * A named list of timed rectangles, kept in ascending timestamp order, that looks up the rectangle
 * for a given time.
 */
package com.naver.zentemex.multiview

import android.graphics.RectF

internal class FrameTrack(val name: String) : ArrayList<TimedRectF>() {
    fun getFrameAt(timestamp: Long): RectF? {
        // Frames at 0, 33 and 66 with a query of 40 give insertion point 2, so the frame at 66 is
        // returned; a time past the last frame gives null.
        val index = binarySearch {
            when {
                it.timestamp < timestamp -> -1
                it.timestamp == timestamp -> 0
                else -> 1
            }
        }
        // Without an exact match, take the frame at the insertion point.
        return if (index < 0) getOrNull(-(index + 1)) else get(index)
    }

    /**
     * Throws on an empty track.
     */
    val duration: Long
        get() = last().timestamp - first().timestamp
}
