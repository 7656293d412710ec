/*
 * Adapts the replay overlay controller to a (Boolean) -> Unit, so it can be passed where a plain
 * function is expected; each call forwards the flag to setHighlightVisible.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

/** Shows or hides the highlight list as the replay's index visibility changes. */
internal class HighlightVisibleFunction(
    private val controller: ReplayOverlayController
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = controller.setHighlightVisible(visible)
}
