/*
 * Turns double taps on the left or right half of the player into backward or forward seeks, with
 * an effect view on each side and a background loop that applies the seeks. A tap goes from
 * onDoubleTap into handleDoubleTap, which runs the guards, starts the effect view on that side,
 * starts a SeekAccumulateTask if none is pending, and queues a signed millisecond offset. The task
 * drains and sums the queue whenever the previous seek has finished and the player is not
 * buffering, then posts one SeekOffsetAction. The UI thread and the background loop share
 * pendingSeekOffsets, seekPending and seekFinished. addListener must bind a PrismUiContext first,
 * because until then player is null and every tap is ignored.
 */
package com.naver.zentemex.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.LinearLayout
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.isInbound
import com.naver.zentemex.ui.listener.GestureDispatcher.GestureListener
import com.naver.zentemex.videoadvertise.AdEvent
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 프리즘 플레이어의 더블 탭 뷰입니다.
 * 좌우 영상더블 탭 기능을 제공하고 있습니다.
 */
open class DoubleTapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    PlayerEventListener, ListenerRegistry, GestureListener {
    companion object {
        /**
         * Seek step in seconds, used both for the initial property value and as the fallback for
         * the XML attribute.
         */
        private const val DEFAULT_SEEK_OFFSET_SECOND = 10
    }

    /**
     * 기본: 10초
     * 되감기(<<)/빨리감기(>>) 시에 움직일 초를 설정할 수 있습니다.
     * 음수 값이면 좌:순방향(>>) 우:역방향(<<)으로 동작합니다.
     */
    var seekOffsetSecond: Int = DEFAULT_SEEK_OFFSET_SECOND
        set(value) {
            // The value is copied into both effect views so their labels show the same step as the
            // seeks that get queued.
            field = value
            rightEffectView.setSeekOffsetSecond(value)
            leftEffectView.setSeekOffsetSecond(value)
        }

    /**
     * 연속 클릭 활성화 여부
     *
     * 기본: true
     * 시간 탐색이 누적 될 때, 뷰에 클릭 할 수 있는 효과를 적용할 지 여부를 설정할 수 있습니다.
     */
    var continuousSingleTapEnabled = true

    private var uiContext: PrismUiContext? = null
    /**
     * True from startSeekTask until resetState or clearSeek runs. While it is true, new taps only
     * enqueue offsets instead of starting another task.
     */
    internal var seekPending = false // waiting for seek task finished.
    private var seekTask: SeekAccumulateTask? = null

    var leftBackgroundImageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        set(value) {
            // The effect view is touched only when the scale type actually changes.
            if (field != value) {
                field = value
                leftEffectView.backgroundView.scaleType = value
            }
        }

    var rightBackgroundImageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        set(value) {
            if (field != value) {
                field = value
                rightEffectView.backgroundView.scaleType = value
            }
        }

    /**
     * Lazy, so findViewById first runs after init has inflated the layout; before inflation the
     * lookup would find nothing.
     */
    private val rightEffectView: DoubleTapEffectView by lazy {
        findViewById<DoubleTapEffectView>(PlayerUiConstants.IdResources.rightEffectView)
    }

    private val leftEffectView: DoubleTapEffectView by lazy {
        findViewById<DoubleTapEffectView>(PlayerUiConstants.IdResources.leftEffectView)
    }

    internal val player: Player?
        get() = uiContext?.player

    /**
     * Signed offsets in milliseconds, negative for backward. The UI thread adds to it and the
     * background task polls it, so it is a concurrent queue.
     */
    internal val pendingSeekOffsets = ConcurrentLinkedQueue<Long>()
    /**
     * The background loop seeks only while this is true, and onSeekFinished sets it back to true.
     */
    internal var seekFinished = true
    internal var tapEnabled = true

