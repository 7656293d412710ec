/*
 * Exposes the lazily resolved owner's ViewModelStore as a function, and the owner is resolved only
 * when the function is called.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() =
        owner.value.viewModelStore
}
