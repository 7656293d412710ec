package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultFactoryGetterC(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's own default factory; falls back to the fragment's when the owner does
     * not provide one. Resolving lazyOwner here may create the owner.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
