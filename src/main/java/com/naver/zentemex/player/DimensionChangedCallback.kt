/*
 * Holds a MediaDimension and hands it to each listener it is invoked with through
 * onDimensionChanged.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaDimension

internal class DimensionChangedCallback(private val dimension: MediaDimension) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onDimensionChanged(dimension)
    }
}
