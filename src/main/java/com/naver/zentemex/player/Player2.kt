/*
 * Default error handling reports the error, emits ErrorOccurred, then returns the state to IDLE.
 */
package com.naver.zentemex.player

interface Player2 : PlayerApi {

    fun handleError(throwable: Throwable) {
        notifyError(throwable)
        frameListener?.invoke(PlayerApiEvent.ErrorOccurred(throwable))
        changeState(PlayerApi.PlayerState.IDLE)
    }
}
