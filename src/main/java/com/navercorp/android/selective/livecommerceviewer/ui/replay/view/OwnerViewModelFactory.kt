/*
 * Resolves a ViewModel factory, using the lazy owner's default factory if it implements
 * HasDefaultViewModelProviderFactory and the fragment's otherwise.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Example: an owner that implements only ViewModelStoreOwner makes the cast null, so
     * fragment.defaultViewModelProviderFactory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
