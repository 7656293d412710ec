package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.buildQualityItems

/**
 * Fills the sub list with the resolution options, taking the view model's Dolby Vision state into account.
 */
internal class ShowFlagProvider(
    private val fragment: ReplayMoreFragment,
    private val player: Player,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val viewModel = fragment.replayMoreViewModel
        // A missing view model counts as Dolby Vision off, so buildQualityItems is given false.
        return fragment.adapter.buildQualityItems(player, viewModel != null && viewModel.isChatEnabled())
    }
}
