/*
 * Binds the first child of an async-inflated layout as a replay overlay and stores the resulting
 * controller on the fragment so other code can reach it later.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay.ReplayOverlayController
import app.ui.binding.ReplayOverlayBinding

internal class BindOverlayPlayerLayout(
    private val layout: AsyncLayout,
    private val fragment: CalreDexViewerFragment,
) :
    Function0<Unit> {
    private fun bindOverlayPlayer() {
        val root = layout.getChildAt(0) ?: return

        val binding = ReplayOverlayBinding.bind(root)
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Both this check and the child check return early, so a missing child or a null manager
        // leaves the fragment's current replay controller as it was.
        val flowController =
            fragment.calreDexZenteMexManager ?: return

        fragment.replayOverlayController =
            ReplayOverlayController(binding, fragment.hostFragment, viewLifecycleOwner, flowController)
    }

    override operator fun invoke() {
        bindOverlayPlayer()
    }
}
