/*
 * Runs a block and returns null on any Throwable; noOp is a Cancellable that does nothing.
 */
package com.naver.zentemex.utils

/**
 * run the functions safely
 *
 */
inline fun <R> runCatchingOrNull(block: () -> R): R? {
    return try {
        block()
    } catch (cause: Throwable) {
        null
    }
}

val noOp: Cancellable = object : Cancellable {
    override fun cancel() = Unit
}
