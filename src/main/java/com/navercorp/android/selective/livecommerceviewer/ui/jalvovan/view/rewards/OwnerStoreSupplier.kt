/*
 * Forwards each invocation to the owner producer, so every call may yield a different owner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
