/*
 * Supplies a new, empty LinkedHashSet of player states on every call, keeping insertion order.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.naver.zentemex.player.Player

internal object EventSetFactory : () -> MutableSet<Player.PlayerState> {
    override fun invoke(): MutableSet<Player.PlayerState> {
        return LinkedHashSet()
    }

}
