/*
 * Wraps a non-null action as a function object that runs it each time it is invoked.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

internal class ActionWrapperFB(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        action()
    }
}
