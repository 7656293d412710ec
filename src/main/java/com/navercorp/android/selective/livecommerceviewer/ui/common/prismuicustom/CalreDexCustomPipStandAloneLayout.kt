package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.extensions.f
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.utils.j

class CalreDexCustomPipStandAloneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.e0().j {
            if (it) {
                // Show with an animation only when d0() is true and the view isn't already
                // visible; a view that is already showing updates at once with a delay of 0.
                f(View.VISIBLE, if (uiContext.d0() && visibility != View.VISIBLE) uiContext.w() else 0L)
            } else if (visibility == View.VISIBLE) {
                // Hide only when currently visible, so repeated false values don't restart the
                // hide animation.
                f(View.GONE, if (uiContext.d0()) uiContext.w() else 0L)
            }
        }
        uiContext.playerState.observe {
            // Force visibility without animation when x() reports Y() false while e0() is already
            // true.
            if (uiContext.player?.Y() == false && uiContext.e0().e()) {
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
