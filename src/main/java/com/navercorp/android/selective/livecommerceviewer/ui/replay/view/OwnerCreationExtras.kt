/*
 * Yields the extras handed to ViewModel creation, preferring an explicit producer over the owner's
 * defaults.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtras(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Example: with a null producer and an owner lacking HasDefaultViewModelProviderFactory, both
     * elvis branches fall through to CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: (owner.value
                    as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
