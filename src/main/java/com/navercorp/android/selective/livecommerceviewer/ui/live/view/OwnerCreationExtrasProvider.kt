/*
 * Resolves the CreationExtras for a ViewModel in three steps: the producer's non-null result, else
 * the owner's defaultViewModelCreationExtras, else CreationExtras.Empty.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = if (extrasProducer != null) {
        // The owner is read only when the producer is absent or yields null, so in that case the
        // Lazy is never forced.
        extrasProducer.invoke()
            ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)
    } else {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
