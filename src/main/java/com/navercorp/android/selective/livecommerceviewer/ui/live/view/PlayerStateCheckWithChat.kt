package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.naver.zentemex.player.Player

internal class PlayerStateCheckWithChat(
    private val fragment: LiveMoreOptionsFragment,
    private val player: Player
) : () -> Boolean {

    /**
     * Fills the sub list with the resolution options; Dolby Vision counts as off when the option
     * view model is null.
     */
    override fun invoke(): Boolean = fragment.adapter.buildQualityItems(
        player,
        fragment.liveMoreViewModel?.isChatEnabled() == true
    )
}
