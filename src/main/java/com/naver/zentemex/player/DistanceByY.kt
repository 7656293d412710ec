/*
 * Builds a track's sort key: its list index, the absolute gap between its height and y, and its
 * width as tie-breaker.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs

/**
 *  return [Triple](
 *      index,
 *      | track.height - y |,
 *      track.width
 *  )
 */
internal class DistanceByY(private val y: Int) {

    fun createKey(index: Int, track: VideoTrack): Triple<Int, Int, Int> {
        return Triple(
            index, abs(track.height - y), track.width
        )
    }
}
