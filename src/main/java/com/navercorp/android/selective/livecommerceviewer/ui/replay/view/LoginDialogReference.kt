package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the JVM signature must match showLoginDialog(String); the receiver is cast to
 * ReplayFragment on each call.
 */
internal class LoginDialogReference(fragment: Any?) : FunctionReferenceImpl(1, fragment, ReplayFragment::class.java, "showLoginDialog", "showLoginDialog(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ReplayFragment).showLoginDialog(p0)
    }
}
