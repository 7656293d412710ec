package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.fragment.app.o0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import p0.a_2

class CreationExtrasProvider(
    private val extrasProducer: (() -> a_2?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> a_2 {
    /**
     * Extras from the producer win. Only when there is no producer, or it returns null, are the
     * owner's defaults used.
     */
    override fun invoke(): a_2 {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        val storeOwner = o0_2.b(ownerLazy)
        // An owner without a default factory falls back to a_2.a_3.b.
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: a_2.a_3.b
    }
}
