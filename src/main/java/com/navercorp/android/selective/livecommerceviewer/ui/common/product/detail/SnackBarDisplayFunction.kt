package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable reference to showSnackBar; the descriptor string spells out the full class path,
 * so moving CalreDexViewerSnackBarInfo means updating it.
 */
internal class SnackBarDisplayFunction(owner: Any?) :
    FunctionReferenceImpl(1, owner, CalreDexViewerProductDetailViewController::class.java, "showSnackBar", "showSnackBar(Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/CalreDexViewerSnackBarInfo;)V", 0), Function1<CalreDexViewerSnackBarInfo, Unit> {
    override fun invoke(snackBar: CalreDexViewerSnackBarInfo) {
        ((receiver as CalreDexViewerProductDetailViewController))?.showSnackBar(snackBar)
    }
}
