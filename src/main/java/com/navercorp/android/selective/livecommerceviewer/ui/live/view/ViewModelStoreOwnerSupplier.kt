/*
 * Delegates each call to the stored producer and returns whatever ViewModelStoreOwner it yields,
 * without caching it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
