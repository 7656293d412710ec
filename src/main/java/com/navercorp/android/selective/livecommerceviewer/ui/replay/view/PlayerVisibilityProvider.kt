package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.buildPromotionMenuItems

/**
 * Fills the sub list with the subtitle options; false when the player has no subtitle track.
 */
internal class PlayerVisibilityProvider(
    private val fragment: ReplayMoreFragment,
    private val player: Player,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // The player's tracks are read on every call, so a later change to them is seen.
        return fragment.adapter.buildPromotionMenuItems(player)
    }
}
