/*
 * Uses the wrapped comparator first and, only on a tie, ranks ahead the VideoTrack whose bitrate
 * is closer to the reference's; equal gaps stay tied, and other types fail the cast.
 */
package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs

class GroupProximityComparator<T>(
    private val comparator: Comparator<T>,
    private val reference: VideoTrack
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val scoreCompare = comparator.compare(o1, o2)
        return if (scoreCompare == 0) {
            val a1 = o1 as VideoTrack
            val a2 = o2 as VideoTrack
            val deltaCompare = compareValues(
                abs(reference.bitrate - a1.bitrate),
                abs(reference.bitrate - a2.bitrate)
            )
            deltaCompare
        } else {
            scoreCompare
        }

    }
}
