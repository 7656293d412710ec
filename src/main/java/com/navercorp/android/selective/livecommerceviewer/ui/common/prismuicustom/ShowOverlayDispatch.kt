package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import com.naver.zentemex.ui.listener.f

internal object ShowOverlayDispatch : (f) -> Unit {
    override fun invoke(listener: f) {
        // Passes true to C0 on each listener it is applied to; HideOverlayDispatch passes false.
        listener.C0(true)
    }
}
