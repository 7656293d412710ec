package com.naver.zentemex.player

import com.google.android.exoplayer2.n3_2

internal object SyncByteErrorMatcher : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        // Null messages and non-n3_2 errors both yield false.
        return (if (error is n3_2) {
            error.message?.contains("sync byte")
        } else {
            false
        }) ?: false
    }
}
