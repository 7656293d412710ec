/*
 * Shows, folds, closes and auto-hides a text ad banner, driven by a panel state shared through the
 * UI context. addListener stores the context and subscribes to ad loading,
 * playback-rate/screen-type changes, player state and app lifecycle. removeListener undoes these
 * subscriptions for the context passed to it. Ad content on screen resets the banner, while
 * loading and lifecycle events decide whether it is restored, hidden or paused. show writes OPENED
 * and posts an auto-hide that closes or folds according to hidePolicy, and preempted records
 * whether this view has claimed the display.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.logger.Logger2
import io.reactivex.disposables.Disposable
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType
import com.naver.zentemex.videoadvertise.AdEventImpl

/**
 * @property closeButtonDrawable [View]내 닫기 버튼 drawable
 * @property preempted 광고가 표시를 선점했는지 여부
 */
abstract class TextBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry {

    // =================================== View States ===================================

    protected var uiContext: PrismUiContext? = null

    /** 광고가 표시를 선점했는지 여부 */
    protected var preempted = false

    /**
     * [TextBannerAdView]의 숨기기 상태
     * @see [CLOSE] 닫기
     * @see [FOLD] 접기
     */
    enum class HidePolicy { CLOSE, FOLD }

    /**
     * Chooses what autoHideRunnable does when the timer expires: CLOSE calls close, and FOLD calls
     * fold(true).
     */
    abstract val hidePolicy: HidePolicy

    /**
     * Subclass check for whether the banner may appear in the given context; when it is false,
     * callTakeOrYield hides the view and drops preemption.
     */
    abstract fun canShow(uiContext: PrismUiContext?): Boolean

    /**
     * Lifecycle subscription made in addListener and disposed in removeListener.
     */
    private var eventSubscription: Disposable? = null

    /**
     * The playback-rate/screen-type and player-state subscriptions of addListener, cancelled by
     * removeListener.
     */
    private val subscriptions = mutableListOf<Cancellable>()

    /**
     * Current panel state read through uiContext; it is null when no context is attached.
     */
    protected val state: AdPanelState?
        get() = uiContext?.adComponent?.viewState?.value

    /**
     * Posted by show; reset, fold, show and cancelAutoHide remove it, and show removes it before
     * posting again, so no two runs are queued from show.
     */
    private val autoHideRunnable = Runnable {
        if (hidePolicy == HidePolicy.CLOSE) {
            close()
        } else {
            fold(true)
        }
    }
    protected var linkButtonDrawable: Drawable? = null
    protected var closeButtonDrawable: Drawable? = null

    private val uiContextListener: (Boolean) -> Unit

