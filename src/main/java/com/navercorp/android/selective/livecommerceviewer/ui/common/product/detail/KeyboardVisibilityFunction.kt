package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to isShowKeyboard; name and "(Z)V" descriptor must stay in step with
 * the controller method.
 */
internal class KeyboardVisibilityFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "isShowKeyboard", "isShowKeyboard(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController))?.isShowKeyboard(visible)
    }
}
