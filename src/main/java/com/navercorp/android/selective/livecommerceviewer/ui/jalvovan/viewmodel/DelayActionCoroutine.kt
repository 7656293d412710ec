package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs the action after the delay, only if the page is still selected.
internal class DelayActionCoroutine(
    private val delayMillis: Long,
    private val viewModel: CalreDexViewerJalvoVanRewardsViewModel,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Page selection is checked once, after the delay. If the page was deselected meanwhile, the
     * action is skipped, not rescheduled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        if (viewModel.viewerModel.isPageSelected.value == true) {
            action()
        }
    }
}
