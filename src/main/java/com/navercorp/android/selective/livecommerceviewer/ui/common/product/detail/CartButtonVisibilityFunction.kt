package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to the controller's showCartButton; the string "showCartButton(Z)V"
 * must keep matching that method's name and JVM signature.
 */
internal class CartButtonVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showCartButton", "showCartButton(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showCartButton(visible)
    }
}
