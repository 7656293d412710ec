package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.isPlayerVisible

/**
 * Tells whether the player is visible for the fragment's current viewer info.
 */
internal class PlayerVisibilityProvider(
    private val fragment: ReplayViewerFragment,
    private val player: Player,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // The fragment's viewer info is read on every call, so a later change to it is seen.
        return isPlayerVisible(fragment.viewerInfo, player)
    }
}
