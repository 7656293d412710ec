package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to bindSupplementOptionGroup; unlike the option group binder it accepts
 * a null list and passes it on unchanged.
 */
internal class SupplementOptionGroupBinder(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "bindSupplementOptionGroup", "bindSupplementOptionGroup(Ljava/util/List;)V", 0), Function1<List<CalreDexProductDetailDisplayOptionGroupInfo>?, Unit> {
    override fun invoke(items: List<CalreDexProductDetailDisplayOptionGroupInfo>?) {
        ((receiver as CalreDexViewerProductDetailViewController))?.bindSupplementOptionGroup(items)
    }
}
