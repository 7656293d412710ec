package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.naver.zentemex.player.Player

internal class PlayerStateCheck(
    private val fragment: LiveMoreOptionsFragment,
    private val player: Player
) : () -> Boolean {

    /**
     * Fills the sub list with the player's subtitle options each time it is called; false when
     * the player has no subtitle.
     */
    override fun invoke(): Boolean = fragment.adapter.buildPromotionMenuItems(player)
}
