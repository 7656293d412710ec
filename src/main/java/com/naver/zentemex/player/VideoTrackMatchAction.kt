package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.VideoTrack

/**
 * True only when the stream's track id equals the video track's id.
 */
internal class VideoTrackMatchAction(
    private val videoTrack: VideoTrack
) : (MediaStream) -> Boolean {
    override fun invoke(stream: MediaStream): Boolean {
        return stream.track.id == videoTrack.id
    }
}
