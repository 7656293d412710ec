/*
 * Recovers HTTP errors in an RxJava Single chain as a (status code, body) pair so error responses
 * can be read; any other error is re-emitted unchanged.
 */
package com.naver.zentemex.api

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ErrorToResultMapper : Function<Throwable, SingleSource<out Pair<Int, String>>> {
    override fun apply(
        e: Throwable
    ): SingleSource<out Pair<Int, String>> {
        return if (e is HttpException) {
            Single.just(e.code to e.body)
        } else {
            Single.error<Pair<Int, String>>(e)
        }
    }
}
