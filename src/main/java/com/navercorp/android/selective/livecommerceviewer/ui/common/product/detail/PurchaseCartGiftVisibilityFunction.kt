package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to setVisibilityPurchaseCartGift; name and "(Z)V" descriptor must track
 * that controller method.
 */
internal class PurchaseCartGiftVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "setVisibilityPurchaseCartGift", "setVisibilityPurchaseCartGift(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.setVisibilityPurchaseCartGift(visible)
    }
}
