package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductOptionCompleteInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to bindOptionComplete; the descriptor names a raw List, so only the
 * Kotlin type fixes CalreDexProductOptionCompleteInfo elements.
 */
internal class OptionCompleteBinder(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "bindOptionComplete", "bindOptionComplete(Ljava/util/List;)V", 0), Function1<List<CalreDexProductOptionCompleteInfo>, Unit> {
    override fun invoke(complete: List<CalreDexProductOptionCompleteInfo>) {
        ((receiver as CalreDexViewerProductDetailViewController))?.bindOptionComplete(complete)
    }
}
