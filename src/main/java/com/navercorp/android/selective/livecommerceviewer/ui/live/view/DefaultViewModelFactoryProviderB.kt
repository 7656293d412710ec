/*
 * Supplies a ViewModel factory on demand: the lazily resolved owner's default factory if the owner
 * has one, otherwise the fragment's own default factory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProviderB(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value here rather than at construction defers resolving the owner until a
        // factory is first requested.
        val activity = owner.value
        return (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
