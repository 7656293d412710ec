/*
 * RxJava error mapper that turns any Throwable into false, whatever its type.
 */
package com.naver.zentemex.api

import io.reactivex.functions.Function

internal object FalseOnError : Function<Throwable, Boolean> {
    override fun apply(t: Throwable): Boolean = false
}
