/*
 * Adapts a no-argument callback to the (Unit) -> Unit function type and ignores the argument.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

internal class UnitCallbackAdapter(private val callback: () -> Unit) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        callback.invoke()
    }
}
