/*
 * Reads the ViewModelStore from a lazily resolved owner each time it is invoked, not at
 * construction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreHolderProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() =
        owner.value.viewModelStore
}
