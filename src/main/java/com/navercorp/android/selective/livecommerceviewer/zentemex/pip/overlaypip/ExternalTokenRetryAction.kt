/*
 * Wraps a plain callback as a function object; each invocation runs the wrapped action once.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

internal class ExternalTokenRetryAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
