package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to the controller's showGiftButton; the name and "(Z)V" signature
 * strings must track that method if it is renamed.
 */
internal class GiftButtonVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showGiftButton", "showGiftButton(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showGiftButton(visible)
    }
}
