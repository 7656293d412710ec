/*
 * Builds a track's sort key: its list index, the absolute gap between x and its width, and its
 * height as tie-breaker.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs

/**
 *  return [Triple](
 *      index,
 *      | x - track.width |,
 *      track.height
 *  )
 */
internal class DistanceByX(private val x: Int) {

    fun createKey(index: Int, track: VideoTrack): Triple<Int, Int, Int> {
        return Triple(
            index, abs(x - track.width), track.height
        )
    }
}
