/*
 * Defines how an error becomes a recovery decision. handle receives the throwable, track, attempt
 * count and player, and returns a Result typed by a TYPE_ constant, or null. The companion
 * factories build the common results.
 */
package com.naver.zentemex.player

import com.naver.zentemex.PlaybackFeature

interface RecoveryHandler {

    /**
     * type holds a TYPE_ constant. The other fields default to no delay, no surface invalidation,
     * no denied features and no extras. Extras can only be set through this constructor.
     */
    data class Result @JvmOverloads constructor(
        val type: Int,
        val delayMs: Long = 0L,
        val invalidateSurface: Boolean = false,
        val deniedFeatures: Set<PlaybackFeature> = emptySet(),
        val extras: Map<String, Any> = emptyMap()
    )

    @Retention(AnnotationRetention.SOURCE)
    annotation class RecoveryMarker

    /**
     * Returns the recovery result for [throwable], or null.
     */
    fun handle(
        throwable: Throwable,
        track: Int,
        attempt: Long,
        playback: PlayerApi
    ): Result?

    companion object {
        // TYPE_NONE has no factory and is built as Result(TYPE_NONE).
        const val TYPE_NONE = 0
        const val TYPE_RETRY = 1
        const val TYPE_FALLBACK = 2
        const val TYPE_ERROR = 3

        fun error(): Result = Result(TYPE_ERROR)

        @JvmOverloads
        fun fallback(
            delayMs: Long = 0L,
            invalidateSurface: Boolean = false,
            deniedFeatures: Set<PlaybackFeature> = emptySet()
        ): Result = Result(TYPE_FALLBACK, delayMs, invalidateSurface, deniedFeatures)

        // retry takes the same optional arguments as fallback and differs from it only in type.
        @JvmOverloads
        fun retry(
            delayMs: Long = 0L,
            invalidateSurface: Boolean = false,
            deniedFeatures: Set<PlaybackFeature> = emptySet()
        ): Result = Result(TYPE_RETRY, delayMs, invalidateSurface, deniedFeatures)
    }
}
