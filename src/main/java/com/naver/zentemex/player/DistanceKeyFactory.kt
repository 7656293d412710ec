/*
 * Chooses the key builder by which of x and y are non-null.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack

internal object DistanceKeyFactory {

    operator fun invoke(x: Int?, y: Int?): (Int, VideoTrack) -> Triple<Int, Int, Int> {
        return if (x != null && y != null) {
            DistanceByXAndY(x, y)::createKey
        } else if (x != null) {
            DistanceByX(x)::createKey
        } else {
            // Reached only when x is null, so a null y throws NullPointerException here.
            DistanceByY(y!!)::createKey
        }
    }
}
