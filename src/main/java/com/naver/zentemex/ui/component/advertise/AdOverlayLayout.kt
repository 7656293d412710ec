/*
 * Makes this layout the player's ad display container and slides it vertically as the seekable
 * value changes. addListener wraps the layout in a StreamDisplayContainer, hands it to the player,
 * and subscribes to seekable. removeListener clears the player's controller again.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.translateY
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

class AdOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        // If the player is null, nothing is attached, but the seekable subscription below is still
        // made.
        uiContext.player?.adController = StreamDisplayContainer(this)
        // Both branches move the layout by the same 41dp distance and use the context's hide
        // delay. Only the boolean passed to translateY differs, and it is always the inverse of
        // visible.
        uiContext.seekable.subscribe { visible ->
            if (visible) {
                translateY(false, DisplayUtils.dpToPixel(resources.displayMetrics, 41f), uiContext.hideDelayMs)
            } else {
                translateY(true, DisplayUtils.dpToPixel(resources.displayMetrics, 41f), uiContext.hideDelayMs)
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        uiContext.player?.adController = null

    }
}
