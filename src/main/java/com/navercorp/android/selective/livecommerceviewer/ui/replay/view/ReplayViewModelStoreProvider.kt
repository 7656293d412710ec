/*
 * Returns the lazily held owner's ViewModelStore, resolving that owner only when a store is first
 * requested.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ReplayViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
