package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import kotlin.jvm.internal.FunctionReferenceImpl
import solution.ShoppingLiveViewerSolutionAgreementRequestInfo

/**
 * Bound reference to CalreDexViewerFragment.showExternalSolutionAgreementDialog taking one
 * agreement request info.
 */
internal class AgreementDialogShower(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CalreDexViewerFragment::class.java,
    "showExternalSolutionAgreementDialog",
    "showExternalSolutionAgreementDialog(Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/solution/ShoppingLiveViewerSolutionAgreementRequestInfo;)V",
    0
), (ShoppingLiveViewerSolutionAgreementRequestInfo) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(p: ShoppingLiveViewerSolutionAgreementRequestInfo) {
        (this.receiver as CalreDexViewerFragment).showExternalSolutionAgreementDialog(p)
    }
}
