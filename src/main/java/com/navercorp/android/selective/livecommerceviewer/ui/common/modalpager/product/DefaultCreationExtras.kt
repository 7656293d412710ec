/*
 * Supplies CreationExtras as a function object, so whoever calls it gets them fresh on each call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras if any, otherwise the owner's default extras, otherwise empty extras.
class DefaultCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerProducer: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through to the owner.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The owner is read only when no extras came from the producer, so a not-yet-initialized
        // Lazy owner stays untouched otherwise.
        val owner = ownerProducer.value
        return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
