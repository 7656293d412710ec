/*
 * Sorts AudioQuality items by matchScore against the reference, highest first, because
 * compareValues receives the second score before the first.
 */
package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.AudioQuality

class DescendingScoreComparator<T>(
    private val reference: AudioQuality
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val a1 = o1 as AudioQuality
        val a2 = o2 as AudioQuality
        val score1 = a1.matchScore(reference)
        val score2 = a2.matchScore(reference)
        return compareValues(score2, score1)
    }
}
