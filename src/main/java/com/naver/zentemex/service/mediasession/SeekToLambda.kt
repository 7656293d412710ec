/*
 * Keeps a fixed position so a later call seeks the given player there.
 */
package com.naver.zentemex.service.mediasession

import com.naver.zentemex.player.Player

private class SeekToLambda(val position: Long) {
    fun seekTo(player: Player) {
        player.seekTo(position)
    }
}
