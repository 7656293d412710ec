/*
 * Delegates to the wrapped producer on each call without caching, so results may differ between
 * calls.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStoreOwner

class StoreProviderHolder(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = producer()
}
