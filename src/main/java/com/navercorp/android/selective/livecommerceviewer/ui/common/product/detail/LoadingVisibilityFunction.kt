package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to showLoading; the name and "(Z)V" descriptor must match.
 */
internal class LoadingVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showLoading", "showLoading(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showLoading(visible)
    }
}
