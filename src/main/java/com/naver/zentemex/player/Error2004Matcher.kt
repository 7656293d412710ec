package com.naver.zentemex.player

import com.google.android.exoplayer2.PlaybackException

internal object Error2004Matcher : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        return if (error is PlaybackException) {
            // Matches only PlaybackException errors whose error code is exactly 2004.
            error.errorCode == 2004
        } else {
            false
        }
    }
}
