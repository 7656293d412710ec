/*
 * Adapts onHomeClick on the lounge view model to a no-argument callback, so it can be passed
 * wherever a () -> Unit is expected.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLoungeViewModel

internal class OnClickLoungeLookAroundFunction(private val receiver: CalreDexViewerLoungeViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.onHomeClick()
    }
}
