package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.naver.zentemex.player.Player

internal class PlayerStateCheckWithChat(
    private val fragment: LiveMoreOptionsFragment,
    private val player: Player
) : () -> Boolean {

    /**
     * Chat counts as disabled when the option view model is null.
     */
    override fun invoke(): Boolean = isPlayerStateValidWithChat(
        fragment.viewerState,
        player,
        fragment.optionViewModel?.isChatEnabled() == true
    )
}
