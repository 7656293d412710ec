package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to setPaddingTvCartLeftAndTvGiftRight; "(I)V" means one Int argument
 * and no return value.
 */
internal class CartGiftPaddingFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "setPaddingTvCartLeftAndTvGiftRight", "setPaddingTvCartLeftAndTvGiftRight(I)V", 0), Function1<Int, Unit> {
    override fun invoke(padding: Int) {
        ((receiver as CalreDexViewerProductDetailViewController))?.setPaddingTvCartLeftAndTvGiftRight(padding)
    }
}
