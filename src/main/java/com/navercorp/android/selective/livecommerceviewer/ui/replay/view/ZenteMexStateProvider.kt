package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager

/**
 * Fills the sub list with the playback speed options of the given manager.
 */
internal class ZenteMexStateProvider(
    private val fragment: ReplayMoreFragment,
    private val manager: CalreDexZenteMexManager,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Asks the fragment each time it is called, so it reflects the state at the moment of the
        // call.
        return fragment.populateQualityOptions(manager)
    }
}
