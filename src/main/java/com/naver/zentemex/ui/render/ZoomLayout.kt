/*
 * Lets the user pinch-zoom and drag a single VideoView child, and puts it back to normal scale
 * afterwards. addListener connects the layout to a PrismUiContext and finds the video and minimap
 * views. onScale multiplies a running scale into the video's scaleX/scaleY. onTouch drags the
 * pivot while the context's lockEnabled flag shows a zoom is active. scaleEnd clears that flag and
 * returns the video to scale 1, either at once or by animation. It is called on double tap, when a
 * pinch ends below 1, when the scale mode changes, and when the player is no longer prepared.
 */
package com.naver.zentemex.ui.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.getViewsByType
import com.naver.zentemex.ui.listener.GestureDispatcher
import com.naver.zentemex.video.VideoView

/**
 * 사용자가 확대하고 축소를 할 수 있는 레이아웃.
 * 이 레이아웃내에는 [VideoView] 하나만 가지도록 한다.
 */
open class ZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry, GestureDispatcher.GestureListener {

    /** 확대/축소를 지원할것인가에 대한 여부  */
    private var pinchEnabled: Boolean = false

    /**
     * Float.MAX_VALUE means no zoom limit unless the maxZoomFactor attribute sets one.
     */
    private var maxScale = Float.MAX_VALUE

    /**
     * Running product of every scale factor since the last reset, so two pinches of 1.5 and 2 give
     * 3.
     */
    private var scale = 1f
    private var scaleMode: Int? = null
    private var zoomListener: ZoomMiniMapView? = null
    private var videoView: VideoView? = null
    protected var uiContext: PrismUiContext? = null
        private set
    private var dragDeltaX: Float = 0.toFloat()
    private var dragDeltaY: Float = 0.toFloat()
    private var lastTouchX: Float = 0.toFloat()
    private var lastTouchY: Float = 0.toFloat()

    /**
     * Counts MOVE events ignored in the current touch sequence and is reset to 0 on ACTION_UP.
     */
    private var skippedMoveCount: Int = 0
    // 확대 / 축소 이벤트 종료 이후 발생하는 잘못된 드레그 이벤트를 방지하기 위한 플래그
    private var scaleEnded: Boolean = false

    protected val currentVideoView: VideoView?
        get() = videoView

    protected val maxZoomFactor: Float
        get() = maxScale

    init {
        scaleMode = videoView?.scaleMode
        pinchEnabled = true

        // XML attributes override the defaults, so pinchEnabled stays true unless the layout turns
        // it off.
        val a = context.obtainStyledAttributes(attrs, PlayerUiConstants.ResourceIds.ZoomLayout)
        maxScale = a.getFloat(PlayerUiConstants.ResourceIds.ZoomLayout_maxZoomFactor, maxScale)
        pinchEnabled = a.getBoolean(PlayerUiConstants.ResourceIds.ZoomLayout_pinchEnabled, pinchEnabled)
        a.recycle()

        // NaN means no finger is down, so the first MOVE cannot build a delta from a stale
        // position.
        lastTouchX = java.lang.Float.NaN
        lastTouchY = java.lang.Float.NaN
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Takes the first VideoView and minimap that getViewsByType returns, so this must run
        // after the children have been added.
        videoView = getViewsByType(VideoView::class.java).firstOrNull()
        zoomListener = getViewsByType(ZoomMiniMapView::class.java).firstOrNull()

        scaleMode = videoView?.scaleMode

        // If the player stops being prepared while a zoom is active, the zoom is reset.
        uiContext.playerState.observe { event ->
            if ((uiContext.player?.isPrepared != true) && uiContext.lockEnabled?.value == true) {
                // reset state
                scaleEnd(false)
            }
        }
        uiContext.scaleMode.observe {
            // A null stored mode counts as a change, so the first emission after attaching also
            // resets the zoom.
            if (scaleMode == null || scaleMode != it) {
                scaleMode = it
                scaleEnd(true)
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
        this.videoView = null
    }

    override fun onTouch(event: MotionEvent) {
        if (!pinchEnabled) {
            return
        }

        if (!canPinchZoom) {
            return
        }

        // Dragging only works while zoomed in, since lockEnabled is set true by onScale and false
        // by scaleEnd.
        if (uiContext?.lockEnabled?.value == false) {
            return
        }

        // Multi-touch events are skipped here because pinching is handled by onScale.
        if (event.pointerCount != 1) {
            return
        }

        val player = uiContext?.player ?: return
        if (!player.isPrepared) {
            return
        }

        val videoView = videoView ?: return

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragDeltaX = 0f
                dragDeltaY = 0f

                lastTouchX = event.rawX
                lastTouchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // With SKIP_MOVE_COUNT at 3, the first three MOVEs of each touch are dropped to
                // absorb jitter at the start of a drag.
                if (skippedMoveCount < SKIP_MOVE_COUNT) {
                    // 처음 몇 개의 MOVE 이벤트는 무시한다.
                    skippedMoveCount++
                    return
                }

                val x = event.rawX
                val y = event.rawY

                dragDeltaX += x - lastTouchX
                dragDeltaY += y - lastTouchY

                // MOVE 이벤트 시작시점이나 Scale 이벤트 이후 발생하는 잘못된 드래그 이벤트를 방지하기 위한 처리
                if (!java.lang.Float.isNaN(lastTouchX) && !java.lang.Float.isNaN(lastTouchY)) {
                    if (!scaleEnded) {
                        // The pivot moves opposite to the finger and is clamped to the view
                        // bounds. Dragging 20 px right on a 1000 px view moves a pivot at 500 to
                        // 480.
                        videoView.pivotX = (videoView.pivotX - dragDeltaX).coerceAtLeast(0f).coerceAtMost(videoView.width.toFloat())
                        videoView.pivotY = (videoView.pivotY - dragDeltaY).coerceAtLeast(0f).coerceAtMost(videoView.height.toFloat())

                        zoomListener?.syncToVideoView(videoView)
                    }
                }

                // Only the first MOVE after a pinch ends is discarded, because the flag is cleared
                // right after the check.
                scaleEnded = false

                lastTouchX = x
                lastTouchY = y
                dragDeltaX = 0f
                dragDeltaY = 0f
            }
            MotionEvent.ACTION_UP -> {
                dragDeltaX = 0f
                dragDeltaY = 0f

                lastTouchX = java.lang.Float.NaN
                lastTouchY = java.lang.Float.NaN
                skippedMoveCount = 0
            }
        }
    }

