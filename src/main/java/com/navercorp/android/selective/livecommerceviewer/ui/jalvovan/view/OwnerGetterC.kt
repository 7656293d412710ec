package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerGetterC<T>(
    private val ownerProducer: () -> T
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    /**
     * Unchecked cast: throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
