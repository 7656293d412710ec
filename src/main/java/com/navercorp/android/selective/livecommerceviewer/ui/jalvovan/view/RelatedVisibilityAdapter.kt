package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

// Bound to CalreDexViewerJalvoVanViewController.setRelatedLiveVisibility
internal class RelatedVisibilityAdapter(private val receiver: Any?) : (Boolean) -> Unit {
    /**
     * Receiver must be a CalreDexViewerJalvoVanViewController; any other receiver, including
     * null, fails the cast at call time.
     */
    fun applyRelatedLiveVisibility(parameter: Boolean) {
        (receiver as CalreDexViewerJalvoVanViewController).setRelatedLiveVisibility(parameter)
    }

    override fun invoke(parameter: Boolean) {
        applyRelatedLiveVisibility(parameter)
    }
}
