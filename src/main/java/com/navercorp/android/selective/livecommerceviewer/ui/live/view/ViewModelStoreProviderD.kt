/*
 * Wraps a supplier of ViewModelStoreOwner and calls it afresh on every invoke, without caching the
 * owner it returns.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderD(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
