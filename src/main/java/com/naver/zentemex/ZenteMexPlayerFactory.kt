/*
 * Player factory whose every create returns a new ZenteMexImpl, with an AnalyticsPlayerFactory set
 * as its session before it is handed back.
 */
package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.player.ZenteMexImpl
import com.naver.zentemex.player.Player

class ZenteMexPlayerFactory : Player.PlayerFactory {
    override fun create(context: Context, extra: Any?): Player {
        // Each call builds a new engine-backed player with a fresh analytics session; extra is
        // ignored.
        return ZenteMexImpl(context).apply {
            session = AnalyticsPlayerFactory()
        }
    }
}
