package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.toException

internal class ErrorRecoveryAction(private val throwable: Throwable) : (Event) -> Unit {
    override fun invoke(e: Event) {
        // A Throwable that is not already a PlayerError is wrapped (its code derived from the cause), so errorRecovery
        // always receives that type.
        val error: PlayerError = when (throwable) {
            is PlayerError -> throwable
            else -> PlayerCode.UNKNOWN.toException(throwable.message, throwable)
        }
        e.errorRecovery(error)
    }
}
