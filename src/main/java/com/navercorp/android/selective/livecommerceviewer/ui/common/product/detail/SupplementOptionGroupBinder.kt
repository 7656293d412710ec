package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.DetailDisplayOptionGroupInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to bindSupplementOptionGroup; unlike the option group binder it accepts
 * a null list and passes it on unchanged.
 */
internal class SupplementOptionGroupBinder(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "bindSupplementOptionGroup", "bindSupplementOptionGroup(Ljava/util/List;)V", 0), Function1<List<DetailDisplayOptionGroupInfo>?, Unit> {
    override fun invoke(items: List<DetailDisplayOptionGroupInfo>?) {
        ((receiver as CalreDexViewerProductDetailViewController))?.bindSupplementOptionGroup(items)
    }
}
