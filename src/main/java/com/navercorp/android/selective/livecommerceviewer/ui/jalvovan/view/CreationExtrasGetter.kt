/*
 * Supplies ViewModel CreationExtras through a no-argument function call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Tries the given producer first, then the owner's default extras when it implements
        // HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty; reading
        // lazyOwner.value here initializes the owner on first use.
        return extrasProducer?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
