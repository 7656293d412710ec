package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import com.naver.zentemex.ui.listener.PlayerListener

internal object ShowOverlayDispatch : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        // Passes true to onVisibilityChanged on each listener it is applied to; HideOverlayDispatch passes false.
        listener.onVisibilityChanged(true)
    }
}
