/*
 * Captures a PlayerError and reports it to a listener through onError when invoked.
 */
package com.naver.zentemex.player

internal class ErrorCallback(private val error: PlayerError) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onError(error)
    }
}
