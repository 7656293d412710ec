/*
 * Binds one argument to an action so it runs as a no-argument function.
 */
package com.naver.zentemex.player

internal class ArgInvokeAction<T>(
    private val action: (T) -> Unit,
    private val argument: T
) : () -> Unit {
    override fun invoke() {
        action(argument)
    }
}
