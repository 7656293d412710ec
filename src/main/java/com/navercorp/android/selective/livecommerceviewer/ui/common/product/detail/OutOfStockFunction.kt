package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to onChangeOutOfStock; the "(Z)V" descriptor must track the controller
 * method's Boolean parameter.
 */
internal class OutOfStockFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "onChangeOutOfStock", "onChangeOutOfStock(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.onChangeOutOfStock(state)
    }
}
