/*
 * Picks the ViewModelProvider.Factory for a ViewModel. It prefers the owner's default factory and
 * falls back to the given fragment's default factory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value as? HasDefaultViewModelProviderFactory
        // If the owner does not implement HasDefaultViewModelProviderFactory, the safe cast gives
        // null, so the fragment's factory is returned.
        return storeOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
