/*
 * Wraps the replay view model as a no-argument action that emits the model's reload trigger each
 * time it is invoked.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel

internal class ReplayViewModelRefreshAction(
    private val viewModel: CalreDexViewerReplayViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.emitReloadTrigger()
    }
}