    init {
        LayoutInflater.from(context).inflate(PlayerUiConstants.DrawableResources.doubleTapViewLayout, this)
        // The typed array is read for the step, the continuous-tap flag and both backgrounds, then
        // recycled once all reads are done.
        val typed = context.obtainStyledAttributes(attrs, PlayerUiConstants.ResourceIds.DoubleTapView)
        // This must come after the inflate call, because the setter pushes the value into the
        // lazily looked-up effect views.
        seekOffsetSecond =
            typed.getInt(PlayerUiConstants.ResourceIds.DoubleTapView_seekOffsetSecond, DEFAULT_SEEK_OFFSET_SECOND)
        continuousSingleTapEnabled =
            typed.getBoolean(PlayerUiConstants.ResourceIds.DoubleTapView_continuousSingleTapEnabled, true)
        rightEffectView.setBackgroundDrawable(
            typed.getResourceId(
                PlayerUiConstants.ResourceIds.DoubleTapView_rightBackground,
                PlayerUiConstants.DrawableConstants.doubleTapRightBackground
            )
        )
        leftEffectView.setBackgroundDrawable(
            typed.getResourceId(
                PlayerUiConstants.ResourceIds.DoubleTapView_leftBackground,
                PlayerUiConstants.DrawableConstants.doubleTapLeftBackground
            )
        )
        typed.recycle()
    }

    /**
     * Runs when an effect view reports completion. Clearing seekPending lets the background loop
     * exit once the queue is empty, and listeners are told the double tap has ended.
     */
    internal fun resetState() {
        seekPending = false
        seekFinished = true
        tapEnabled = true
        uiContext?.notifyUiEventListeners {
            onDoubleTapStarted(false)
        }
    }

    internal fun handleDoubleTap(x: Float, y: Float) {
        // Taps are ignored when they fall outside the view, when no player is bound or it is
        // unprepared or playing an ad, and when the view or taps are disabled.
        if (!isInbound(x.toInt(), y.toInt()) ||
            player == null || !isEnabled || !tapEnabled ||
            player!!.isPlayingAd || !player!!.isPrepared
        ) {
            return
        }

        // 자막이 켜져있는 경우 더블탭 시간조정을 막음
        if (uiContext?.subtitlesEnabled?.value == true) {
            return
        }
        // 광고가 보여지고 있는 경우 더블탭 시간조정을 막음
        if (uiContext?.adVisible?.value == true) {
            return
        }
        // The side is chosen by comparing x with the midpoint. For example, with width 1080 the
        // midpoint is 540, so x=300 is left and x=800 is right.
        if (x < width / 2f) {
            // 플레이 상태가 아닐 때는(PREPARED, PAUSED, FINISHED, IDLE) 버퍼타임이 없으면 실행되지 않는다.
            if (uiContext?.playerState?.value != Player.PlayerState.PLAYING
                && player!!.currentPosition == 0L
            ) {
                return
            }
            with(leftEffectView) {
                start()
                // The completion listener is reinstalled on every tap; it ends the session through
                // resetState.
                setOnDoubleTapEffectCompleteListener {
                    resetState()
                }
                if (continuousSingleTapEnabled) {
                    // The listener reuses the original coordinates, so a single click on the
                    // visible effect adds one more step on the same side.
                    setOnClickListener {
                        handleDoubleTap(x, y)
                    }
                }
            }
            // Checked before the add, so only the first tap of a session starts the task. The task
            // still runs its loop because seekPending is already true.
            if (pendingSeekOffsets.isEmpty() && !seekPending) {
                startSeekTask()
            }
            // With the default step of 10 this queues -10000. With a step of -10 it queues +10000,
            // so the left side moves forward.
            pendingSeekOffsets.add(TimeUnit.SECONDS.toMillis(-seekOffsetSecond.toLong()))
        } else {
            // 플레이 상태가 아닐 때는(PREPARED, PAUSED, FINISHED, IDLE) 버퍼타임이 없으면 실행되지 않는다.
            if (uiContext?.playerState?.value != Player.PlayerState.PLAYING &&
                player!!.currentPosition >= player!!.duration
            ) {
                return
            }
            with(rightEffectView) {
                start()
                setOnDoubleTapEffectCompleteListener {
                    resetState()
                }
                if (continuousSingleTapEnabled) {
                    setOnClickListener {
                        handleDoubleTap(x, y)
                    }
                }
            }
            if (pendingSeekOffsets.isEmpty() && !seekPending) {
                startSeekTask()
            }
            pendingSeekOffsets.add(TimeUnit.SECONDS.toMillis(seekOffsetSecond.toLong()))
        }
        uiContext?.notifyUiEventListeners {
            // The side is recomputed from x with the same test as the branch above, so listeners
            // get the side that was actually used.
            onDoubleTapAction(if (x < width / 2f) Side.LEFT else Side.RIGHT, x)
        }
    }

