/*
 * Wraps the controller's setHighlightEnabled as a (Boolean) -> Unit, so it can be passed as a
 * plain function.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

/** Shows the highlight button only when the replay has highlights. */
internal class SetHighlightVisibilityFunction(
    private val controller: ReplayOverlayController
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = controller.setHighlightEnabled(enabled)
}
