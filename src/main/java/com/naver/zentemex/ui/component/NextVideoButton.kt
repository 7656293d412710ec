/*
 * An image button that hides once playback has finished with the next-video end action, shows in
 * all other cases, and reports each click to the context's UI event listeners.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

open class NextVideoButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    private fun updateVisibility() {
        uiContext?.let {
            // It hides only when both conditions hold, so finishing with another end action, or
            // the next-video action while still playing, keeps it visible.
            visibility = if (it.playerState.get() == PlayerState.FINISHED
                && it.endScreenAction.get() == EndScreenAction.NEXT_VIDEO
            ) GONE
            else VISIBLE
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe { updateVisibility() }
        uiContext.endScreenAction.observe { updateVisibility() }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // The observers stay registered, but with the context cleared updateVisibility does
        // nothing and clicks are no longer reported.
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        uiContext?.uiEventListeners?.notifyEvent(this, -1)
        return super.performClick()
    }
}
