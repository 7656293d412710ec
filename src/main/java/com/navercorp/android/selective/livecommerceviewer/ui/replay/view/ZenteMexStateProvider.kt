package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager

/**
 * Reports the player state of the given manager through the replay fragment.
 */
internal class ZenteMexStateProvider(
    private val fragment: ReplayViewerFragment,
    private val manager: CalreDexZenteMexManager,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Asks the fragment each time it is called, so it reflects the state at the moment of the
        // call.
        return fragment.isPlayerReady(manager)
    }
}
