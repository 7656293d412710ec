package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [provider] if it yields any, otherwise the owner's default
 * creation extras, otherwise [CreationExtras.Empty].
 */
class CreationExtrasProviderB(
    private val provider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null provider result wins outright; the owner is resolved only when provider is
        // null.
        return provider?.invoke() ?: run {
            // Forcing the Lazy here resolves the owner on first use, which may be after
            // construction.
            val activity = owner.value
            (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
