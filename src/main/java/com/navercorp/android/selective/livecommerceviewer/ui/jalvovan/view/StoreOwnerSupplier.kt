/*
 * Forwards each call to ownerProducer, so the returned owner is whatever the producer gives then.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke()
}
