/*
 * Sorts VideoTrack items by matchScore against the reference, highest first, by swapping the
 * arguments to compareValues; other types fail the cast.
 */
package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.VideoTrack

class DescendingGroupScoreComparator<T>(
    private val reference: VideoTrack
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val v1 = o1 as VideoTrack
        val v2 = o2 as VideoTrack
        val score1 = v1.matchScore(reference)
        val score2 = v2.matchScore(reference)
        return compareValues(score2, score1)
    }
}
