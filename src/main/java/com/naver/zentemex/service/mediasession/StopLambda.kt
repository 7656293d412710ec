/*
 * A single stateless function that stops whichever player is passed in.
 */
package com.naver.zentemex.service.mediasession

import com.naver.zentemex.player.Player

private object StopLambda {
    fun stopPlayer(player: Player) {
        player.stop()
    }
}
