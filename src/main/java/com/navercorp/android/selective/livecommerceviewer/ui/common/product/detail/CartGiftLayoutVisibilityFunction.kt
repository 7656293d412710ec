package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to showLayoutCartGift; the descriptor strings must match that
 * controller method exactly.
 */
internal class CartGiftLayoutVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showLayoutCartGift", "showLayoutCartGift(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showLayoutCartGift(visible)
    }
}
