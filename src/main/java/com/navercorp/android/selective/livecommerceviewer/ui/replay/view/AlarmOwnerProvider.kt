/*
 * Each call runs ownerProducer again, so the ViewModelStoreOwner it returns is not cached here.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelStoreOwner

class AlarmOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
