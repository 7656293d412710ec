/*
 * A fun interface, so a two-parameter Kotlin lambda converts to it.
 */
package functions

/**
 * A two-argument callback for Java callers, such as `Focus.runTask`.
 */
fun interface Task<A, B> {
    fun run(first: A, second: B)
}