    private fun startSeekTask() {
        // Set before the task is created, so a tap arriving in between sees a pending session and
        // does not start a second task.
        seekPending = true
        // Cancelling the earlier task makes its isCancelled check true, which ends its loop.
        seekTask?.cancel(true)
        seekTask = SeekAccumulateTask()
        seekTask?.execute(null)
    }

    /**
     * Stops the visuals, drops the queued offsets and cancels the loop, so a seek that is not yet
     * summed is discarded.
     */
    internal fun clearSeek() {
        leftEffectView.reset()
        rightEffectView.reset()
        pendingSeekOffsets.clear()
        seekTask?.cancel(true)
        seekTask = null
        // The reset effect views no longer end the tap, so the next tap starts a new task.
        seekPending = false
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // While the player is FINISHED, info visibility does not change isEnabled.
        uiContext.infoVisible.observe {
            // Disable tap event If player of internal info not visible
            if (uiContext.playerState.value != Player.PlayerState.FINISHED) {
                isEnabled = it
            }
        }
        uiContext.playerState.observe {
            // Reaching FINISHED discards any accumulated seek.
            if (it == Player.PlayerState.FINISHED) {
                clearSeek()
            }
        }
        uiContext.controlsLocked.observe {
            // Locking disables taps only while info is visible. Unlocking re-enables them only
            // when info is visible and playback is not finished.
            if (it) {
                if (uiContext.infoVisible.value == true) {
                    isEnabled = false
                }
            } else {
                if (uiContext.infoVisible.value == true && uiContext.playerState.value != Player.PlayerState.FINISHED) {
                    isEnabled = true
                }
            }
        }
        uiContext.seekable.observe {
            // If the player becomes seekable while a session is pending, the accumulated offsets
            // are thrown away.
            if (it && seekPending) {
                // 시크가 가능해졌을때 기존의 시크 내용을 삭제해 버린다.
                clearSeek()
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // With uiContext null, player becomes null and handleDoubleTap returns at its first guard.
        this.uiContext = null
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // During an active session with continuous taps on, gesture double taps are declined, and
        // repeat taps arrive through the effect view's click listener instead.
        if (seekPending && continuousSingleTapEnabled) {
            return false
        }
        handleDoubleTap(event.x, event.y)
        return super.onDoubleTap(event)
    }

    @SuppressLint("StaticFieldLeak")
    internal inner class SeekAccumulateTask :
        AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            // Keeps looping until cancelled, or until the session has ended and the queue is
            // empty, so offsets queued just before resetState are still applied.
            while (!isCancelled && (seekPending || pendingSeekOffsets.isNotEmpty())) {
                // Sum up the queued offsets and seek once the previous seek has finished.
                if (pendingSeekOffsets.isNotEmpty() && seekFinished && player?.state != Player.PlayerState.BUFFERING) {
                    val offset = AtomicReference<Long?>(0L)
                    while (pendingSeekOffsets.isNotEmpty()) {
                        // poll can return null if the queue is emptied between the check and the
                        // call; that case adds 0.
                        offset.set(offset.get()!! + (pendingSeekOffsets.poll() ?: 0L))
                    }
                    player?.let { player ->
                        PlayerScheduler.postAsync(SeekOffsetAction(player, this@DoubleTapView, offset))
                    }
                }
            }
            return null
        }
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return super.onDoubleTapEvent(event)
    }

