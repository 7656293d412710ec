package com.navercorp.android.selective.livecommerceviewer.zentemex

import android.content.Context
import com.naver.zentemex.DefaultPlayerFactory
import com.naver.zentemex.player.ForwardingPlayer
import com.naver.zentemex.player.Player

/**
 * Every create call returns a fresh forwarding player. The context and options parameters are not
 * used.
 */
class CalreDexPlayerFactory : Player.PlayerFactory {
    override fun create(context: Context, options: Any?): Player {
        return ForwardingPlayer().apply {
            session = DefaultPlayerFactory()
        }
    }
}
