package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.naver.zentemex.player.Player

internal class PlayerStateCheck(
    private val fragment: LiveMoreOptionsFragment,
    private val player: Player
) : () -> Boolean {

    /**
     * Checks the fragment's current viewer state against the player each time it is called.
     */
    override fun invoke(): Boolean = isPlayerStateValid(fragment.viewerState, player)
}
