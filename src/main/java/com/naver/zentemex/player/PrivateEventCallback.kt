/*
 * Binds an action string to optional data, which may be null, and forwards both to onPrivateEvent.
 */
package com.naver.zentemex.player

internal class PrivateEventCallback(
    private val action: String,
    private val data: Any?
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onPrivateEvent(action, data)
    }
}
