/*
 * Supplies CreationExtras for ViewModel creation from the first available of three sources, ending
 * with an empty set.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasFactory(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null producer wins outright and the owner is never resolved; otherwise the owner's
     * default extras are used, or CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: (owner.value
                as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
