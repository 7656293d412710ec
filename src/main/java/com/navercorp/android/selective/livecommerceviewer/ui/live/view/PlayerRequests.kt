/*
 * Routes the player view model's seek and speed requests to the current player of the given
 * manager for as long as the owner lives.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.LifecycleOwner
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager

/** Applies the seeks and speeds the overlays ask for to the screen's player. */
internal fun PlayerViewModel.applyRequestsTo(playerManager: CalreDexZenteMexManager, owner: LifecycleOwner) {
    // A request that arrives while there is no player is dropped, not kept for later.
    seekRequest.observeLiveData(owner) { position ->
        val player = playerManager.player ?: return@observeLiveData
        // The LIVE_EDGE constant seeks to the live edge; any other value is a position.
        if (position == PlayerViewModel.LIVE_EDGE) player.seekToLiveEdge() else player.seekTo(position)
    }
    // The player keeps its speed in percent, as CalreDexZenteMexManager reads it.
    playbackSpeed().observeLiveData(owner) { speed ->
        playerManager.player?.playbackSpeed = speed.speed
    }
}
