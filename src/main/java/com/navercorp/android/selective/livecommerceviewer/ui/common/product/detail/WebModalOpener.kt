package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to openWebModal, passing the path string through unchanged.
 */
internal class WebModalOpener(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "openWebModal", "openWebModal(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(path: String) {
        ((receiver as CalreDexViewerProductDetailViewController))?.openWebModal(path)
    }
}
