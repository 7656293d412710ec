/*
 * Resolves CreationExtras in a fixed order: producer result, then default extras of the store
 * owner, then CreationExtras.Empty.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasOwnerLazy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a null result falls through; otherwise the owner lazy stays
        // untouched.
        extrasProducer?.invoke()?.let { return it }
        // Resolves the lazily created store owner
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
