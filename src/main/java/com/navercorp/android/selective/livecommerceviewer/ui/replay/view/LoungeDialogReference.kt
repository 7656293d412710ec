package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string must match showLoungeDialog(String) for this reference to describe the
 * right member.
 */
internal class LoungeDialogReference(fragment: Any?) : FunctionReferenceImpl(1, fragment, ReplayFragment::class.java, "showLoungeDialog", "showLoungeDialog(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p0: String) {
        (this.receiver as ReplayFragment).showLoungeDialog(p0)
    }
}
