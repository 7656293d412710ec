package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import com.naver.zentemex.ui.listener.f

internal object HideOverlayDispatch : (f) -> Unit {
    override fun invoke(listener: f) {
        // Passes false to C0 on each listener it is applied to; ShowOverlayDispatch passes true.
        listener.C0(false)
    }
}
