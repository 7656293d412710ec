/*
 * Helpers that walk a throwable's cause chain, starting at the throwable itself and following
 * cause until it is null. anyCause and findExoPlayerException build on the two generic searches.
 * rootCause and causeChain return the chain's last element and the whole chain.
 */
package com.naver.zentemex.player

import com.google.android.exoplayer2.ExoPlaybackException

internal fun Throwable.anyCause(transform: (Throwable) -> Boolean): Boolean {
    return firstCauseOrNull(transform) != null
}

/**
 * Tests this first, then each cause in turn, and returns the first match or null.
 */
internal fun Throwable.firstCauseOrNull(transform: (Throwable) -> Boolean): Throwable? {
    var current: Throwable? = this
    while (current != null) {
        if (transform(current)) {
            return current
        }
        current = current.cause
    }
    return null
}

internal fun <R> Throwable.firstNonNullCauseResult(transform: (Throwable) -> R?): R? {
    var current: Throwable? = this
    do {
        // The do-while tests this throwable before moving on. The loop condition advances current
        // to its cause and stops at null. Example: for A caused by B, a transform giving null for
        // A and "x" for B returns "x".
        val result = transform(current!!)
        if (result != null) {
            return result
        }
    } while (current!!.cause.also { current = it } != null)
    return null
}

/**
 * 실제 원인이된 [ExoPlaybackException]를 확인한다.
 * 코드를 지정하여 필터링 할수도있다.
 */
internal fun Throwable.findExoPlayerException(errorCode: Int = -1): ExoPlaybackException? =
    firstNonNullCauseResult {
        // An errorCode of -1 matches any ExoPlaybackException regardless of its type.
        if (it is ExoPlaybackException && (errorCode == -1 || errorCode == it.type)) {
            it
        } else {
            null
        }
    }

/**
 * 원인체인의 끝에있는 예외를 확인한다.
 */
internal val Throwable.rootCause: Throwable
    get() {
        var current: Throwable = this
        // A throwable with no cause is its own root.
        while (current.cause != null) {
            current = current.cause!!
        }
        return current
    }

/**
 * 원인체인에 있는 모든 예외들을 List로 반환한다.
 */
internal val Throwable.causeChain: List<Throwable>
    get() = mutableListOf<Throwable>().also { list ->
        var current: Throwable? = this
        // Example: A caused by B yields [A, B].
        while (current != null) {
            list.add(current)
            current = current.cause
        }
    }
