package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CalreDexViewerFragment.showLoginDialog taking one String.
 */
internal class LoginDialogShower(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CalreDexViewerFragment::class.java,
    "showLoginDialog",
    "showLoginDialog(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(p: String) {
        (this.receiver as CalreDexViewerFragment).showLoginDialog(p)
    }
}
