/*
 * Supplies the ViewModelProvider.Factory: the owner's default factory when the lazily resolved
 * owner offers one, otherwise the fragment's own default factory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value forces the owner on the first call.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerLazy.value.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}
