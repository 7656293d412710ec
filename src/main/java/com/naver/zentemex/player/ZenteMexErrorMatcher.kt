package com.naver.zentemex.player

internal object ZenteMexErrorMatcher : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean {
        // Subclasses of PlayerError also match.
        return error is PlayerError
    }
}
