package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.naver.zentemex.player.f2
import com.naver.zentemex.ui.l
import com.naver.zentemex.ui.component.viewgroup.CenterOverlayLayout

internal class CalreDexCustomPipCenterOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CenterOverlayLayout(context, attrs, defStyleAttr) {
    private var uiContext: l? = null

    /**
     * Visibility follows two streams: any true value on U() hides the overlay, and player state
     * shows or hides it as below.
     */
    override fun a(uiContext: l) {
        this.uiContext = uiContext
        uiContext.U().j {
            if (it) {
                isVisible = false
            }
        }
        uiContext.y().j { state ->
            when (state) {
                f2.d.ERROR -> isVisible = false
                f2.d.LOADING,
                f2.d.INITIAL_BUFFERING -> isVisible = true
                f2.d.PLAYING,
                f2.d.PAUSED -> {
                    // While playing or paused the overlay is shown only when V().e() is false;
                    // otherwise its visibility is left unchanged.
                    if (!uiContext.V().e()) {
                        isVisible = true
                    }
                }
                else -> Unit
            }
        }
    }

    override fun d(uiContext: l) {
        this.uiContext = null
    }
}
