/*
 * Fades this layout in or out as the seekable value from the UI context changes. When the overlay
 * is shown, fading in from a non-visible state and fading out both wait hideDelayMs; otherwise the
 * delay is 0. Fading in happens for every true value, fading out only while the layout is visible.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.utils.Cancellable

/**
 * Seekable 상태에 따라 View의 visibility를 변경해주는 Layout.
 */
class VisibilityLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry {

    /** The seekable subscription of addListener, cancelled by removeListener. */
    private var seekableSubscription: Cancellable? = null

    override fun addListener(uiContext: PrismUiContext) {
        seekableSubscription = uiContext.seekable.subscribe {
            if (it) {
                fade(View.VISIBLE, if (uiContext.overlayShown) {
                    if (visibility != View.VISIBLE) uiContext.hideDelayMs else 0L
                } else 0L)
            } else if (visibility == View.VISIBLE) {
                fade(View.GONE, if (uiContext.overlayShown) uiContext.hideDelayMs else 0L)
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // The reference is kept after cancelling; the next addListener overwrites it.
        seekableSubscription?.cancel()
    }

}
