package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.shouldShowPlayer

/**
 * Tells whether the player should be shown, taking the view model's mode into account.
 */
internal class ShowFlagProvider(
    private val fragment: ReplayViewerFragment,
    private val player: Player,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val viewerInfo = fragment.viewerInfo
        val viewModel = fragment.replayViewModel
        // A missing view model counts as not full screen, so shouldShowPlayer is given false.
        return shouldShowPlayer(viewerInfo, player, viewModel != null && viewModel.isFullScreen())
    }
}
