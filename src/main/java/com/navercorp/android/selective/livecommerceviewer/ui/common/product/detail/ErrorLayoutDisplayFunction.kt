package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.display.ShoppingLiveProductApiErrorInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to showErrorLayout; the descriptor carries the full class path of
 * ShoppingLiveProductApiErrorInfo and must change if that class moves.
 */
internal class ErrorLayoutDisplayFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showErrorLayout", "showErrorLayout(Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/product/detail/display/ShoppingLiveProductApiErrorInfo;)V", 0), Function1<ShoppingLiveProductApiErrorInfo, Unit> {
    override fun invoke(codeInfo: ShoppingLiveProductApiErrorInfo) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showErrorLayout(codeInfo)
    }
}
