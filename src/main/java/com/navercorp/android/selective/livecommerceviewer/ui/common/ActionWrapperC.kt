/*
 * Wraps an optional action as a function; invoking it runs the action, or does nothing when null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

internal class ActionWrapperC(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        action?.invoke()
    }
}
