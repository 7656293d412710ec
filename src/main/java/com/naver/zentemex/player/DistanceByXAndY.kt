/*
 * Builds a track's sort key: its list index, then the absolute gaps from x to its width and from y
 * to its height.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs

/**
 *  return [Triple](
 *      index,
 *      | x - track.width |,
 *      | y - track.height |
 *  )
 */
internal class DistanceByXAndY(private val x: Int, private val y: Int) {

    fun createKey(index: Int, track: VideoTrack): Triple<Int, Int, Int> {
        return Triple(
            index, abs(x - track.width), abs(y - track.height)
        )
    }
}
