package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import com.naver.zentemex.ui.listener.PlayerListener

internal object HideOverlayDispatch : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        // Passes false to onVisibilityChanged on each listener it is applied to; ShowOverlayDispatch passes true.
        listener.onVisibilityChanged(false)
    }
}
