/*
 * Supplies the ViewModelStore of an owner that is created lazily. The owner is resolved only when
 * a store is first asked for, and later calls reuse that same owner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ChatViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Forces the Lazy owner on first call, so the owner must be creatable by then.
     */
    override fun invoke() =
        owner.value.viewModelStore
}
