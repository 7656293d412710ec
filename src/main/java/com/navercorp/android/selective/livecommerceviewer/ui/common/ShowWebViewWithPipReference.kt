/*
 * Wraps a viewer fragment as a plain one-argument function, so it can be passed wherever a
 * web-view request callback is expected. Each request is forwarded to the fragment's web view with
 * PiP.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo

/**
 * Holds the fragment strongly, so this callback must not outlive the fragment it forwards to.
 */
internal class ShowWebViewWithPipReference(private val receiver: CalreDexViewerFragment) :
    Function1<CalreDexViewerWebViewRequestInfo, Unit> {
    override operator fun invoke(p1: CalreDexViewerWebViewRequestInfo) {
        receiver.showWebViewWithPip(p1)
    }
}
