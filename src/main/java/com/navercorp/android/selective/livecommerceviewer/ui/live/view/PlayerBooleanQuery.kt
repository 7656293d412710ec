package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.naver.zentemex.player.Player

internal class PlayerBooleanQuery(
    private val fragment: LiveMoreOptionsFragment,
    private val player: Player
) : () -> Boolean {

    /**
     * Fills the sub list with the latency options, evaluated fresh on every call.
     */
    override fun invoke(): Boolean = fragment.updateLatencyItems(player)
}
