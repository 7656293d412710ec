/*
 * Supplies CreationExtras from the explicit producer when one is given; otherwise from the lazy
 * owner's default extras, or CreationExtras.Empty. The owner is only resolved when the producer is
 * null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
