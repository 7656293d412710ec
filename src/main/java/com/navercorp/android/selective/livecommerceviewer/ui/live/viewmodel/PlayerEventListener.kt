package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.naver.zentemex.player.j2_2
import com.naver.zentemex.player.s0_2

class PlayerEventListener internal constructor(
    private val viewModel: CalreDexViewerLiveViewModel
) : s0_2 {
    override fun onError(e: j2_2) {
        // The error state is set before the player is cleared, so observers that see a null player
        // already find the error flag set.
        viewModel.updateErrorState(true)
        viewModel.updatePlayer(null)
    }
}
