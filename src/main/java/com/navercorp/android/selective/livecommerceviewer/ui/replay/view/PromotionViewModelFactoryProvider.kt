/*
 * Gives the ViewModelProvider.Factory for view model creation as a callable, keeping the owner
 * behind a Lazy.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PromotionViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * The owner is resolved on the first invoke, and a failed cast to
     * HasDefaultViewModelProviderFactory hands the choice to the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Falls back to the fragment's factory when the owner has none.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
