package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to enableLayoutPurchase; name and "(Z)V" descriptor must match the
 * controller method.
 */
internal class PurchaseLayoutEnableFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "enableLayoutPurchase", "enableLayoutPurchase(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.enableLayoutPurchase(state)
    }
}
