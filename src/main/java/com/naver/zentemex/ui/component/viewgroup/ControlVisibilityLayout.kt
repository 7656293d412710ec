/*
 * Shows or hides this layout from the player state and end-screen action held by a PrismUiContext,
 * and from two player callbacks. addListener stores the context and subscribes to both values, so
 * each change reruns updateVisibility. onPrepared hides the layout and onClicked shows it again.
 * The stored context is the state shared between the subscriptions and updateVisibility.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlayerListener

open class ControlVisibilityLayout @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {

    private var uiContext: PrismUiContext? = null

    /**
     * States not named below, such as IDLE or ERROR, reach the else branch and return, so the
     * visibility set by the last event stays as it was.
     */
    private fun updateVisibility() {
        uiContext?.run {
            visibility = when (playerState.value) {
                Player.PlayerState.PLAYING -> View.VISIBLE
                Player.PlayerState.PAUSED -> View.VISIBLE
                Player.PlayerState.INITIAL_BUFFERING -> View.VISIBLE
                Player.PlayerState.LOADING -> View.VISIBLE
                // When playback has finished, the layout stays visible for a replay view and is
                // removed when the next video follows.
                Player.PlayerState.FINISHED -> when (endScreenAction.value) {
                    EndScreenAction.REPLAY_VIEW -> View.VISIBLE
                    EndScreenAction.NEXT_VIDEO -> View.GONE
                }
                else -> return
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.subscribe { updateVisibility() }
        uiContext.endScreenAction.subscribe { updateVisibility() }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // With the context cleared, updateVisibility does nothing on any later callback.
        this.uiContext = null
    }

    override fun onPrepared() {
        this.visibility = View.GONE
    }

    override fun onClicked() {
        this.visibility = View.VISIBLE
    }
}
