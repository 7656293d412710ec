/*
 * Turns one fixed report into a no-argument action that submits it through the held view model
 * when invoked.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport

internal class ProductSelectAction(
    private val viewModel: CalreDexViewerLiveMoreViewModel,
    private val report: LiveReport,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitReport(report)
    }
}
