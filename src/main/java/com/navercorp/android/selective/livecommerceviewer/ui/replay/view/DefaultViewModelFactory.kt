/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner, using the fragment's
 * default factory as the fallback.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DefaultViewModelFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        owner.value.let {
            // If the resolved owner does not implement HasDefaultViewModelProviderFactory, the as?
            // cast gives null and the elvis falls back to the fragment's factory.
            it as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
