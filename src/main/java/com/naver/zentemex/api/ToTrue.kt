/*
 * Maps any loaded GpopOptions to true and discards the options themselves.
 */
package com.naver.zentemex.api

import io.reactivex.functions.Function

internal object ToTrue : Function<GpopOptions, Boolean> {
    override fun apply(t: GpopOptions): Boolean = true
}