    override fun onSeekStarted(
        targetPosition: Long,
        currentPosition: Long,
        isSeekByUser: Boolean
    ) {
        super.onSeekStarted(targetPosition, currentPosition, isSeekByUser)
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        // Reopens the gate so the background loop can issue the next accumulated seek.
        seekFinished = true
    }

    override fun onAudioFocusChange(focusChange: Int) {
        super.onAudioFocusChange(focusChange)
    }

    override fun onAudioSessionId(sessionId: Int) {
        super.onAudioSessionId(sessionId)
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        super.onDimensionChanged(dimension)
    }

    override fun onError(e: PlayerError) {
        super.onError(e)
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onLongPress(event: MotionEvent) {
        super.onLongPress(event)
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
        super.onMediaTextChanged(mediaText)
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        super.onMetadataChanged(metadata)
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
    }

    override fun onPlaybackParamsChanged(
        params: PlaybackParams,
        previousParams: PlaybackParams
    ) {
        super.onPlaybackParamsChanged(params, previousParams)
    }

    override fun onPlaybackSpeedChanged(speed: Int) {
        super.onPlaybackSpeedChanged(speed)
    }

    override fun onProgress(playbackPos: Long, bufferedPos: Long, contentDuration: Long) {
        super.onProgress(playbackPos, bufferedPos, contentDuration)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onAudioTrackChanged(audioTrack: AudioQuality) {
        super.onAudioTrackChanged(audioTrack)
    }

    @Deprecated("use [onVideoTrackChanged]")
    override fun onVideoQualityChanged(videoQuality: VideoQuality) {
        super.onVideoQualityChanged(videoQuality)
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        super.onVideoTrackChanged(videoTrack)
    }

    override fun onStateChanged(state: Player.PlayerState) {
        super.onStateChanged(state)
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
        super.onMultiTrackChanged(multiTrack)
    }

    override fun onPrivateEvent(action: String, extra: Any?) {
        super.onPrivateEvent(action, extra)
    }

    override fun onTimelineChanged(timelineChanged: Boolean) {
        super.onTimelineChanged(timelineChanged)
    }

    override fun onTouch(event: MotionEvent) {
        super.onTouch(event)
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return super.onFling(event1, event2, velocityX, velocityY)
    }

    override fun onScale(detector: ScaleGestureDetector, scaleFactor: Float) {
        super.onScale(detector, scaleFactor)
    }

    override fun onScroll(
        event1: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return super.onScroll(event1, event2, distanceX, distanceY)
    }

    override fun onShowPress(event: MotionEvent) {
        super.onShowPress(event)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return super.onSingleTapConfirmed(event)
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return super.onSingleTapUp(event)
    }

    override fun onAdEvent(event: AdEvent) {
        super.onAdEvent(event)
    }

    override fun onLiveStatusChanged(status: LiveStatus, oldStatus: LiveStatus?) {
        super.onLiveStatusChanged(status, oldStatus)
    }

    override fun onLiveLatencyChanged(liveLatencyMode: LatencyMode, hint: String) {
        super.onLiveLatencyChanged(liveLatencyMode, hint)
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        super.onLiveMetadataChanged(metadata)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector, scaleFactor: Float) {
        super.onScaleEnd(detector, scaleFactor)
    }

    override fun onDown(event: MotionEvent): Boolean {
        return super.onDown(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the background loop so it does not keep running after the view leaves the
        // window; the next tap after it comes back starts a new one.
        clearSeek()
    }
}
