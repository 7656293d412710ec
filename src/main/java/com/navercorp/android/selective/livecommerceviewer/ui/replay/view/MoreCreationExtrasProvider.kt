/*
 * Supplies the CreationExtras used to build a view model, shaped as a no-argument function.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MoreCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * The Lazy owner is only read when extrasProducer is null or returns null, so a caller that
     * passes extras never forces the owner to resolve.
     */
    override fun invoke(): CreationExtras {
        // Explicit extras win, then the owner's defaults, then empty extras.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
