/*
 * Wires the first child of an async-inflated layout to a seek bar overlay and creates a presenter
 * for it each time the object is invoked.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay.PlayerOverlayPresenter
import app.ui.binding.SeekBarOverlayBinding

internal class BindOverlayFragmentLayout(
    private val layout: AsyncLayout,
    private val fragment: CalreDexViewerFragment,
) :
    Function0<Unit> {
    private fun bindOverlayFragment() {
        // With no child at index 0 the method returns and no presenter is created.
        val root = layout.getChildAt(0) ?: return

        val binding = SeekBarOverlayBinding.bind(root)
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The presenter receives the fragment itself rather than its host fragment.
        PlayerOverlayPresenter(binding, fragment, viewLifecycleOwner)
    }

    override operator fun invoke() {
        bindOverlayFragment()
    }
}
