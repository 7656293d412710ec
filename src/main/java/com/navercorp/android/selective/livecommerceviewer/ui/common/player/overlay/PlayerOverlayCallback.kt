/*
 * Answers the overlay layout's Listener for a replay, reading the request and the player view
 * model through the controller.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomOverlayLayout

/**
 * The replay overlay's rules: a replay has no next item, no chat input on the overlay and no
 * agreement the overlay waits for.
 */
internal class PlayerOverlayCallback(
    private val controller: ReplayOverlayController
) : CalreDexCustomOverlayLayout.Listener {

    /**
     * Only shows the controls.
     */
    override fun onPlayControlClick() = controller.playerViewModel.showControls()

    /**
     * Always true, so taps are never held back for an agreement.
     */
    override fun isAgreementChecked(): Boolean = true

    /**
     * Always false, so every tap goes on to toggle the overlay.
     */
    override fun dismissChatIfShowing(): Boolean = false

    override fun getRequestInfo(): CalreDexViewerRequestInfo = controller.playerViewModel.requestInfo
}
