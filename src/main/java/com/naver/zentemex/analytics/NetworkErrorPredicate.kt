package com.naver.zentemex.analytics

import com.google.android.exoplayer2.upstream.h0_2

internal object NetworkErrorPredicate : (Throwable) -> Boolean {
    /**
     * Only h0_2.f_2 counts; every other Throwable gives false.
     */
    override fun invoke(it: Throwable): Boolean = when (it) {
        is h0_2.f_2 -> true
        else -> false
    }
}
