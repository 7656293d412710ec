/*
 * Supplies CreationExtras for building a view model. The producer's extras win when a producer
 * exists and returns non-null; otherwise the extras come from the lazily resolved store owner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The owner is resolved only here, so a producer that returns extras never forces the
        // Lazy.
        val storeOwner = ownerLazy.value
        // An owner without a default factory falls back to CreationExtras.Empty.
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
