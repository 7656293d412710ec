package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards the message to showLoginDialog on the ReplayFragment receiver.
 */
internal class LoginRequestReference(fragment: Any?) : FunctionReferenceImpl(1, fragment, ReplayFragment::class.java, "showLoginDialog", "showLoginDialog(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ReplayFragment).showLoginDialog(p0)
    }
}
