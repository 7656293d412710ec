package com.navercorp.android.selective.livecommerceviewer.zentemex

import com.naver.zentemex.player.Player.PlayerState

/** Whether the player has ended (finished, stopped or failed), as CalreDexZenteMexManager counts it. */
val PlayerState.isEndedState: Boolean get() = isEnd
