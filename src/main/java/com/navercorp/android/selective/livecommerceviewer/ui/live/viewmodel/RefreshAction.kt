package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

/**
 * Wraps requestExistReport in a plain () -> Unit so callers need no view model reference.
 */
internal class RefreshAction(
    private val viewModel: CalreDexViewerLiveMoreViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestExistReport()
    }
}
