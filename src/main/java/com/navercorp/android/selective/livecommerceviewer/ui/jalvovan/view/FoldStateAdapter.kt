package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

// Bound to CalreDexViewerJalvoVanViewController.foldAndUnfoldDescription
internal class FoldStateAdapter(private val receiver: Any?) : (Boolean) -> Unit {
    /**
     * Receiver must be a CalreDexViewerJalvoVanViewController; any other receiver, including
     * null, fails the cast at call time.
     */
    fun applyFoldState(parameter: Boolean) {
        (receiver as CalreDexViewerJalvoVanViewController).foldAndUnfoldDescription(parameter)
    }

    override fun invoke(parameter: Boolean) {
        applyFoldState(parameter)
    }
}
