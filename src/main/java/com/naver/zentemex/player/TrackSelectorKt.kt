/*
 * Picks the video track whose resolution is closest to a requested width and/or height, returning
 * either its index or the track itself.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.absoluteValue

private const val HD_HEIGHT = 720

/**
 * 해상도가 가장 가까운 지점의 index를 반환한다.
 *
 *  * x와 y가 모두 null이면 에러
 */
fun Collection<VideoTrack>.findIndex(x: Int?, y: Int?): Int? {
    val distanceFun: (Int, VideoTrack) -> Triple<Int, Int, Int> = DistanceKeyFactory(x, y)

    val byWidthSort = compareBy<Triple<Int, Int, Int>> { it.second }
    val byHeightSort = byWidthSort.thenBy { it.third }

    // Keys sort by distance, then by the third element; sortedWith is stable, so full ties keep
    // the lowest index. With x=1280 over 1920x1080 and 1280x720, the keys are (0,640,1080) and
    // (1,0,720), so 1 is returned.
    return if (isNotEmpty()) {
        this
            .mapIndexed(distanceFun)
            .sortedWith(byHeightSort)
            .first()
            .first
    } else {
        null
    }
}

fun Collection<VideoTrack>.findTrack(x: Int, y: Int = 0): VideoTrack? {
    if (this.isEmpty() || x <= 0 && y <= 0) {
        return null
    }

    // A dimension that is not requested or is unknown on a track scores Int.MAX_VALUE. Ties prefer
    // the larger resolution, and tracks scoring MAX_VALUE on both are skipped.
    return this.map {
        val offsetX = if (x > 0 && it.width > 0) {
            (x - it.width).absoluteValue
        } else {
            Int.MAX_VALUE
        }
        val offsetY = if (y > 0 && it.height > 0) {
            (y - it.height).absoluteValue
        } else {
            Int.MAX_VALUE
        }

        Triple(it, offsetX, offsetY)
    }.sortedWith(compareBy<Triple<VideoTrack, Int, Int>> { it.second }
        .thenBy { it.third }
        .thenByDescending { if (it.second != Int.MAX_VALUE) it.first.width else 0 }
        .thenByDescending { if (it.third != Int.MAX_VALUE) it.first.height else 0 })
        .find { it.second != Int.MAX_VALUE || it.third != Int.MAX_VALUE }
        ?.let { it.first }
}
