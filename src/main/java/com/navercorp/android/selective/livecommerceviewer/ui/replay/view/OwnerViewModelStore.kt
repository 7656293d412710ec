/*
 * Returns the ViewModelStore of the Lazy owner when called, so the owner is not resolved until a
 * store is requested.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() =
        owner.value.viewModelStore
}
