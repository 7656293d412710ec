package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

class CalreDexCustomPipStandAloneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.controlsVisible.observe {
            if (it) {
                // Show with an animation only when animation is enabled and the view isn't already
                // visible; a view that is already showing updates at once with a delay of 0.
                fade(View.VISIBLE, if (uiContext.animationEnabled && visibility != View.VISIBLE) uiContext.hideDelayMs else 0L)
            } else if (visibility == View.VISIBLE) {
                // Hide only when currently visible, so repeated false values don't restart the
                // hide animation.
                fade(View.GONE, if (uiContext.animationEnabled) uiContext.hideDelayMs else 0L)
            }
        }
        uiContext.playerState.observe {
            // Force visibility without animation when no ad plays while the controls are already
            // shown.
            if (uiContext.player?.isPlayingAd == false && uiContext.controlsVisible.value) {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Nothing to release on detach.
     */
    override fun removeListener(uiContext: PrismUiContext) {
    }
}
