package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetterC(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Forces lazyOwner on first call; every later call reads the same owner's store.
     */
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
