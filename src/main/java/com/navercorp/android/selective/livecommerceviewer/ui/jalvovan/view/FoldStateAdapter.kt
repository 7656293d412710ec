package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import kotlin.jvm.internal.FunctionReference

// Bound reference to CalreDexViewerJalvoVanViewController.foldAndUnfoldDescription
internal class FoldStateAdapter(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    CalreDexViewerJalvoVanViewController::class.java,
    "foldAndUnfoldDescription",
    "foldAndUnfoldDescription(Z)V",
    0
), (Boolean) -> Unit {
    /**
     * Receiver must be a CalreDexViewerJalvoVanViewController; any other receiver, including
     * null, fails the cast at call time.
     */
    fun applyFoldState(parameter: Boolean) {
        (receiver as CalreDexViewerJalvoVanViewController).foldAndUnfoldDescription(parameter)
    }

    /**
     * Arity 1 and the "(Z)V" signature above must stay in step with this single Boolean parameter.
     */
    override fun invoke(parameter: Boolean) {
        applyFoldState(parameter)
    }
}
