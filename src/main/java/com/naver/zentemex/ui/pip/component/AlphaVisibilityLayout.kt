package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

@Deprecated(message = "Deprecated 2.11", replaceWith = ReplaceWith("ReactiveVisibilityLayout"))
open class AlphaVisibilityLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry {
    override fun addListener(uiContext: PrismUiContext) {
        // At a playback rate of 1 or above the layout is visible, below 1 it is gone, so a rate
        // of 0.5 hides it.
        uiContext.playbackRate.observe { rate ->
            visibility = if (rate >= 1f) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
    }
}
