/*
 * Function object that calls the wrapped owner producer again on each invocation, caching nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
