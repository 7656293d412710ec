package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a ReplayFragment; any other type throws ClassCastException when invoked.
 */
internal class LoginPromptReference(fragment: Any?) : FunctionReferenceImpl(1, fragment, ReplayFragment::class.java, "showLoginDialog", "showLoginDialog(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ReplayFragment).showLoginDialog(p0)
    }
}
