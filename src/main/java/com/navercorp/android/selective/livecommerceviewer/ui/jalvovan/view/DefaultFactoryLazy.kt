/*
 * Picks the ViewModelProvider.Factory: the store owner's default factory when it offers one, else
 * the fragment's own default factory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DefaultFactoryLazy(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazily created store owner
        val owner = ownerLazy.value
        // Owners without HasDefaultViewModelProviderFactory yield null from the safe cast,
        // selecting the fragment branch.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
