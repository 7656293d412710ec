package com.naver.zentemex.player

import com.google.android.exoplayer2.r3_2

internal object Error2004Matcher : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        return if (error is r3_2) {
            // Matches only r3_2 errors whose X is exactly 2004.
            error.X == 2004
        } else {
            false
        }
    }
}
