/*
 * Supplies CreationExtras: the producer's non-null result first, else the store owner's default
 * extras, else an empty set.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasLazy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Returning here early means ownerLazy is never initialized when the producer yields
        // extras.
        extrasProducer?.invoke()?.let { return it }
        // Resolves the lazily created store owner
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
