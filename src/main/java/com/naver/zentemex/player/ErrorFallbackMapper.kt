/*
 * Rx recovery function that ignores the throwable it receives and returns the Media given at
 * construction.
 */
package com.naver.zentemex.player

import com.naver.zentemex.Media
import io.reactivex.functions.Function

internal class ErrorFallbackMapper<T, R>(private val media: Media) : Function<Throwable, Media> {
    override fun apply(error: Throwable) = media
}
