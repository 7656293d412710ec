package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.VideoTrack

/**
 * True only when the stream's track key equals the video track's key.
 */
internal class VideoTrackMatchAction(
    private val videoTrack: VideoTrack
) : (MediaStream) -> Boolean {
    override fun invoke(stream: MediaStream): Boolean {
        return stream.track.key == videoTrack.key
    }
}
