/*
 * Returns the default ViewModel factory of a lazily resolved owner when it offers one, or else the
 * given fragment's default factory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * owner.value is read on each call, so the owner must be resolvable whenever the factory is
     * requested.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.value.let { owner ->
            owner as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
