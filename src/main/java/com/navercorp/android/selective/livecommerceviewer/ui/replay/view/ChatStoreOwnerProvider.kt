/*
 * Adapts a producer function into a function object for places that need a supplier of a
 * ViewModelStoreOwner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStoreOwner

class ChatStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation, so a new or different owner may be returned each
     * time.
     */
    override fun invoke() = producer()
}
