/*
 * Closes a resource after a block without letting a close error hide the block's error: use
 * records and rethrows any throwable, then closeFinally closes and attaches a close failure as
 * suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.closeable

import kotlin.internal.InlineOnly

@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(exception: Throwable?) {
    when {
        this == null -> {}
        // With no earlier failure, a close exception propagates itself.
        exception == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                exception.addSuppressed(closeException)
            }
    }
}

@InlineOnly
@SinceKotlin("1.2")
private inline fun <T : AutoCloseable, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeFinally(exception)
    }
}
