package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import kotlin.jvm.JvmOverloads

/**
 * Visible only while content is shown, playback has not finished, no cast session is active
 * and, for a live media, only once the live stream has started.
 */
open class ContentVisibilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    private fun updateVisibility() {
        // Before addListener, or after removeListener, the current visibility is left unchanged.
        val uiContext = uiContext ?: return
        uiContext.run {
            // All four conditions must hold to show the view. For a live media, it stays visible
            // only if the live stream has started; otherwise it is hidden.
            visibility = if (screenType.value == ContentKind.CONTENT &&
                playerState.value != Player.PlayerState.FINISHED &&
                !CastOn.isConnected &&
                (!isLive.value || liveStatus.value.liveStatus == LiveStatus.STARTED)
            ) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Each state the condition depends on triggers a recheck, so visibility is recomputed from
        // current values rather than from the change alone.
        uiContext.playerState.observe { updateVisibility() }
        uiContext.screenType.observe { updateVisibility() }
        uiContext.castState.observe { updateVisibility() }
        uiContext.liveStatus.observe { updateVisibility() }
        uiContext.isLive.observe { updateVisibility() }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // Without a registered context, a click sends no event but is still handled by the base
        // class.
        uiContext?.uiEventListeners?.notifyEvent(this, -5)
        return super.performClick()
    }

}
