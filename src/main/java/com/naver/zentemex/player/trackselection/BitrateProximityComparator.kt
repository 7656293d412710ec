/*
 * Orders with the wrapped comparator and, only when it reports a tie, puts first the item whose
 * bitrate is nearer the reference AudioQuality's; items must be AudioQuality or the cast throws.
 */
package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.AudioQuality
import kotlin.math.abs

class BitrateProximityComparator<T>(
    private val comparator: Comparator<T>,
    private val reference: AudioQuality
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val scoreCompare = comparator.compare(o1, o2)
        return if (scoreCompare == 0) {
            val a1 = o1 as AudioQuality
            val a2 = o2 as AudioQuality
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