    init {
        // Reads both button drawables from XML attributes; recycle releases the TypedArray, so it
        // must come after both reads.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TextBannerAdView
        ).apply {
            linkButtonDrawable = getDrawable(R.styleable.TextBannerAdView_linkButtonDrawable)
            closeButtonDrawable = getDrawable(R.styleable.TextBannerAdView_closeButtonDrawable)
            recycle()
        }
        // Acts only when the loaded flag turns true. Nothing happens if canShow fails; if the
        // panel state is still NONE, the view is marked preempted instead of restored; otherwise
        // onRestore redisplays the existing state.
        uiContextListener = {
            if (it) {
                uiContext?.let { context ->
                    if (!canShow(context)) {
                        return@let
                    }
                    if (context.adComponent.viewState.value == AdPanelState.NONE) {
                        markPreempted()
                        return@let
                    }
                    Logger2.d(TAG, "loadedAction = restore call")
                    onRestore()
                }
            }
        }
    }

    /**
     * Hook for subclasses to redraw from the current panel state; empty here.
     */
    open fun onRestore() {

    }

    open fun markPreempted() {
        preempted = true
    }

    private companion object {
        private const val TAG = "TextBannerAdView"
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.also { context ->
            context.adComponent.loaded.subscribe(onChange = uiContextListener)
            // When screen type is AD, a preempted banner that is OPENED or FOLDED is closed
            // (writing CLOSED); otherwise it is only reset. Other screen types re-evaluate
            // visibility once the ad is loaded and the panel is not CLOSED.
            subscriptions += PropertyCombiner.combineSubscribe(context.playbackRate, context.screenType) {
                if (it.second == ContentKind.AD) {
                    if (preempted && (state == AdPanelState.OPENED || state == AdPanelState.FOLDED)) {
                        close()
                    } else {
                        reset()
                    }
                    return@combineSubscribe
                }
                if (context.adComponent.loaded.value) {
                    if (context.adComponent.viewState.value != AdPanelState.CLOSED) {
                        callTakeOrYield()
                    }
                }
            }
            // FINISHED or LOADING hides the banner without touching the shared panel state.
            subscriptions += context.playerState.subscribe {
                if (it == Player.PlayerState.FINISHED || it == Player.PlayerState.LOADING) {
                    reset()
                }
            }
            // Order matters: an ad on screen wins over lifecycle handling, and canRestart is
            // checked before isActive.
            eventSubscription = LifecycleObserver.observeChanges().subscribe {
                when {
                    context.screenType.value == ContentKind.AD -> reset()
                    it.canRestart -> onBackground()
                    it.isActive -> onForeground()
                    else -> {}
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        uiContext.adComponent.loaded.unsubscribe(uiContextListener)
        // Cancelling and clearing lets a later addListener start from an empty list.
        subscriptions.forEach { it.cancel() }
        subscriptions.clear()
        // Disposes the lifecycle subscription so it stops calling back
        // after detach.
        eventSubscription?.dispose()
        this.uiContext = null
    }

    /**
     * Sends one log action per tracking whose eventName matches, such as "close" or
     * "creativeView"; nothing is sent when there is no current ad or no trackings.
     */
    private fun fireTrackings(eventName: String) {
        uiContext?.adComponent?.currentAd?.trackings?.filter {
            it.eventName == eventName
        }?.forEach {
            sendAdLog(it.trackingUrl)
        }
    }

    private fun sendAdLog(url: String) {
        uiContext?.player?.sendAction(
            "SEND_AD_EVENT", AdEventImpl(
                AdEventType.LOG, data = mapOf("adLogUrl" to url)
            )
        )
    }

    /**
     * Returns early without a context. If canShow passes, a banner not yet preempted is restored;
     * if it fails, a preempted banner stops its timer and releases preemption, and the view is set
     * GONE.
     */
    private fun callTakeOrYield() {
        uiContext ?: return

        Logger2.d(
            TAG,
            "takeOrYield : preempted = $preempted"
        )
        if (canShow(uiContext)) {
            if (!preempted) {
                onRestore()
            }
        } else {
            if (preempted) {
                cancelAutoHide()
                preempted = false
            }
            visibility = View.GONE
        }
    }

    /**
     * Clears only local view state; the panel state in uiContext is left as is.
     */
    open fun reset() {
        preempted = false
        visibility = View.GONE
        removeCallbacks(autoHideRunnable)
    }

    protected fun handleLinkClick() {
        // Blank or missing URLs are skipped; the click-through URL goes to the UI event listeners
        // with event code -9.
        uiContext?.adComponent?.currentAd?.clickTracking?.takeIf { it.isNotBlank() }?.let {
            sendAdLog(it)
        }
        uiContext?.adComponent?.currentAd?.clickThrough?.takeIf { it.isNotBlank() }?.let {
            uiContext?.uiEventListeners?.notifyEvent(
                this,
                -9,
                it
            )
        }
    }

    /** 광고 닫기 */
    open fun close() {
        // Writes CLOSED before reset, so later screen-type changes skip callTakeOrYield for this
        // ad.
        uiContext?.adComponent?.viewState?.value = AdPanelState.CLOSED
        fireTrackings("close")
        reset()
    }

    /** 광고 접기 */
    open fun fold(animate: Boolean = false) {
        // Cancels any pending auto-hide before writing FOLDED, so a folded banner is not closed or
        // folded again by the timer.
        preempted = true
        removeCallbacks(autoHideRunnable)
        uiContext?.adComponent?.viewState?.value = AdPanelState.FOLDED
    }

    /**
     * 백그라운드 전환 시 상태 처리
     */
    open fun onBackground() {
        Logger2.d(
            TAG,
            "onBackground : ",
        )
        // Only an open, preempted banner pauses its hide timer; folded or closed banners are left
        // unchanged.
        if (preempted && state == AdPanelState.OPENED) {
            cancelAutoHide()
        }
    }

    /**
     * 포그라운드 복귀 시 상태 처리
     */
    open fun onForeground() {
        Logger2.d(
            TAG,
            "onForeground : ",
        )
        // Restores only an open, preempted banner; this method posts no auto-hide itself.
        if (preempted && state == AdPanelState.OPENED) {
            onRestore()
        }
    }

    /** 광고 열기 */
    open fun show(animate: Boolean = false) {
        preempted = true
        removeCallbacks(autoHideRunnable)
        // Uses the hide timer's remaining time in milliseconds, or 4000 when no timer is
        // reachable; with 1500 left, the auto-hide runs 1.5 s after show.
        val showDuration = uiContext?.adComponent?.hideTimer?.remainingTime ?: 4000
        uiContext?.adComponent?.viewState?.value = AdPanelState.OPENED
        fireTrackings("creativeView")

        Logger2.d(
            TAG,
            "show : showDuration = $showDuration isOuter ${this is OuterTextBannerAdView}"
        )
        postDelayed(
            autoHideRunnable,
            showDuration
        )
    }

    /**
     * 배너의 자동 숨기기 중지
     */
    open fun cancelAutoHide() {
        // Pauses the shared timer so its remaining time is kept for the next show, then drops the
        // pending runnable.
        uiContext?.adComponent?.hideTimer?.pause()
        removeCallbacks(autoHideRunnable)
    }
}
