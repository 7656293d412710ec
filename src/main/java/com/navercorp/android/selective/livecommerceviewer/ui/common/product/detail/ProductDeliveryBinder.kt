package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to bindProductDelivery; the descriptor names a raw List, matching the
 * controller method's signature.
 */
internal class ProductDeliveryBinder(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "bindProductDelivery", "bindProductDelivery(Ljava/util/List;)V", 0), Function1<List<CalreDexViewerProductDetailDeliveryInfo>, Unit> {
    override fun invoke(items: List<CalreDexViewerProductDetailDeliveryInfo>) {
        ((receiver as CalreDexViewerProductDetailViewController))?.bindProductDelivery(items)
    }
}
