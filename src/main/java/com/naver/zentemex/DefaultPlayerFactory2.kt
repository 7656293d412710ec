package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.player.CombinedPlayer
import com.naver.zentemex.player.Player

class DefaultPlayerFactory2 : Player.PlayerFactory {
    override fun create(context: Context, extra: Any?): Player {
        // Each call builds a new CombinedPlayer with a fresh analytics session; context and extra
        // are ignored.
        return CombinedPlayer().apply {
            setSession(AnalyticsPlayerFactory())
        }
    }
}
