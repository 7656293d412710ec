package com.naver.zentemex.player.quality

import com.naver.zentemex.utils.millisToSeconds
import kotlin.math.abs
import kotlin.math.min

/**
 * [VideoTrack]을 [VideoQuality]로 변환합니다. 이미 [VideoQuality]인 경우 그대로 반환합니다.
 */
fun VideoTrack.asVideoQuality(): VideoQuality {
    // Returns the same instance when possible, so any changes to the result affect the original
    // track.
    return when (this) {
        is VideoQuality -> this
        else -> {
            // The id, level, label, size and frame rate are kept, and the bitrate is scaled with
            // millisToSeconds.
            VideoQuality(
                id = id,
                level = level,
                displayName = displayName,
                bitrate = bitrate.millisToSeconds(),
                width = width,
                height = height,
                frameRate = frameRate
            )
        }
    }
}

/**
 * Reference bitrates for standard heights, sorted from highest to lowest. Lookups below pick the
 * nearest entry, so they never fail on this non-empty list.
 */
private val qualityBitrateTable = listOf(
    4192000L to 1080,
    2692000L to 720,
    1628000L to 480,
    496000L to 360,
    164000L to 144
)

/**
 * Nearest-height lookup. For example, a height of 600 is 120 from 720 and 120 from 480;
 * minByOrNull keeps the first of the tied entries, so the result is 2692000.
 */
fun getBitrateForHeight(height: Int): Long {
    return qualityBitrateTable.minByOrNull { (bitrate, standardHeight) ->
        abs(standardHeight - height)
    }!!.first
}

/**
 * Uses the shorter side when both dimensions are positive. Otherwise a bitrate of -1 gives -1, and
 * any other bitrate maps to the nearest table height.
 */
fun resolveResolution(width: Int, height: Int, bitrate: Int): Int =
    when {
        min(width, height) > 0 -> getStandardHeight(min(width, height))
        else -> when (bitrate) {
            -1 -> -1
            else -> getResolutionForBitrate(bitrate.toLong())
        }
    }

fun getResolutionForBitrate(bitrate: Long): Int {
    return qualityBitrateTable.minByOrNull { (standardBitrate, _) ->
        abs(standardBitrate - bitrate)
    }!!.second
}

fun getStandardHeight(height: Int): Int {
    // Buckets by hundreds, so heights from 700 to 799 all become 720. Buckets with no entry, such
    // as 600 to 699, return the height unchanged.
    return when (height / 100) {
        1 -> 144
        2 -> 270
        3 -> 360
        4 -> 480
        5 -> 576
        7 -> 720
        10 -> 1080
        14 -> 1440
        21 -> 2160
        31 -> 3240
        43 -> 4320
        else -> height
    }
}

/**
 * width, height를 기반으로 표준 resolution(1080p 등)을 반환합니다.
 *
 * widtht, height가 valid하지 않은 경우 null을 반환합니다.
 */
fun getStandardResolution(width: Int, height: Int): Int? {
    return if (width > 0 && height > 0) {
        getStandardHeight(min(width, height))
    } else {
        null
    }
}
