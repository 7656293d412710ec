/*
 * Returns the producer's extras if a producer was passed. Otherwise it falls back to the owner's
 * defaultViewModelCreationExtras when the owner implements HasDefaultViewModelProviderFactory, and
 * finally to CreationExtras.Empty.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
