package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.VideoFormat. Width, height, rotation and frame rate are passed
 * in that order, matching onVideoSizeChanged's parameter order.
 */
internal class VideoSizeAction(private val event: PlayerApiEvent) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onVideoSizeChanged(
            (event as PlayerApiEvent.VideoFormat).width,
            (event as PlayerApiEvent.VideoFormat).height,
            (event as PlayerApiEvent.VideoFormat).rotation,
            (event as PlayerApiEvent.VideoFormat).frameRate
        )
    }
}
