package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.player.Player

internal object ApplicationProvider : () -> Application {

    /**
     * Player.player is read on every call, and nothing is cached here.
     */
    override fun invoke(): Application = Player.player.application
}
