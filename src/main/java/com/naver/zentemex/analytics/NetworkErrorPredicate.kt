package com.naver.zentemex.analytics

import com.google.android.exoplayer2.upstream.HttpDataSource

internal object NetworkErrorPredicate : (Throwable) -> Boolean {
    /**
     * Only HttpDataSource.HttpDataSourceException counts; every other Throwable gives false.
     */
    override fun invoke(it: Throwable): Boolean = when (it) {
        is HttpDataSource.HttpDataSourceException -> true
        else -> false
    }
}
