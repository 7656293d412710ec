package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import kotlin.jvm.internal.FunctionReference

// Bound reference to CalreDexViewerJalvoVanViewController.setRelatedLiveVisibility
internal class RelatedVisibilityAdapter(
    receiver: Any?
) : FunctionReference(
    1,
    receiver,
    CalreDexViewerJalvoVanViewController::class.java,
    "setRelatedLiveVisibility",
    "setRelatedLiveVisibility(Z)V",
    0
), (Boolean) -> Unit {
    /**
     * Receiver must be a CalreDexViewerJalvoVanViewController; any other receiver, including
     * null, fails the cast at call time.
     */
    fun applyRelatedLiveVisibility(parameter: Boolean) {
        (receiver as CalreDexViewerJalvoVanViewController).setRelatedLiveVisibility(parameter)
    }

    /**
     * Arity 1 and the "(Z)V" signature above must stay in step with this single Boolean parameter,
     * or reflection on this reference breaks.
     */
    override fun invoke(parameter: Boolean) {
        applyRelatedLiveVisibility(parameter)
    }
}
