/*
 * A message target that ignores every message type and payload passed in.
 */
package com.naver.zentemex.player

import com.google.android.exoplayer2.PlayerMessage

internal object NoOpMessageListener : PlayerMessage.Target {
    override fun handleMessage(messageType: Int, message: Any?) {
        // do nothing
    }
}
