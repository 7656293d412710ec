package com.navercorp.android.selective.livecommerceviewer.zentemex

import android.content.Context
import com.naver.zentemex.DefaultPlayerFactory
import com.naver.zentemex.player.ForwardingPlayer
import com.naver.zentemex.player.Player

/**
 * Every create call returns a fresh forwarding player. The context and arg parameters are not
 * used.
 */
class CalreDexPlayerFactory : Player.Factory {
    override fun create(context: Context, arg: Any?): Player {
        return ForwardingPlayer().apply {
            setSession(DefaultPlayerFactory())
        }
    }
}
