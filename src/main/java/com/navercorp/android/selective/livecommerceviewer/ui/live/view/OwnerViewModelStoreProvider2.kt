/*
 * Returns the ViewModelStore of a lazily supplied owner, and only touches the Lazy when invoked,
 * never at construction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider2(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    // owner.value resolves the lazily produced owner
    override fun invoke(): ViewModelStore = owner.value
        .viewModelStore
}
