package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import model.LiveSolution as ShoppingLiveViewerSolutionAgreementRequestInfo

/**
 * Bound reference to CalreDexViewerFragment.showLiveSolution taking one agreement request
 * info.
 */
internal class AgreementDialogShower(private val receiver: Any?) : (ShoppingLiveViewerSolutionAgreementRequestInfo) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(solution: ShoppingLiveViewerSolutionAgreementRequestInfo) {
        (receiver as CalreDexViewerFragment).showLiveSolution(solution)
    }
}
