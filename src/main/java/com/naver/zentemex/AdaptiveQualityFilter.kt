package com.naver.zentemex

import com.naver.zentemex.player.quality.VideoTrack

/**
 * Returns `true` if the stream's track is a [VideoTrack], otherwise `false`
 *
 * @see VideoTrack
 */
internal object AdaptiveQualityFilter : (MediaStream) -> Boolean {

    fun hasAdaptiveQuality(stream: MediaStream): Boolean {
        // Only the track's type decides the result; other stream fields are not checked.
        return stream.track is VideoTrack
    }
    /**
     * Lets the object be passed wherever a (MediaStream) -> Boolean predicate is expected.
     */
    override operator fun invoke(stream: MediaStream): Boolean =
        hasAdaptiveQuality(stream)
}
