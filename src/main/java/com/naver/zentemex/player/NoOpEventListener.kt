/*
 * A message sender that drops every message it is given.
 */
package com.naver.zentemex.player

import com.google.android.exoplayer2.PlayerMessage

internal object NoOpEventListener : PlayerMessage.Sender {
    override fun sendMessage(it: PlayerMessage) {
        // do nothing
    }
}
