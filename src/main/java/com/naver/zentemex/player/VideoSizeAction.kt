package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.VideoFormat. Width, height, rotation and frame rate are passed
 * in that order, matching onVideoSizeChanged's parameter order.
 */
internal class VideoSizeAction(private val event: PlayerEvent2) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onVideoSizeChanged(
            (event as PlayerEvent2.VideoFormat).width,
            (event as PlayerEvent2.VideoFormat).height,
            (event as PlayerEvent2.VideoFormat).rotation,
            (event as PlayerEvent2.VideoFormat).frameRate
        )
    }
}
