/*
 * Wires the first child of an async-inflated layout to a video controls overlay whenever the
 * object is invoked as a no-argument function.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay.OverlayController
import app.ui.binding.VideoControlsBinding

internal class BindOverlayChildLayout(
    private val layout: AsyncLayout,
    private val fragment: CalreDexViewerFragment,
) :
    Function0<Unit> {
    private fun bindOverlayChild() {
        // With no child at index 0 the method returns quietly, so invoking it too early creates no
        // controller.
        val root = layout.getChildAt(0) ?: return

        val binding = VideoControlsBinding.bind(root)
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The controller is built but not stored; it gets the host fragment and the fragment's
        // current view lifecycle owner.
        OverlayController(binding, fragment.hostFragment, viewLifecycleOwner)
    }

    override operator fun invoke() {
        bindOverlayChild()
    }
}
