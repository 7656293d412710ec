/*
 * A player control overlay whose visibility follows player state, observed values from a
 * PrismUiContext, ad events, key presses, taps and touches. addListener stores the context and
 * subscribes to its observables, and show and hide read and write that context through nullable
 * access. Each show or hide mirrors visibility into the context's seekable value and overlayShown,
 * and listeners hear of each change. A posted runnable retries hiding three seconds after a show
 * or interaction, but only succeeds while playing, shown and not seeking.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.Side
import com.naver.zentemex.ui.extensions.GladFilter
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.listener.GestureDispatcher
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.PlayerAction
import com.naver.zentemex.ui.utils.PlayerActionResolver
import com.naver.zentemex.videoadvertise.AdEvent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isPointInside

open class CalreDexCustomPipOverlayLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr),
    PlayerEventListener,
    ListenerRegistry,
    PlayerListener,
    GestureDispatcher.GestureListener {

    companion object {
        private const val TAG = "OverlayLayout"
        /**
         * Countdown restarted by every scheduleHide before autoHideIfPlaying runs.
         */
        private const val HIDE_DELAY_MILLIS = 3000L
    }

    private var uiContext: PrismUiContext? = null
    private val player: Player?
        get() = uiContext?.player

    // Hides the overlay when the player is not allowed, then reports whether it is.
    private val hasPlayer: Boolean
        get() {
            // Reading this property has a side effect: an unallowed player hides the overlay at
            // once, which the observers below rely on.
            if (!GladFilter.isAllowed(uiContext?.player)) {
                hide(false)
            }
            return GladFilter.isAllowed(uiContext?.player)
        }

    private val hideRunnable = Runnable {
        autoHideIfPlaying()
    }

    /**
     * Removing before posting keeps one pending hide, so each call restarts the countdown: calls
     * at 0 s and 2 s give one hide attempt at 5 s.
     */
    private fun scheduleHide() {
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY_MILLIS)
    }

    private fun autoHideIfPlaying() {
        if (player?.state == PlayerState.PLAYING) {
            // seekable is true only after show, so this skips an overlay already hidden; while
            // seeking, the overlay stays until the next scheduleHide.
            if (uiContext?.seekable?.value == true && !isSeeking) {
                hide(true)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  OnGestureListener
    //
    ///////////////////////////////////////////////////////////////////////////

    override fun onDoubleTapAction(
        doubleTapAction: Side,
        horizontalOffset: Float
    ) {
        // Either side's double tap hides instantly, whatever the offset.
        hide(false)
    }

    /**
     * When true, reaching FINISHED does not bring the overlay back.
     */
    var isLoopPlaying = false
    /**
     * Set on onPrepared and cleared on onClicked; while set, the auto-hide attempt does nothing.
     */
    private var isSeeking = false

    override fun onPrepared() {
        isSeeking = true
        show(false, false)
    }

    override fun onClicked() {
        scheduleHide()
        isSeeking = false
    }

    fun hide(animate: Boolean) {
        Logger2.debug(TAG, "hide: animate = $animate")
        removeCallbacks(hideRunnable)
        // overlayShown receives the animate flag, so the fade lasts hideDelayMs when animating and
        // 0 otherwise.
        uiContext?.overlayShown = animate
        fade(
            View.INVISIBLE,
            if (uiContext?.overlayShown == true) uiContext!!.hideDelayMs else 0
        ) {
            // Unlike show, listeners learn of hiding from the fade's end callback.
            uiContext?.notifyUiEventListeners { onOverlayVisibilityChanged(false) }
        }
        // Clearing seekable marks the overlay hidden, so the next tap shows it.
        uiContext?.seekable?.value = false
    }

    @JvmOverloads
    fun show(animate: Boolean, autoHide: Boolean = true) {
        // Leaves early when the player is not allowed, after hasPlayer has already hidden the
        // overlay.
        if (!hasPlayer) return
        Logger2.debug(TAG, "show: animate = $animate")
        // autoHide false cancels any pending hide, so the overlay stays until something hides it
        // explicitly.
        if (autoHide) scheduleHide()
        else removeCallbacks(hideRunnable)

        uiContext?.overlayShown = animate
        fade(
            View.VISIBLE,
            if (uiContext?.overlayShown == true) uiContext!!.hideDelayMs else 0
        )
        uiContext?.seekable?.value = true
        uiContext?.notifyUiEventListeners { onOverlayVisibilityChanged(true) }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  ListenerRegistry
    //
    ///////////////////////////////////////////////////////////////////////////

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The lambda reads hasPlayer only to hide the overlay when a screen type change disallows
        // the player.
        uiContext.screenType.observe { hasPlayer }
        uiContext.playerState.observe { state ->
            when (state) {
                // Loading hides, finishing shows without a timer unless looping, and playing or
                // pausing restarts the countdown.
                PlayerState.LOADING -> {
                    hide(false)
                }
                PlayerState.FINISHED -> {
                    if (!isLoopPlaying) {
                        show(false, false)
                    }
                }
                PlayerState.PLAYING, PlayerState.PAUSED -> {
                    scheduleHide()
                }
                else -> {}
            }
            // Checked after each state change for the same hide-on-disallowed side effect.
            hasPlayer
        }

        uiContext.replayEnabled.observe {
            if (it) hide(false)
        }
        uiContext.subtitlesEnabled.observe {
            // Subtitles and ads only force a hide once the player is prepared.
            if (it && player?.isPrepared == true) hide(false)
        }

        uiContext.adVisible.observe {
            if (it && player?.isPrepared == true) hide(false)
        }
        uiContext.lockEnabled.observe {
            if (it) {
                hide(false)
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Hides while the context is still attached so its overlayShown and seekable are reset.
        hide(false)
        this.uiContext = null
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // Ad start, resume, completion and skip hide the overlay instantly.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.SKIPPED -> {
                hide(false)
            }
            else -> {}
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  View
    //
    ///////////////////////////////////////////////////////////////////////////

    override fun onDetachedFromWindow() {
        Logger2.debug(TAG, "onDetachedFromWindow")
        hide(false)
        super.onDetachedFromWindow()
    }

    /**
     * 컨트롤영역을 제외한 다른 터치이벤트 허용하기 위해 필요.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Logger2.debug(TAG, "onInterceptTouchEvent : ${player?.isPrepared}")
        if (player?.isPrepared == true) {
            // Not intercepting lets touches reach children, while each touch still restarts the
            // countdown.
            scheduleHide()
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Called when a key was pressed down and not handled by any of the views
     * inside of the activity. So, for example, key presses while the cursor
     * is inside a TextView will not trigger the event (unless it is a navigation
     * to another object) because TextView handles its own key presses.
     *
     * view에서 처리되지 않은 keyDown이벤트를 처리함. 다른 view에 포커스가 있는경우 무시됨.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The resolved action runs first; super's result is always returned, including when there
        // is no player.
        player?.let { player ->
            when (PlayerActionResolver.resolve(keyCode, player.state)) {
                PlayerAction.SHOW -> {
                    show(false)
                }
                PlayerAction.PLAY -> {
                    player.play()
                    hide(false)
                }
                PlayerAction.PAUSE -> {
                    player.pause()
                    show(false)
                }
                else -> {
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // Taps outside this view's bounds are left unconsumed.
        if (!this.isPointInside(event.x.toInt(), event.y.toInt())) {
            return false
        }
        when (player?.state) {
            PlayerState.PLAYING, PlayerState.PAUSED, PlayerState.FINISHED -> {
                // Ads, subtitles or visible chrome block the toggle and leave the tap unconsumed.
                if (uiContext?.adVisible?.value == true) return false
                if (uiContext?.subtitlesEnabled?.value == true) return false
                if (uiContext?.chromeVisible?.value == true) return false
                // seekable tracks visibility, so a tap toggles the overlay with animation and is
                // consumed.
                if (uiContext?.seekable?.value == true) {
                    hide(true)
                } else {
                    show(true)
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onFullScreenChanged(fullScreen: Boolean) {
        // Entering full screen hides instantly; leaving it changes nothing.
        if (fullScreen) {
            hide(false)
        }
    }
}
