/*
 * Image button that fades in when the player becomes seekable and hides itself after a delay.
 * addListener stores the context, observes playerState and seekable, and sets the activated state
 * from the current volume. removeListener and window detachment hide the button and cancel the
 * pending hide. show and performClick reschedule soundButtonHideRunnable, and each click is
 * reported to uiEventListeners with event code -8.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fade

open class SoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    companion object {

        private const val DISMISS_DELAY_MS = 3000L
    }

    protected var uiContext: PrismUiContext? = null

    /**
     * Fades out only a visible button, using hideDelayMs, or no delay when no context is attached.
     */
    protected val soundButtonHideRunnable: Runnable = Runnable {
        if (visibility == View.VISIBLE) {
            fade(View.GONE, uiContext?.hideDelayMs ?: 0L)
        }
    }

    init {
        isClickable = true
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.playerState.observe {
            if (it == Player.PlayerState.FINISHED) {
                removeCallbacks(soundButtonHideRunnable)
            }
        }

        uiContext.seekable.observe {
            // The fade-in is delayed by hideDelayMs only while the overlay is shown and the button
            // is not yet visible; otherwise a visible button fades out.
            if (it && uiContext.playerState.value != Player.PlayerState.FINISHED) {
                removeCallbacks(soundButtonHideRunnable)
                fade(View.VISIBLE, if (uiContext.overlayShown && visibility != View.VISIBLE) uiContext.hideDelayMs else 0L)
            } else if (visibility == View.VISIBLE) {
                fade(View.GONE, if (uiContext.overlayShown) uiContext.hideDelayMs else 0L)
            }
        }

        // Reflects full volume only at registration, since no volume observer is registered here.
        isActivated = uiContext.player?.volume == 1F

    }

    fun show() {
        // Cancelling first leaves a single pending hide, which runs 3000 ms later.
        removeCallbacks(soundButtonHideRunnable)
        visibility = View.VISIBLE
        postDelayed(soundButtonHideRunnable, DISMISS_DELAY_MS)
    }

    override fun removeListener(uiContext: PrismUiContext) {
        visibility = View.GONE
        removeCallbacks(soundButtonHideRunnable)
        this.uiContext = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibility = View.GONE
        removeCallbacks(soundButtonHideRunnable)
    }

    override fun performClick(): Boolean {
        removeCallbacks(soundButtonHideRunnable)
        // The auto-hide is rescheduled only when seekable is false; with no context attached, no
        // hide is scheduled.
        if (uiContext?.seekable?.value == false) {
            postDelayed(soundButtonHideRunnable, DISMISS_DELAY_MS)
        }
        uiContext?.uiEventListeners?.notifyEvent(this, -8)
        return super.performClick()
    }
}
