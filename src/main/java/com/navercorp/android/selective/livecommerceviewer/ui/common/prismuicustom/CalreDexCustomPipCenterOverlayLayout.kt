package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.viewgroup.CenterOverlayLayout

internal class CalreDexCustomPipCenterOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CenterOverlayLayout(context, attrs, defStyleAttr) {
    private var uiContext: PrismUiContext? = null

    /**
     * Visibility follows two streams: any true value on errorShown hides the overlay, and player state
     * shows or hides it as below.
     */
    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.errorShown.observe {
            if (it) {
                isVisible = false
            }
        }
        uiContext.playerState.observe { state ->
            when (state) {
                Player.PlayerState.ERROR -> isVisible = false
                Player.PlayerState.LOADING,
                Player.PlayerState.INITIAL_BUFFERING -> isVisible = true
                Player.PlayerState.PLAYING,
                Player.PlayerState.PAUSED -> {
                    // While playing or paused the overlay is shown only when controlsLocked is false;
                    // otherwise its visibility is left unchanged.
                    if (!uiContext.controlsLocked.value) {
                        isVisible = true
                    }
                }
                else -> Unit
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
