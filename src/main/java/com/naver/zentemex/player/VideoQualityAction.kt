/*
 * Converts the stored VideoTrack with asVideoQuality on each invoke, not at construction, and
 * passes the result to onVideoQualityChanged.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality

internal class VideoQualityAction(
    private val videoTrack: VideoTrack
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onVideoQualityChanged(videoTrack.asVideoQuality())
    }
}
