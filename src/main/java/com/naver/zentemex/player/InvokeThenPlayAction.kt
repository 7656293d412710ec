package com.naver.zentemex.player

import com.google.android.exoplayer2.PlayerMessage

internal class InvokeThenPlayAction(
    private val action: () -> Unit,
    private val message: PlayerMessage
) : () -> Unit {
    /**
     * The action runs before markAsProcessed(true) is called on the message. If the action throws, it is not
     * called.
     */
    override fun invoke() {
        action()
        message.markAsProcessed(true)
    }
}
