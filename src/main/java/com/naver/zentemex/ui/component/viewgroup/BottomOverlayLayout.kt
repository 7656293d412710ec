/*
 * Keeps the overlay's visibility in step with the shared context, where seekable doubles as the
 * shown flag. Show and hide change it only on a real transition and tell UI event listeners when
 * they do. Player state drives both, and each show while playing leaves a pending auto-hide.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.listener.GestureDispatcher

/**
 * The control overlay: shown while paused, hidden by itself a few seconds after showing while
 * playing; taps are left to the viewer's overlay beside it, which toggles the same
 * [PrismUiContext.seekable] that tells the other components whether it is up.
 */
open class BottomOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry, GestureDispatcher.GestureListener {

    companion object {
        const val HIDE_DELAY_MILLIS = 3000L
    }

    protected var uiContext: PrismUiContext? = null

    /**
     * The state is checked when this fires, so the overlay stays up if playback paused in the
     * meantime.
     */
    private val hideRunnable = Runnable {
        if (uiContext?.playerState?.value == Player.PlayerState.PLAYING) hide(true)
    }

    fun show(animate: Boolean, autoHide: Boolean = true) {
        val uiContext = uiContext ?: return
        removeCallbacks(hideRunnable)
        // The hide timer restarts even when the overlay is already shown, so each call buys
        // another 3 seconds.
        if (autoHide) postDelayed(hideRunnable, HIDE_DELAY_MILLIS)
        // When already shown, no fade or event is repeated.
        if (uiContext.seekable.value) return
        uiContext.seekable.value = true
        uiContext.controlsVisible.value = true
        // Fades over hideDelayMs when animated; otherwise it switches at once.
        fade(View.VISIBLE, if (animate) uiContext.hideDelayMs else 0L)
        uiContext.notifyUiEventListeners { onOverlayVisibilityChanged(true) }
    }

    fun hide(animate: Boolean) {
        val uiContext = uiContext ?: return
        removeCallbacks(hideRunnable)
        if (!uiContext.seekable.value) return
        uiContext.seekable.value = false
        uiContext.controlsVisible.value = false
        fade(View.INVISIBLE, if (animate) uiContext.hideDelayMs else 0L)
        uiContext.notifyUiEventListeners { onOverlayVisibilityChanged(false) }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The overlay starts as the shared context says, whatever the layout declared.
        visibility = if (uiContext.seekable.value) View.VISIBLE else View.INVISIBLE
        uiContext.playerState.observe { state ->
            when (state) {
                // Paused or finished shows the overlay with no auto-hide, and playing only
                // restarts the hide timer if it is already shown. Loading or error hides it at
                // once.
                Player.PlayerState.PAUSED, Player.PlayerState.FINISHED -> show(false, false)
                Player.PlayerState.PLAYING -> if (uiContext.seekable.value) show(false)
                Player.PlayerState.LOADING, Player.PlayerState.ERROR -> hide(false)
                else -> Unit
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Drops any pending auto-hide before the context is cleared.
        removeCallbacks(hideRunnable)
        this.uiContext = null
    }
}
