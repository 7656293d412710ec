package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to bindOptionGroup; the descriptor records only java/util/List, so the
 * element type is not checked there.
 */
internal class OptionGroupBinder(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "bindOptionGroup", "bindOptionGroup(Ljava/util/List;)V", 0), Function1<List<CalreDexProductDetailDisplayOptionGroupInfo>, Unit> {
    override fun invoke(items: List<CalreDexProductDetailDisplayOptionGroupInfo>) {
        ((receiver as CalreDexViewerProductDetailViewController))?.bindOptionGroup(items)
    }
}
