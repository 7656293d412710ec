package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.AudioQuality

/**
 * Predicate for picking a stream: true only when the stream's track id equals the quality's id,
 * so two streams sharing an id both match.
 */
internal class AudioTrackMatchAction(
    private val audioQuality: AudioQuality
) : (MediaStream) -> Boolean {
    override fun invoke(stream: MediaStream): Boolean {
        return stream.track.id == audioQuality.id
    }
}
