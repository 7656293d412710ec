package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import model.LiveSolution as ShoppingLiveViewerSolutionAgreementRequestInfo

/**
 * Adapts showLiveSolution on the fragment to a callback taking the request
 * info, forwarding it unchanged.
 */
internal class ShowExternalSolutionAgreementDialogFunction(private val receiver: CalreDexViewerFragment) :
    (ShoppingLiveViewerSolutionAgreementRequestInfo) -> Unit {
    override fun invoke(solution: ShoppingLiveViewerSolutionAgreementRequestInfo) {
        receiver.showLiveSolution(solution)
    }
}
