/*
 * Chooses a ViewModelProvider.Factory by first resolving the owner lazy, then preferring its
 * default factory over the fragment's.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DefaultFactoryOwnerLazy(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazily created store owner
        val owner = ownerLazy.value
        // The fragment is consulted only when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
