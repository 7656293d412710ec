/*
 * Draws a horizontal seek bar as an unplayed track, buffered and played rounded bars and a
 * circular thumb, and turns touch and D-pad input into seeks on the player held by a
 * PrismUiContext. After addListener stores the context and subscribes to its observable values,
 * updateFromPlayer polls the player on a posted runnable and writes duration, position and
 * bufferedPosition, whose setters rebuild the bar rectangles through updateBars. A scrub runs
 * startScrubbing, then scrubTo on each move, then stopScrubbing, which calls commitSeek to seek
 * and notify UI listeners. On live content longer than liveSeekWindowMs, bar values are offsets
 * inside that trailing window and are shifted back onto the content timeline before they are
 * reported or sought. The shared flags isPressed, isSeeking, seekEnabled and seekCanceled decide
 * whether the thumb follows the player or the scrub position.
 */
package com.naver.zentemex.ui.component

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import kotlin.math.min

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils

/**
 * SeekProgressBar View class
 *
 */
open class DrawingSeekProgressBar @JvmOverloads constructor(
  context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr),
  ListenerRegistry,
  PlayerListener,
  PlayerEventListener {

  /**
   * The dp values become pixels in init and can be overridden by styled attributes. The delays are
   * in milliseconds and bound the polling interval from getPreferredUpdateDelay. With a fine-scrub
   * threshold of 0 dp, only moves above the view's top edge take the fine path.
   */
  companion object {
    private const val DEFAULT_BAR_CORNER_RADIUS_DP = 1.5F
    private const val DEFAULT_BAR_HEIGHT_DP: Float = 3F
    private const val DEFAULT_TOUCH_TARGET_HEIGHT_DP: Float = 26F
    private const val DEFAULT_THUMB_SIZE_DP: Float = 11F
    private const val DEFAULT_THUMB_DRAG_SIZE_DP: Float = 19F
    private const val DEFAULT_FINE_SCRUB_THRESHOLD_DP: Float = 0f
    private const val MIN_UPDATE_DELAY_MS = 500L
    private const val MAX_UPDATE_DELAY_MS = 1000L
    private const val DEFAULT_KEY_COUNT = 20
    private const val FINE_SCRUB_RATIO = 1
    private const val STOP_SCRUB_DELAY_MS = MAX_UPDATE_DELAY_MS
  }

  /**
   * Set by addListener and cleared by removeListener; while it is null, polling, seeking and scrub
   * reports do nothing.
   */
  protected var uiContext: PrismUiContext? = null

  /** Last x position recorded while scrubbing coarsely */
  private var lastCoarseScrubXPosition: Int = 0

  /**
   * The user's chosen point, in the same units as duration. The thumb is drawn here instead of at
   * position while isPressed or isSeeking, and commitSeek seeks to it.
   */
  protected var scrubPosition: Long = 0
  /**
   * Stays false from startScrubbing until the first scrubTo report, so listeners of
   * onSeekBarProgressChanged can tell the first report from later ones.
   */
  private var isInitialProgressChanged = false

  /**
   * Values of 0 or less leave the bars empty and make onTouchEvent ignore input; a change to -1
   * during a press cancels the scrub.
   */
  protected var duration = 0L
    set(value) {
      if (field == value) {
        return
      }
      field = value
      if (isPressed && field == -1L) {
        stopScrubbing(true)
      }
      updateBars()
      return
    }

  /**
   * Played position in bar units; the setter redraws only on a real change, and the animator in
   * updateFromPlayer sets it on every frame.
   */
  var position: Long = 0
    set(value) {
      if (field == value) {
        return
      }
      field = value
      updateBars()
    }

  var bufferedPosition: Long = 0
    set(value) {
      if (field == value) {
        return
      }
      field = value
      updateBars()
    }

  /**
   * Disabling during a press cancels the scrub. The thumb is hidden by painting it transparent.
   * The touch listener consumes events, so they never reach onTouchEvent, only while seeking is
   * disabled.
   */
  var seekEnabled: Boolean = true
    set(value) {
      field = value
      if (!field && isPressed) {
        commitSeek(true)
      }
      setThumbColor(if (value) currentThumbColor else Color.TRANSPARENT)
      setOnTouchListener { _, _ -> !value }
    }

  /**
   * While true, commitSeek skips seekTo and scrubTo skips reports; setting it true also ends any
   * scrub as cancelled. Only the seekable subscription resets it to false.
   */
  var seekCanceled: Boolean = false
    set(value) {
      field = value
      if (value) commitSeek(true)
    }
  /**
   * Set by startScrubbing and cleared by onSeekFinished or a cancelled commit, so the thumb stays
   * at scrubPosition between release and the end of the seek.
   */
  var isSeeking: Boolean = false

  /** Thumb center x in the parent's coordinates */
  val thumbCenterX: Int
    get() = (scrubberBar.right + left).coerceAtMost(right)

  /**
   * Thumb color that the seekEnabled setter restores when seeking turns back on.
   */
  private var currentThumbColor: Int = 0
  /**
   * When false, reaching FINISHED disables seeking and hides the thumb.
   */
  private var finishSeekable: Boolean = false
  /**
   * updateFromPlayer reposts this after every run, so only stopUpdates ends the loop.
   */
  private val updateProgressRunnable: Runnable = Runnable { updateFromPlayer() }
  private var contentProgressColor: Int = 0
  private var contentThumbColor: Int = 0
  private var smoothProgressBar: Boolean = true

  /**
   * Touch area covering the padded width and a touchTargetHeight band; an ACTION_DOWN outside it
   * is not handled.
   */
  private val seekBounds = Rect()
  /**
   * The track, inset by thumbPadding on each side; bufferedBar and scrubberBar copy it, and only
   * their right edges move.
   */
  protected val progressBar = Rect()
  protected val bufferedBar = Rect()
  protected val scrubberBar = Rect()
  protected val playedPaint = Paint().apply {
    isAntiAlias = true
    color = 0xDE7B
  }
  protected val bufferedPaint = Paint().apply {
    isAntiAlias = true
    color = 0x33FFFFFF.toInt()
  }
  protected val unplayedPaint = Paint().apply {
    isAntiAlias = true
    color = 0x33FFFFFF.toInt()
  }
  protected val transparentPaint = Paint().apply {
    isAntiAlias = true
    color = Color.TRANSPARENT
  }
  protected val thumbPaint = Paint().apply {
    isAntiAlias = true
    color = 0xDE7B
  }
  protected var barCornerRadius: Float = 0F
  protected var barHeight = 0
  protected var touchTargetHeight = 0
  protected var thumbSize = 0
  protected var thumbDragSize = 0
  /**
   * Half the larger thumb diameter, rounded up: 22 px and 38 px give (38 + 1) / 2 = 19, so a thumb
   * at either end stays inside the view.
   */
  private var thumbPadding = 0
  private var fineScrubYThreshold = 0

  /**
   * Posted after each D-pad seek, so a burst of key presses ends in one committed seek
   * STOP_SCRUB_DELAY_MS after the last press.
   */
  private val stopScrubbingRunnable = Runnable { stopScrubbing(false) }
  /**
   * True after stopUpdates, so the first poll after a restart sets the bars directly;
   * restartUpdates then clears it so later polls can animate.
   */
  private var isInitialUpdate = true

  /**
   * thumbPadding and fineScrubYThreshold are computed from the dp defaults before the attributes
   * are read, so attribute thumb sizes do not change the padding. The played color read here is
   * applied only later, by setPlayedColor.
   */
  init {
    val activeTheme = ContentKind.CONTENT
    currentThumbColor = ContextCompat.getColor(context, activeTheme.titleRes)
    contentProgressColor = ContextCompat.getColor(context, activeTheme.titleRes)
    contentThumbColor = ContextCompat.getColor(context, activeTheme.titleRes)
    val displayMetrics = resources.displayMetrics
    barCornerRadius = DisplayUtils.dpToPx(displayMetrics, DEFAULT_BAR_CORNER_RADIUS_DP).toFloat()
    barHeight = DisplayUtils.dpToPx(displayMetrics, DEFAULT_BAR_HEIGHT_DP)
    touchTargetHeight = DisplayUtils.dpToPx(displayMetrics, DEFAULT_TOUCH_TARGET_HEIGHT_DP)
    thumbSize = DisplayUtils.dpToPx(displayMetrics, DEFAULT_THUMB_SIZE_DP)
    thumbDragSize = DisplayUtils.dpToPx(displayMetrics, DEFAULT_THUMB_DRAG_SIZE_DP)
    thumbPadding = (maxOf(thumbSize, thumbDragSize) + 1) / 2
    fineScrubYThreshold = DisplayUtils.dpToPx(displayMetrics, DEFAULT_FINE_SCRUB_THRESHOLD_DP)
    val typedArray = context.obtainStyledAttributes(attributes, R.styleable.DrawingSeekProgressBar)
    contentProgressColor =
      typedArray.getColor(R.styleable.DrawingSeekProgressBar_playedColor, contentProgressColor)
    contentThumbColor =
      typedArray.getColor(R.styleable.DrawingSeekProgressBar_thumbColor, contentThumbColor)
    setBufferedColor(
      typedArray.getColor(R.styleable.DrawingSeekProgressBar_bufferedColor, bufferedPaint.color)
    )
    setUnplayedColor(
      typedArray.getColor(R.styleable.DrawingSeekProgressBar_unplayedColor, unplayedPaint.color)
    )
    barHeight =
      typedArray.getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_barHeight, barHeight)
    barCornerRadius =
      typedArray.getDimension(R.styleable.DrawingSeekProgressBar_barCornerRadius, barCornerRadius)
    touchTargetHeight =
      typedArray.getDimensionPixelSize(
        R.styleable.DrawingSeekProgressBar_touchTargetHeight,
        touchTargetHeight
      )
    thumbSize =
      typedArray.getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_thumbSize, thumbSize)
    thumbDragSize =
      typedArray.getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_thumbDragSize, thumbDragSize)
    finishSeekable =
      typedArray.getBoolean(R.styleable.DrawingSeekProgressBar_finishSeekable, false)
    this.smoothProgressBar =
      typedArray.getBoolean(R.styleable.DrawingSeekProgressBar_smoothProgressBar, smoothProgressBar)
    // Returns the TypedArray to the framework; no attribute may be read after this.
    typedArray.recycle()

  }

  /**
   * Reused on every touch event so mapping a touch allocates nothing.
   */
  private val locationOnScreen = IntArray(2)
  private val touchPosition = Point()
  /**
   * One D-pad press moves duration / 20; for example, duration 600000 gives 30000 per press.
   */
  private val keyCountIncrement = DEFAULT_KEY_COUNT

  /**
   * Starts from position when idle and from scrubPosition during a scrub, then clamps to
   * 0..duration. For example, position 590000, offset 30000 and duration 600000 give 600000, and
   * the first press starts a scrub there. It returns false when nothing moves, so onKeyDown falls
   * through to super.
   */
  private fun seekBy(offset: Long): Boolean {
    if (duration <= 0) return false
    val position = if (!isPressed && !this.isSeeking) this.position else scrubPosition
    val updatePosition = (position + offset).coerceIn(0, duration)
    if (updatePosition == position) {
      return false
    }
    if (!isPressed) {
      startScrubbing(updatePosition)
    } else {
      scrubTo(updatePosition)
    }
    updateBars()
    return true
  }

  /**
   * Polls once right away; clearing isInitialUpdate afterwards makes only the later polls eligible
   * for animation.
   */
  private fun restartUpdates() {
    stopUpdates()
    updateFromPlayer()
    isInitialUpdate = false
  }

  /**
   * Cancels the running animator and the pending poll, and re-marks the next poll as initial so it
   * sets the bars directly.
   */
  private fun stopUpdates() {
    isInitialUpdate = true
    animator.cancel()
    removeCallbacks(updateProgressRunnable)
  }

  /**
   * Converts scrubber pixels to time: with a 300 px track, duration 600000 and a 75 px scrubber it
   * returns 150000. It returns 0 before layout or when duration is -1.
   */
  private fun getScrubberPosition(): Long {
    if (progressBar.width() <= 0 || duration == -1L) {
      return 0
    }
    return (scrubberBar.width() * duration) / progressBar.width()
  }

  /**
   * Replaced on every animated poll; stopUpdates cancels whichever one is current.
   */
  private var animator = AnimatorSet()
  /**
   * Layers are painted back to front over the full track; with no duration only the empty track is
   * drawn.
   */
  private fun drawProgress(canvas: Canvas) {
    drawUnplayed(canvas)
    if (duration <= 0) {
      return
    }
    drawRemaining(canvas)
    drawBuffered(canvas)
    drawPlayed(canvas)
  }

  /**
   * A cancel clears isSeeking and isPressed before the context check, so it works even with no
   * context. With a context, onSeekBarStopTrackingTouch is sent whether or not a seek happened.
   */
  private fun commitSeek(canceled: Boolean) {
    if (canceled) {
      isSeeking = false
      isPressed = false
    }
    if (this.uiContext == null) return
    this.uiContext?.let { uiContext ->
      isInitialProgressChanged = true
      if (!seekCanceled && seekEnabled && !canceled) {
        val contentDuration = uiContext.player?.duration ?: 0L
        // Maps the bar offset back onto the content timeline when the live window applies. With
        // contentDuration 600000, liveSeekWindowMs 120000 and scrubPosition 30000 it seeks to 510000.
        // The result is then clamped to 0..contentDuration.
        val adjustedPosition = when (uiContext.liveEnabled.currentValue) {
          true -> {
            if (contentDuration > uiContext.liveSeekWindowMs) {
              contentDuration - uiContext.liveSeekWindowMs + scrubPosition
            } else {
              scrubPosition
            }
          }
          else -> scrubPosition
        }
        uiContext.player?.seekTo(
          adjustedPosition.coerceAtLeast(0).coerceAtMost(contentDuration)
        )
      }
      uiContext.notifyUiEventListeners { onSeekBarStopTrackingTouch() }
    }
  }

  /**
   * Raw screen coordinates minus the view's screen location give view-relative coordinates. The
   * same Point is returned and overwritten on every call.
   */
  private fun mapTouchPosition(event: MotionEvent): Point {
    getLocationOnScreen(locationOnScreen)
    touchPosition.set(
      event.rawX.toInt() - locationOnScreen[0], event.rawY.toInt() - locationOnScreen[1]
    )
    return touchPosition
  }

  /**
   * Turns seeking off and stops polling; they come back only when seekEnabled is set true again
   * and seekable restarts updates.
   */
  override fun onDoubleTapAction(doubleTapAction: Side, horizontalOffset: Float) {
    seekEnabled = false
    stopUpdates()
  }

  /**
   * Does nothing while seeking is disabled. Asking the parent not to intercept keeps a scrolling
   * parent from taking the drag, and polling is restarted so the player position keeps arriving.
   */
  open fun startScrubbing(scrubPosition: Long) {
    if (!this.seekEnabled) {
      return
    }
    this.scrubPosition = scrubPosition
    isPressed = true
    isSeeking = true
    isInitialProgressChanged = false
    parent?.requestDisallowInterceptTouchEvent(true)
    restartUpdates()
    uiContext?.notifyUiEventListeners { onSeekBarStartTrackingTouch() }
  }

  /**
   * Drops any pending key-driven stop, gives touch interception back to the parent, then commits
   * or cancels through commitSeek.
   */
  open fun stopScrubbing(canceled: Boolean) {
    removeCallbacks(stopScrubbingRunnable)
    isPressed = false
    parent?.requestDisallowInterceptTouchEvent(false)
    invalidate()
    commitSeek(canceled)
  }

  /**
   * Maps time to pixels, multiplying as Long before dividing: a 300 px track, duration 600000 and
   * position 150000 give a 75 px scrubber. Right edges are clamped to the track end.
   */
  protected open fun updateBars() {
    bufferedBar.set(progressBar)
    scrubberBar.set(progressBar)
    if (duration > 0) {
      val bufferedPixelWidth =
        ((progressBar.width() * bufferedPosition) / duration).toInt()
      val bufferedRight = progressBar.left + bufferedPixelWidth
      bufferedBar.right = bufferedRight.coerceAtMost(progressBar.right)
      val scrubberPixelWidth = ((progressBar.width() * position) / duration).toInt()
      val scrubberRight = progressBar.left + scrubberPixelWidth
      scrubberBar.right = scrubberRight.coerceAtMost(progressBar.right)
    } else {
      bufferedBar.right = progressBar.left
      scrubberBar.right = bufferedBar.right
    }
    invalidate()
  }

  /**
   * While the duration is negative and the player is not prepared, it only schedules a retry and
   * leaves the bars alone. The trailing postDelayed runs even when the player is null, so polling
   * continues until stopUpdates.
   */
  protected open fun updateFromPlayer() {
    uiContext?.run {
      val player = this.player
      if (player != null) {
        if (player.duration < 0 && !player.isPrepared) {
          postDelayed(updateProgressRunnable, getPreferredUpdateDelay())
          return
        }
        val updateDuration: Long
        val bufferDuration: Long
        val bufferedTarget: Long
        // On live content longer than liveSeekWindowMs the bar shows only the last liveSeekWindowMs. The
        // bar's duration becomes liveSeekWindowMs and the buffer is shifted back by the hidden leading
        // part. E.g. duration 600000, liveSeekWindowMs 120000 and position 590000 give a 120000
        // bar with 110000 filled.
        if (liveEnabled.currentValue && player.duration > liveSeekWindowMs) {
          updateDuration = player.duration.coerceAtMost(liveSeekWindowMs)
          bufferDuration =
            player.currentPosition - (player.duration - liveSeekWindowMs)
          bufferedTarget =
            player.bufferedPosition - (player.duration - liveSeekWindowMs)
        } else {
          updateDuration = player.duration
          bufferDuration = player.currentPosition
          bufferedTarget = player.bufferedPosition
        }
        this@DrawingSeekProgressBar.duration = updateDuration
        // Animates only after the first poll and when gestureEnabled and smoothProgressBar allow
        // it. Only the direct branch sends onProgressChanged, and it sends the raw player values.
        if (!isInitialUpdate && gestureEnabled && smoothProgressBar) {
          animator = AnimatorSet()
          val positionUpdateAnimator =
            ValueAnimator.ofInt(this@DrawingSeekProgressBar.position.toInt(), bufferDuration.toInt())
              .apply {
                addUpdateListener { animation ->
                  this@DrawingSeekProgressBar.position = (animation.animatedValue as Int).toLong()
                }
              }
          val bufferedPositionUpdateAnimator =
            ValueAnimator.ofInt(bufferedPosition.toInt(), bufferedTarget.toInt())
              .apply {
                addUpdateListener { animation ->
                  this@DrawingSeekProgressBar.bufferedPosition =
                    (animation.animatedValue as Int).toLong()
                }
              }
          animator.apply {
            playTogether(positionUpdateAnimator, bufferedPositionUpdateAnimator)
            // Inside apply this sets the AnimatorSet's length, not the bar duration, so each
            // animation spans one polling interval.
            duration = getPreferredUpdateDelay()
            start()
          }
        } else {
          bufferedPosition = bufferedTarget
          this@DrawingSeekProgressBar.position = bufferDuration
          this.notifyUiEventListeners {
            onProgressChanged(player.currentPosition, player.duration)
          }
        }
      }
      postDelayed(updateProgressRunnable, getPreferredUpdateDelay())
    }
  }

  /**
   * Repeated values return at once. The report shifts scrubPosition onto the content timeline in
   * the same way as commitSeek: window 120000, contentDuration 600000 and scrubPosition 30000
   * report 510000. It reports only; no seek happens here.
   */
  open fun scrubTo(scrubPosition: Long) {
    if (this.scrubPosition == scrubPosition) {
      return
    }
    this.scrubPosition = scrubPosition
    if (!seekCanceled) {
      if (seekEnabled) {
        uiContext?.let { uiContext ->
          val contentDuration = uiContext.player?.duration ?: 0L
          val adjustedPosition = when (uiContext.liveEnabled.currentValue) {
            true -> {
              if (contentDuration > uiContext.liveSeekWindowMs) {
                scrubPosition + (contentDuration - uiContext.liveSeekWindowMs)
              } else {
                scrubPosition
              }
            }
            else -> scrubPosition
          }
          uiContext.notifyUiEventListeners {
            onSeekBarProgressChanged(this@DrawingSeekProgressBar, adjustedPosition.toInt(), isInitialProgressChanged)
          }
          isInitialProgressChanged = true
        }
      }
    }
  }

  /**
   * Seeking is on only outside AD screens, with info visible, the player not FINISHED and controls
   * not locked; a null player passes the FINISHED test.
   */
  protected open fun updateSeekEnabled() {
    uiContext?.apply {
      seekEnabled = (screenType.currentValue != ContentKind.AD) &&
        infoVisible.currentValue &&
        this.player?.state != Player.PlayerState.FINISHED &&
        !(controlsLocked.currentValue)
    }
  }

  /**
   * INVISIBLE rather than GONE keeps the bar's layout space when hidden.
   */
  protected open fun updateVisibility() {
    uiContext?.let {
      setVisibility(
        if (it.infoVisible.currentValue ||
          it.nextVisible.currentValue ||
          it.screenType.currentValue == ContentKind.AD
        ) {
          View.VISIBLE
        } else View.INVISIBLE
      )
    }
  }

  /**
   * A prepared player re-enables seeking unless controls are locked. Polling stops unless seekable
   * is currently true.
   */
  override fun onCompleted() {
    uiContext?.player?.let { musicPlayer ->
      if (musicPlayer.isPrepared) {
        uiContext?.controlsLocked?.apply {
          if (!currentValue) this@DrawingSeekProgressBar.seekEnabled = true
        }
      }
    }

    uiContext?.seekable?.let {
      if (it.currentValue) return
    }
    stopUpdates()
  }

  /**
   * On FINISHED, pending seeks are cancelled, polling stops and the played color is set. With
   * finishSeekable false, the thumb is also hidden.
   */
  override fun addListener(uiContext: PrismUiContext) {
    this.uiContext = uiContext
    uiContext.playerState.subscribe {
      when (it) {
        Player.PlayerState.FINISHED -> {
          seekCanceled = true
          stopUpdates()
          val activePlayerKind = uiContext.screenType.currentValue
          val playedTintColor = if (activePlayerKind === ContentKind.OUT_STREAM_AD) {
            ContextCompat.getColor(context, activePlayerKind.titleRes)
          } else {
            this.contentProgressColor
          }
          setPlayedColor(playedTintColor)
          if (!finishSeekable) {
            seekEnabled = false
            currentThumbColor = Color.TRANSPARENT
            setThumbColor(Color.TRANSPARENT)
          }

          // Position and duration both take the duration, so the played bar fills the full
          // width. If that value is 0, the bars stay empty.
          this.position = uiContext.player?.duration ?: 0
          this.duration = uiContext.player?.duration ?: 0
        }
        Player.PlayerState.STOPPED, Player.PlayerState.ERROR -> {
          seekCanceled = true
        }
        else -> {}
      }
    }
    // Skipped when FINISHED so the finish colors stay. The thumb color here reads seekEnabled
    // before updateSeekEnabled recomputes it, and the seekEnabled setter then applies the thumb
    // color or transparent.
    uiContext.infoVisible.combineSubscribe(uiContext.screenType) { (isInfoVisible, activePlayerKind) ->
      val playerState = uiContext.playerState.currentValue
      if (playerState == Player.PlayerState.FINISHED) return@combineSubscribe
      this.currentThumbColor = when (activePlayerKind) {
        ContentKind.CONTENT -> {
          when (uiContext.isSwitchEndingVisible.currentValue) {
            true -> ContextCompat.getColor(context, R.color.switch_ending_thumb_color)
            else -> contentThumbColor
          }
        }
        else -> when (seekEnabled) {
          true -> ContextCompat.getColor(context, activePlayerKind.titleRes)
          else -> Color.TRANSPARENT
        }
      }
      val playedColor = when (activePlayerKind) {
        ContentKind.CONTENT -> {
          contentProgressColor
        }
        else -> ContextCompat.getColor(context, activePlayerKind.titleRes)
      }
      setPlayedColor(playedColor)
      updateSeekEnabled()
      updateVisibility()
      updateBars()
    }
    uiContext.controlsLocked.subscribe { updateSeekEnabled() }
    // Turning seekable on clears seekCanceled and restarts polling; turning it off only stops
    // polling.
    uiContext.seekable.subscribe {
      if (!it) stopUpdates()
      else {
        updateSeekEnabled()
        seekCanceled = false
        restartUpdates()
      }
    }
    // Any screen type change cancels a scrub in progress.
    uiContext.screenType.subscribe {
      if (isPressed || isSeeking) commitSeek(true)
    }
  }

  /**
   * Setting seekCanceled runs a cancelled commit while the context is still set, so listeners get
   * onSeekBarStopTrackingTouch before the context is dropped.
   */
  override fun removeListener(uiContext: PrismUiContext) {
    seekCanceled = true
    this.uiContext = null
  }

  /**
   * Milliseconds per dp of track, clamped to 500..1000: 600000 over 300 dp gives 2000 and becomes
   * 1000, and 120000 over 300 dp gives 400 and becomes 500.
   */
  protected open fun getPreferredUpdateDelay(): Long {
    val timeBarWidthDp = DisplayUtils.pxToDp(resources.displayMetrics, progressBar.width())
    return if (timeBarWidthDp == 0 || duration == 0L || duration == -1L) {
      MIN_UPDATE_DELAY_MS
    } else {
      (duration / timeBarWidthDp)
    }.coerceIn(MIN_UPDATE_DELAY_MS, MAX_UPDATE_DELAY_MS)
  }

  /**
   * Stops polling and animation once the view leaves the window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopUpdates()
  }

  /**
   * The thumb is drawn last so it sits above every bar.
   */
  override fun onDraw(canvas: Canvas) {
    canvas.save()
    drawProgress(canvas)
    drawThumb(canvas)
    canvas.restore()
  }

  /**
   * Losing focus mid-scrub commits the seek instead of cancelling it.
   */
  override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    if (isPressed && !gainFocus) {
      stopScrubbing(false)
    }
  }

  /**
   * Left and right seek, then push the delayed stop back. Enter and center commit at once.
   * Unhandled keys go to super.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (seekEnabled) {
      var seekIncrement = getPositionIncrement()
      when (keyCode) {
        KeyEvent.KEYCODE_DPAD_LEFT -> {
          if (seekBy(-seekIncrement)) {
            removeCallbacks(stopScrubbingRunnable)
            postDelayed(stopScrubbingRunnable, STOP_SCRUB_DELAY_MS)
            return true
          }
        }
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
          if (seekBy(seekIncrement)) {
            removeCallbacks(stopScrubbingRunnable)
            postDelayed(stopScrubbingRunnable, STOP_SCRUB_DELAY_MS)
            return true
          }
        }
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
          if (isPressed) {
            stopScrubbing(false)
            return true
          }
        }
      }
    }

    return super.onKeyDown(keyCode, event)
  }

  /**
   * For example, a height of 40 with touchTargetHeight 26 and barHeight 3 gives a touch band
   * starting at 7 and a bar from 18 to 21. Padding and thumbPadding inset the track horizontally.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val height = bottom - top
    val yCenter = (height - touchTargetHeight) / 2
    var progressLeft = paddingLeft
    var progressRight = right - left - paddingRight
    val progressTop = yCenter + (touchTargetHeight - barHeight) / 2
    seekBounds.set(progressLeft, yCenter, progressRight, yCenter + touchTargetHeight)
    progressLeft += thumbPadding
    progressRight -= thumbPadding
    progressBar.set(progressLeft, progressTop, progressRight, progressTop + barHeight)

    updateBars()
  }

  /**
   * The width is always the spec size. The height is touchTargetHeight when unspecified, the exact
   * size when exact, and the smaller of the two otherwise.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    val measuredHeight: Int
    measuredHeight = if (heightMode == MeasureSpec.UNSPECIFIED) {
      touchTargetHeight
    } else if (heightMode == MeasureSpec.EXACTLY) {
      heightSize
    } else {
      min(touchTargetHeight, heightSize)
    }
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val height = measuredHeight
    setMeasuredDimension(width, height)
  }

  /**
   * Polling resumes only while visible; clearing isSeeking returns the thumb to the player
   * position.
   */
  override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
    if (visibility == View.VISIBLE) {
      this.restartUpdates()
    }
    this.isSeeking = false
  }

  /**
   * ACTION_DOWN inside seekBounds jumps the scrubber to the finger and starts a scrub at that
   * time. UP commits and CANCEL cancels.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!this.seekEnabled || duration <= 0) {
      return false
    }
    val mappedTouchPosition = mapTouchPosition(event)
    val x = mappedTouchPosition.x
    val y = mappedTouchPosition.y
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        val touchX = x.toFloat()
        val touchY = y.toFloat()
        return if (isTouchInBounds(touchX, touchY)) {
          moveScrubberTo(x.toFloat())
          startScrubbing(getScrubberPosition())
          updateBars()
          invalidate()
          true
        } else {
          false
        }
      }
      MotionEvent.ACTION_MOVE -> return if (isPressed) {
        // The distance since the last coarse x is divided by FINE_SCRUB_RATIO: a last coarse x of
        // 100 and a finger at 160 with ratio 1 give 60 / 1 + 100 = 160.
        if (y < fineScrubYThreshold) {
          val extraX = x - lastCoarseScrubXPosition
          val scrubX = extraX.toFloat() / FINE_SCRUB_RATIO + lastCoarseScrubXPosition
          moveScrubberTo(scrubX)
        } else {
          lastCoarseScrubXPosition = x
          moveScrubberTo(x.toFloat())
        }
        scrubTo(getScrubberPosition())
        updateBars()
        invalidate()
        true
      } else false

      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        return if (isPressed) {
          stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
          true
        } else false

      }
      else -> return false
    }
  }

  /**
   * A scrub still waiting to seek is cancelled if the window loses focus.
   */
  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    if (this.isSeeking && !hasWindowFocus) {
      stopScrubbing(canceled = true)
    }
  }

  /**
   * Starts at the further of the buffered start and the scrubber end, so buffered is drawn only
   * ahead of played.
   */
  protected open fun drawBuffered(canvas: Canvas) {
    val yCenter = progressBar.centerY()
    val progressTop = yCenter - progressBar.height() / 2
    val progressBottom = progressTop + progressBar.height()
    val bufferedRight = bufferedBar.right
    val bufferedLeft =
      Math.max(bufferedBar.left, scrubberBar.right)
    if (bufferedRight > bufferedLeft) {
      val path = Path()
      path.addRoundRect(
        RectF(
          bufferedLeft.toFloat().coerceAtLeast(0F).toFloat(),
          progressTop.toFloat(),
          bufferedRight.toFloat(),
          progressBottom.toFloat()
        ),
        barCornerRadius,
        barCornerRadius,
        Path.Direction.CW
      )
      canvas.drawPath(path, bufferedPaint)
    }
  }

  /**
   * Covers from the furthest of the track start, the buffered end and the played end to the track
   * end, using transparentPaint.
   */
  protected open fun drawRemaining(canvas: Canvas) {
    val yCenter = progressBar.centerY()
    val progressTop = yCenter - progressBar.height() / 2
    val progressBottom = progressTop + progressBar.height()
    val location =
      Math.max(
        Math.max(progressBar.left, bufferedBar.right), scrubberBar.right
      )
    if (location < progressBar.right) {
      canvas.drawRect(
        location.toFloat().coerceAtLeast(0F),
        progressTop.toFloat(),
        progressBar.right.toFloat(),
        progressBottom.toFloat(), transparentPaint
      )
    }
  }

  /**
   * The left edge extends one corner radius before the track start, clamped at 0, and is drawn
   * only when something is played.
   */
  protected open fun drawPlayed(canvas: Canvas) {
    val yCenter = progressBar.centerY()
    val progressTop = yCenter - progressBar.height() / 2
    val progressBottom = progressTop + progressBar.height()
    if (scrubberBar.width() > 0) {
      val path = Path()
      path.addRoundRect(
        RectF(
          (scrubberBar.left - barCornerRadius).coerceAtLeast(0F),
          progressTop.toFloat(),
          scrubberBar.right.toFloat(),
          progressBottom.toFloat()
        ),
        barCornerRadius,
        barCornerRadius,
        Path.Direction.CW
      )
      canvas.drawPath(path, playedPaint)
    }
  }

  /**
   * The x position comes from position or scrubPosition, not scrubberBar, and is clamped between
   * the track start and end. The larger drag size is used while pressed or focused.
   */
  protected open fun drawThumb(canvas: Canvas) {
    if (duration <= 0) {
      return
    }
    val playhead = if (!isPressed && !isSeeking) position else scrubPosition
    val pixelPosition = ((progressBar.width() * playhead) / duration).toInt()
    val cx = progressBar.left + pixelPosition
    val x = cx.coerceAtLeast(scrubberBar.left)
      .coerceAtMost(progressBar.right)
    val y = scrubberBar.centerY()
    val halfThumbSize = (if (isPressed || isFocused) thumbDragSize else thumbSize) / 2
    canvas.drawCircle(x.toFloat(), y.toFloat(), halfThumbSize.toFloat(), thumbPaint)
  }

  /**
   * Each color setter only changes its paint and redraws.
   */
  fun setBufferedColor(@ColorInt bufferedColor: Int) {
    bufferedPaint.color = bufferedColor
    invalidate()
  }

  fun setPlayedColor(@ColorInt playedColor: Int) {
    playedPaint.color = playedColor
    invalidate()
  }

  fun setThumbColor(@ColorInt thumbColor: Int) {
    thumbPaint.color = thumbColor
    invalidate()
  }

  fun setUnplayedColor(@ColorInt unplayedColor: Int) {
    unplayedPaint.color = unplayedColor
    invalidate()
  }

  /**
   * Always drawn, even with no duration, so the empty track stays visible.
   */
  protected open fun drawUnplayed(canvas: Canvas) {
    val yCenter = progressBar.centerY()
    val progressTop = yCenter - progressBar.height() / 2
    val progressBottom = progressTop + progressBar.height()
    val path = Path()
    path.addRoundRect(
      RectF(
        progressBar.left.toFloat(),
        progressTop.toFloat(),
        progressBar.right.toFloat(),
        progressBottom.toFloat()
      ),
      barCornerRadius,
      barCornerRadius,
      Path.Direction.CW
    )
    canvas.drawPath(path, unplayedPaint)
  }

  /**
   * Returns 0 for an unknown duration, so keys then cause no movement.
   */
  private fun getPositionIncrement(): Long {
    val duration = duration
    return if (duration == -1L) 0
    else duration / keyCountIncrement
  }

  /**
   * Float coordinates are truncated to whole pixels before the bounds test.
   */
  private fun isTouchInBounds(x: Float, y: Float): Boolean {
    return seekBounds.contains(x.toInt(), y.toInt())
  }

  /**
   * Clamps x to the track, so a finger past either end pins the scrubber there.
   */
  private fun moveScrubberTo(x: Float) {
    scrubberBar.right = Math.max(x.toInt(), progressBar.left)
      .coerceAtMost(progressBar.right)
  }
}
