/*
 * Holds one PlayerError and hands it to each listener's onError when invoked.
 */
package com.naver.zentemex.player

internal class ErrorAction(private val error: PlayerError) :
    (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onError(error)
    }
}
