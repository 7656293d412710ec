/*
 * Produces CreationExtras by trying a caller-supplied producer, then the lazily resolved owner's
 * defaults, then CreationExtras.Empty.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class FallbackCreationExtras(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The producer returns a non-null value, so whenever a producer is passed, this call does not
     * read owner.value at all.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: (owner.value
                    as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
