package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.player.ZenteMexException

internal class ErrorRecoveryAction(private val throwable: Throwable) : (Event) -> Unit {
    override fun invoke(e: Event) {
        // A Throwable that is not already a ZenteMexException is wrapped, so errorRecovery
        // always receives that type.
        val error: ZenteMexException = when (throwable) {
            is ZenteMexException -> throwable
            else -> ZenteMexException.ofThrowable(throwable)
        }
        e.errorRecovery(error)
    }
}
