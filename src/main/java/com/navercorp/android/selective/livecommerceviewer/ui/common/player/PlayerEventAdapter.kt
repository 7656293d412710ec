/*
 * Forwards player events to PlayerViewModel: each video size change goes to setVideoSize as a pair
 * and to both dimension updates, and the first rendered frame calls handleFirstFrame.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player

import com.naver.zentemex.player.PlayerEventListener

internal class PlayerEventAdapter(
    private val playerViewModel: PlayerViewModel
) : PlayerEventListener {

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        playerViewModel.setVideoSize(Pair(width, height))
        playerViewModel.updateVideoWidth(width, height)
        playerViewModel.updateVideoHeight(width, height)
    }

    override fun onRenderedFirstFrame() {
        playerViewModel.handleFirstFrame()
    }
}
