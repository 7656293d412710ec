/*
 * Reacts to a player error by setting the view model's error state to true and then clearing its
 * player with null. No other player events are overridden here.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEventListener as ZenteMexPlayerEventListener

class PlayerEventListener internal constructor(
    private val viewModel: CalreDexViewerLiveViewModel
) : ZenteMexPlayerEventListener {
    override fun onError(e: PlayerError) {
        viewModel.updateErrorState(true)
        viewModel.updatePlayer(null)
    }
}
