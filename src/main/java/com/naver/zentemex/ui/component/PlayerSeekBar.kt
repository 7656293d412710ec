/*
 * Seek bar view that shows the player's current and buffered positions and turns user drags into
 * player seeks. Once addListener supplies a PrismUiContext, the bar subscribes to its observable
 * state (player state, info visibility, screen type, lock, seekable) to pick drawables, visibility
 * and whether seeking is allowed. A self-reposting Runnable polls the player every 500 ms through
 * updateProgress; resumeProgress starts it and pauseProgress, also run on detach, stops it. The
 * inner seekBarListener reports changes to UI event listeners during a drag and calls seekTo when
 * the touch ends, mapping live streams through a trailing window offset.
 */
package com.naver.zentemex.ui.component

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import kotlin.jvm.JvmOverloads

/**
 * Seek bar of the player controller.
 */
open class PlayerSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(
    context, attrs, defStyleAttr
),
    ListenerRegistry, PlayerListener, PlayerEventListener {

    /**
     * Set by addListener and cleared by removeListener; the listener callbacks and updateProgress
     * do nothing while it is null.
     */
    internal var uiContext: PrismUiContext? = null

    /**
     * Thumb used while seeking is enabled; reassigned on every info/screen-type change and
     * replaced by the disabled drawable when playback finishes without keepThumbVisible.
     */
    internal var enabledThumb: Drawable? = ContextCompat.getDrawable(
        context, ContentKind.CONTENT.descriptionRes
    )

    /**
     * The setter runs on every assignment, even with an unchanged value, and always installs a new
     * TouchBlocker built from the flag.
     */
    var seekEnabled: Boolean = true
        set(value) {
            field = value
            // The field is written first, so the stop handler sees seekEnabled false and ends the
            // drag without calling seekTo.
            if (!value && isSeeking) {
                seekBarListener.onStopTrackingTouch(this)
            }
            thumb = if (value) enabledThumb else ContextCompat.getDrawable(
                context, R.drawable.seek_thumb_disabled
            )
            setOnTouchListener(TouchBlocker(value))
        }

    var seekCanceled: Boolean = false
        set(value) {
            field = value
            // As with seekEnabled, the field is written before the stop handler runs, so no seek
            // is issued; the handler runs even when no drag is active, resetting isSeeking and
            // setting userDragging.
            if (value) {
                seekBarListener.onStopTrackingTouch(this)
            }
        }

    /**
     * Each updateProgress run reposts this, forming a 500 ms polling loop until pauseProgress
     * removes it.
     */
    private val progressUpdater = Runnable {
        updateProgress()
    }

    /**
     * Defaults for the progress and content thumb drawables; init overrides them from
     * SeekProgressBar attributes when present.
     */
    internal var contentProgressDrawable: Drawable? = ContextCompat.getDrawable(
        context, ContentKind.CONTENT.iconRes
    )
    internal var secondaryDrawable: Drawable? = ContextCompat.getDrawable(
        context, ContentKind.CONTENT.descriptionRes
    )

    /**
     * True between touch start and stop; while set, updateProgress leaves progress alone so
     * polling does not move the thumb under the user's finger.
     */
    var isSeeking: Boolean = false
    private var animateProgress: Boolean = true
    internal var keepThumbVisible: Boolean = false
    /**
     * Cleared at touch start and set after each reported change, so the first onSeekBarChanged of
     * a drag passes false and later ones pass true.
     */
    internal var userDragging: Boolean = false
    private var progressAnimator = AnimatorSet()
    /**
     * Starts true so updates set values directly; resumeProgress clears it only after its own
     * immediate update, so the update right after a resume is never animated.
     */
    private var animationCancelled = true

    internal val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(
            seekBar: SeekBar?, progress: Int, fromUser: Boolean
        ) {
            val uiContext = uiContext
            // The fromUser check ignores progress written by updateProgress or its animator.
            if (uiContext != null && fromUser && !seekCanceled && seekEnabled) {

                // With no player the duration is 0, so the live-offset branch is never taken.
                val duration = uiContext.player?.duration ?: 0
                // In live mode with a duration past liveSeekWindowMs the bar covers only the last
                // liveSeekWindowMs of the stream, so progress is shifted by the hidden head. Example:
                // duration 3,600,000, liveSeekWindowMs 600,000, progress 100,000 gives position
                // 3,100,000.
                val changedPosition = if (uiContext.liveEnabled.value && duration > uiContext.liveSeekWindowMs) {
                    progress + (duration - uiContext.liveSeekWindowMs)
                } else {
                    progress
                }
                uiContext.notifyUiEventListeners {
                    onSeekBarChanged(
                        this@PlayerSeekBar, changedPosition.toInt(), fromUser, userDragging
                    )
                }

                userDragging = true
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (!seekEnabled) {
                return
            }

            isSeeking = true
            userDragging = false
            // Polling keeps running during a drag, but updateProgress skips its progress writes
            // while isSeeking is true.
            resumeProgress()
            uiContext?.notifyUiEventListeners(FirstEventNotifier)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Without a context the method returns before clearing isSeeking.
            val uiContext = uiContext ?: return

            isSeeking = false
            userDragging = true

            // Clamped to 0..max; for example progress 700,000 with max 600,000 becomes 600,000.
            val progress = seekBar.progress.toLong().coerceAtLeast(0L).coerceAtMost(max.toLong())

            var changedPosition: Long = progress
            // Uses the same live mapping as onProgressChanged; a canceled or disabled bar only
            // notifies listeners and never seeks.
            if (!seekCanceled && seekEnabled) {
                val duration = uiContext.player?.duration ?: 0
                changedPosition = if (uiContext.liveEnabled.value && duration > uiContext.liveSeekWindowMs) {
                    progress + (duration - uiContext.liveSeekWindowMs)
                } else {
                    progress
                }
                uiContext.player?.seekTo(changedPosition)
            }
            uiContext.notifyUiEventListeners(SecondEventNotifier)
        }
    }

    init {
        // 12 dp of horizontal padding on both sides, no vertical padding.
        setPadding(
            DisplayUtils.dpToPx(
                resources.displayMetrics, PADDING_DP
            ), 0, DisplayUtils.dpToPx(
                resources.displayMetrics, PADDING_DP
            ), 0
        )
        setOnSeekBarChangeListener(seekBarListener)
        // Attributes not set in XML keep the defaults of the fields above.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.SeekProgressBar
        )
        if (a.hasValue(R.styleable.SeekProgressBar_seekProgressDrawable)) {
            contentProgressDrawable = a.getDrawable(R.styleable.SeekProgressBar_seekProgressDrawable)
        }
        if (a.hasValue(R.styleable.SeekProgressBar_seekThumb)) {
            secondaryDrawable = a.getDrawable(R.styleable.SeekProgressBar_seekThumb)
        }
        keepThumbVisible = a.getBoolean(
            R.styleable.SeekProgressBar_keepThumbOnFinish, false
        )
        animateProgress = a.getBoolean(
            R.styleable.SeekProgressBar_animateProgress, animateProgress
        )
        a.recycle()
    }

    internal fun resumeProgress() {
        // Pausing first clears any posted updater and running animator, so repeated resumes never
        // start a second polling loop.
        pauseProgress()
        updateProgress()
        animationCancelled = false
    }

    internal fun pauseProgress() {
        animationCancelled = true
        progressAnimator.cancel()
        removeCallbacks(progressUpdater)
    }

    internal fun updateProgress() {
        val uiContext = uiContext ?: return
        uiContext.player?.let { player ->
            if (player.duration < 0 && !player.isPrepared) {
                postDelayed(
                    progressUpdater, SEEK_UPDATE_DELAY_MS
                )
                return
            }
            // Listeners are notified on every poll, even while the user is dragging.
            uiContext.notifyUiEventListeners(ProgressNotifier(player))
            if (!isSeeking) {
                val bufferingProgress: Long
                val bufferedProgress: Long
                if (uiContext.liveEnabled.value && player.duration > uiContext.liveSeekWindowMs) {
                    // The bar length is capped at liveSeekWindowMs in live mode, matching the offset
                    // added when a drag is converted back to a player position.
                    max = player.duration.toInt().coerceAtMost(uiContext.liveSeekWindowMs.toInt())
                    // Example: duration 3,600,000, window 600,000, current position 3,550,000
                    // gives progress 550,000, and buffered 3,580,000 gives 580,000.
                    bufferingProgress = player.currentPosition - (player.duration - uiContext.liveSeekWindowMs)
                    bufferedProgress = player.bufferedPosition - (player.duration - uiContext.liveSeekWindowMs)
                } else {
                    max = player.duration.toInt()
                    bufferingProgress = player.currentPosition
                    bufferedProgress = player.bufferedPosition
                }
                // Values are set directly when animation was canceled, gestures are disabled or
                // the animateProgress attribute is false.
                if (animationCancelled || !uiContext.gestureEnabled || !animateProgress) {
                    secondaryProgress = bufferedProgress.toInt()
                    progress = bufferingProgress.toInt()
                } else {
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofInt(
                                this@PlayerSeekBar, "progress", bufferingProgress.toInt()
                            ), ObjectAnimator.ofInt(
                                this@PlayerSeekBar, "secondaryProgress", bufferedProgress.toInt()
                            )
                        )
                        // The 500 ms animation matches the poll interval, so each glide ends as
                        // the next poll begins; keeping the set lets pauseProgress cancel it.
                        duration = 500
                        start()
                    }.also {
                        progressAnimator = it
                    }
                }
            }
        }
        // Reposted whenever a context exists, even when it has no player.
        postDelayed(
            progressUpdater, SEEK_UPDATE_DELAY_MS
        )
    }

    // Enables seeking again when content (not an ad) is shown, unlocked and the player is ready.
    internal fun updateSeekEnabled() {
        val uiContext = uiContext ?: return
        // Only ever turns seeking on; the conditions that turn it off live in the subscriptions of
        // addListener.
        if (uiContext.screenType.value != ContentKind.AD && uiContext.infoVisible.value) {
            if (uiContext.player?.isPrepared == true && !uiContext.controlsLocked.value) {
                seekEnabled = true
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.apply {

            playerState.subscribe { state ->
                when (state) {
                    // seekCanceled ends any drag without seeking, then polling stops and the bar
                    // is filled to max.
                    Player.PlayerState.FINISHED -> {
                        seekCanceled = true
                        pauseProgress()
                        progress = max
                        progressDrawable = if (screenType.value == ContentKind.OUT_STREAM_AD) {
                            ContextCompat.getDrawable(context, screenType.value.iconRes)
                        } else {
                            contentProgressDrawable
                        }
                        // Replacing enabledThumb as well keeps later thumb swaps on the disabled
                        // drawable.
                        if (!keepThumbVisible) {
                            seekEnabled = false
                            val drawable = ContextCompat.getDrawable(
                                context, R.drawable.seek_thumb_disabled
                            )
                            enabledThumb = drawable
                            thumb = drawable
                        }
                    }
                    // Stopped and error states only cancel seeking; drawables and polling are left
                    // as they are.
                    Player.PlayerState.STOPPED -> {
                        seekCanceled = true
                    }
                    Player.PlayerState.ERROR -> {
                        seekCanceled = true
                    }
                    else -> {
                    }
                }
            }

            PropertyCombiner.combineSubscribe(infoVisible, screenType) { (infoVisible, screenType) ->
                if (playerState.value == Player.PlayerState.FINISHED) {
                    return@combineSubscribe
                }

                // For non-content screens the thumb depends on seekEnabled as it stands before the
                // assignment below.
                enabledThumb = if (screenType == ContentKind.CONTENT) {
                    secondaryDrawable
                } else {
                    ContextCompat.getDrawable(
                        context,
                        if (seekEnabled) screenType.descriptionRes else R.drawable.seek_thumb_disabled
                    )
                }
                progressDrawable = if (screenType == ContentKind.CONTENT) {
                    contentProgressDrawable
                } else {
                    ContextCompat.getDrawable(context, screenType.iconRes)
                }
                // The setter then shows the thumb chosen above.
                seekEnabled = infoVisible
                // Ads force seeking off but keep the bar visible; otherwise the bar becomes
                // INVISIBLE, keeping its layout space, when neither info nor next is visible.
                if (screenType == ContentKind.AD) {
                    seekEnabled = false
                    visibility = View.VISIBLE
                } else if (!infoVisible && !nextVisible.value && screenType != ContentKind.AD) {
                    visibility = View.INVISIBLE
                }
            }

            controlsLocked.subscribe {
                // The lock toggles seeking only while info is visible, playback is not finished
                // and no ad is shown.
                if (infoVisible.value && player?.state != Player.PlayerState.FINISHED && screenType.value != ContentKind.AD) {
                    seekEnabled = !it
                }
            }

            seekable.subscribe { seekable ->
                if (seekable) {
                    // Seeking is re-enabled before the cancel flag is cleared and polling
                    // restarts.
                    updateSeekEnabled()
                    seekCanceled = false
                    resumeProgress()
                } else {
                    pauseProgress()
                }
            }

            screenType.subscribe {
                // A screen switch mid-drag ends the drag, seeking to the dragged position if still
                // enabled and not canceled.
                if (isSeeking) {
                    seekBarListener.onStopTrackingTouch(this@PlayerSeekBar)
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // The context is still set here, so the stop handler notifies listeners, skipping the
        // seek, before the context is dropped.
        seekCanceled = true
        this.uiContext = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops polling and any running animation once the view leaves the window.
        pauseProgress()
    }

    override fun onCompleted() {
        uiContext?.let {
            if (it.player?.isPrepared == true) {
                seekEnabled = true
            }
        }
        // A missing context counts as not seekable and stops polling.
        if (uiContext?.seekable?.value != true) {
            pauseProgress()
        }
    }

    override fun onSeekFinished(position: Long, success: Boolean) {
        // Polling restarts after a seek only when the bar is visible.
        if (visibility == View.VISIBLE) {
            resumeProgress()
        }
    }

    override fun onDoubleTapAction(doubleTapAction: Side, distance: Float) {
        // Seeking stays off until updateSeekEnabled, onCompleted or a lock change turns it back
        // on.
        seekEnabled = false
        pauseProgress()
    }

    companion object {
        /**
         * Poll interval for progressUpdater and the retry delay while the duration is unknown.
         */
        private const val SEEK_UPDATE_DELAY_MS = 500L
        private const val PADDING_DP = 12f
    }
}
