/*
 * Adapts an owner-producing function to a function type, calling the producer anew on every
 * invocation without caching.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProviderSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke()
}
