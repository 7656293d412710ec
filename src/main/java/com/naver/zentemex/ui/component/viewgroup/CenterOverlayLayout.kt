/*
 * Turns context changes into hooks for subclasses. Binding calls bindUiContext, then observes
 * playback finishing and the controls hiding, while unbinding only calls unbindUiContext.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

/**
 * An overlay in the middle of the player; subclasses decide its visibility in [bindUiContext],
 * [updateVisibility] runs when the controls are hidden and [onPlaybackEnded] when playback ends.
 */
open class CenterOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry {

    open fun bindUiContext(uiContext: PrismUiContext) {}

    open fun unbindUiContext(uiContext: PrismUiContext) {}

    open fun onPlaybackEnded() {}

    open fun updateVisibility() {}

    override fun addListener(uiContext: PrismUiContext) {
        // Subclass setup runs before the observers are registered.
        bindUiContext(uiContext)
        // onPlaybackEnded runs whenever the observed state is FINISHED.
        uiContext.playerState.observe { if (it == Player.PlayerState.FINISHED) onPlaybackEnded() }
        // updateVisibility runs only when the controls turn hidden, never when they are shown.
        uiContext.controlsVisible.observe { if (!it) updateVisibility() }
    }

    override fun removeListener(uiContext: PrismUiContext) = unbindUiContext(uiContext)
}
