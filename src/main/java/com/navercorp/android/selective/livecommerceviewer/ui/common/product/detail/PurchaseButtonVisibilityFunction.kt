package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to showPurchaseButton; the name and "(Z)V" signature strings must stay
 * in step with the controller method.
 */
internal class PurchaseButtonVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showPurchaseButton", "showPurchaseButton(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showPurchaseButton(visible)
    }
}
