/*
 * Waits pipOption milliseconds in a coroutine, then asks the fragment's PiP manager, if it has
 * one, to bind overlay PiP to the full player binder.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class StartPipCoroutine(
    private val pipOption: Long,
    private val fragment: CalreDexViewerFragment,
    private val isVisiblePlayerControlsUI: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(pipOption)
        // If pipManager is null after the wait, nothing is bound. enabled follows whether the
        // player controls UI is visible.
        fragment.pipManager?.bindOverlayPip(
            info = fragment.calreDexViewerFullPlayerBinder,
            enabled = isVisiblePlayerControlsUI
        )
    }
}