    override fun onScale(detector: ScaleGestureDetector, spanDelta: Float) {
        if (!canPinchZoom) {
            return
        }

        // If scale is 2, factor 1.6 and maxScale 3, then 3.2 is over the limit, so the event is
        // dropped and scale stays 2.
        if (maxScale != Float.MAX_VALUE && scale * detector.scaleFactor > maxScale) {
            // 최대 스케일값을 넘지 않도록 방어 로직
            return
        }

        val videoView = videoView ?: return

        scale *= detector.scaleFactor

        if (uiContext?.lockEnabled?.value == false) {
            // 최초 scale event 의 FocusX/Y 를 기준으로 pivot 으로 지정한다.
            videoView.pivotX = detector.focusX
            videoView.pivotY = detector.focusY
        }

        videoView.scaleX = scale
        videoView.scaleY = scale

        // Setting lock here marks the zoomed state that enables dragging and makes double tap
        // reset the zoom.
        if (uiContext?.lockEnabled?.value == false) {
            uiContext?.lockEnabled?.value = true
        }

        zoomListener?.syncToVideoView(videoView)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector, spanDelta: Float) {
        // 스케일링이 종료되는 타이밍을 구분지어 주기위해 변수를 할당하는 처리가 필요함
        scaleEnded = true

        // A pinch that ends zoomed in keeps its scale; only zooming out below 1 bounces back.
        if (scale < 1f) {
            scaleEnd(true, true)
        }
    }

    protected open val canPinchZoom: Boolean
    get() {
        if (videoView == null || uiContext == null) {
            return false
        }

        // Comparing with != false also blocks zoom when the player or flag is null.
        if (uiContext?.player?.isPlayingAd != false) {
            return false
        }

        if (uiContext?.adSkipped?.value != false) {
            return false
        }

        if (uiContext?.player?.isPrepared != true) {
            return false
        }

        if (uiContext?.subtitlesEnabled?.value != false) {
            return false
        }

        if (uiContext?.adVisible?.value != false) {
            return false
        }

        // When autoPlay is not true, pinch zoom needs API 24 (N) or later.
        return if (uiContext?.autoPlay?.value == true) {
            true
        } else Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    protected open val canSmoothPinchZoom: Boolean
    get() {
        if (!canPinchZoom)
            return false

        // When autoPlay is not true, the animated reset needs API 28 (P) or later; otherwise
        // scaleEnd jumps straight to 1.
        return if (uiContext?.autoPlay?.value == true) {
            true
        } else Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    private fun scaleEnd(force: Boolean, withBouncing: Boolean = false) {
        val videoView = videoView ?: return

        // The lock is cleared before the capability checks, so drag mode ends even when no scale
        // reset follows.
        uiContext?.lockEnabled?.value = false

        if (uiContext?.gestureEnabled == false) {
            // A zero duration makes the reset animation reach 1 in a single step.
            videoView.scaleAnimateDurationMs = 0L
        }

        if (!canPinchZoom) {
            return
        }

        if (!canSmoothPinchZoom) {
            scale = 1f
            videoView.scaleX = 1f
            videoView.scaleY = scale

            zoomListener?.syncToVideoView(videoView)
            return
        }

        videoView.apply {
            // The animation starts from the current accumulated scale. The field is set to 1 only
            // in onAnimationEnd, so until then onScale still multiplies from the old value.
            val scaleEnd = ValueAnimator.ofFloat(this@ZoomLayout.scale, 1.0f).apply {
                val scaleView = videoView
                duration = videoView.scaleAnimateDurationMs
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        scaleView.scaleX = animation.animatedValue as Float
                        scaleView.scaleY = animation.animatedValue as Float
                        // A layout is requested on each frame, and the minimap is updated for each
                        // intermediate scale.
                        this@ZoomLayout.requestLayout()

                        zoomListener?.syncToVideoView(scaleView)
                    }
                })

                if (withBouncing) {
                    // Overshoot is only used when a pinch ends below 1, which gives a bounce past
                    // 1 before settling.
                    interpolator = OvershootInterpolator()
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        this@ZoomLayout.scale = 1f
                    }
                })
            }
            scaleEnd.start()
        }
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        if (uiContext?.lockEnabled?.value == true) {
            // The reset is posted so that it runs after the current touch dispatch, and the tap is
            // consumed so the default handling does not run.
            post { scaleEnd(true) }
            return true
        }

        return super<GestureDispatcher.GestureListener>.onDoubleTap(event)
    }

    companion object {

        /**
         * Number of initial MOVE events ignored per touch sequence.
         */
        private const val SKIP_MOVE_COUNT = 3
    }
}
