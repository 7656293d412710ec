package com.naver.zentemex.player

import com.google.android.exoplayer2.ParserException

internal object SyncByteErrorMatcher : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        // Null messages and non-ParserException errors both yield false.
        return (if (error is ParserException) {
            error.message?.contains("sync byte")
        } else {
            false
        }) ?: false
    }
}
