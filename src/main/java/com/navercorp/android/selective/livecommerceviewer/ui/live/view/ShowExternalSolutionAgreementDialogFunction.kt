package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.solution.ShoppingLiveViewerSolutionAgreementRequestInfo

/**
 * Adapts showExternalSolutionAgreementDialog on the fragment to a callback taking the request
 * info, forwarding it unchanged.
 */
internal class ShowExternalSolutionAgreementDialogFunction(private val receiver: CalreDexViewerFragment) :
    (ShoppingLiveViewerSolutionAgreementRequestInfo) -> Unit {
    override fun invoke(p0: ShoppingLiveViewerSolutionAgreementRequestInfo) {
        receiver.showExternalSolutionAgreementDialog(p0)
    }
}
