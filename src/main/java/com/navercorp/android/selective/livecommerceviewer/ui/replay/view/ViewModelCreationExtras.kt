/*
 * Acts as a CreationExtras source for ViewModel lookup, falling back from a producer to the owner
 * and finally to empty extras.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelCreationExtras(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * An owner implementing HasDefaultViewModelProviderFactory contributes its
     * defaultViewModelCreationExtras, and any other owner gives CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: (owner.value
                    as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
