/*
 * Forwards each invocation to the given producer and adds no caching or checks of its own.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = producer()
}
