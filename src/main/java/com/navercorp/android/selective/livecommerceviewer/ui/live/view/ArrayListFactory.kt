/*
 * Returns a new, empty mutable ArrayList of views on every invocation.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View

internal object ArrayListFactory : () -> List<View> {

    override fun invoke(): List<View> = ArrayList()
}
