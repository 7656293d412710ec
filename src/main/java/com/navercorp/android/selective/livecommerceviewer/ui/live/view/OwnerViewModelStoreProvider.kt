/*
 * Supplies the ViewModelStore of the lazily resolved owner. The owner is resolved on the first
 * call rather than at construction, and the Lazy reuses it after that.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return owner.value
            .viewModelStore
    }
}
