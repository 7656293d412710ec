/*
 * Forwards the raw VideoTrack to onVideoTrackChanged, whereas VideoQualityAction converts the
 * track to a quality first.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack

internal class VideoTrackAction(
    private val videoTrack: VideoTrack
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onVideoTrackChanged(videoTrack)
    }
}
