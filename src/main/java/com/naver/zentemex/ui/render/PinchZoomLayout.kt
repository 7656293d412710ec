/*
 * Turns pinch gestures into zoom changes on the VideoView found among this layout's children,
 * snapping each gesture to scale mode 0 or 2. The first onScale of a gesture records the video
 * size and two fit scales and takes the UI lock. Later onScale calls resize the video live when
 * smooth zoom is allowed, and onScaleEnd writes the chosen mode, releases the lock and clears the
 * recorded size. addListener must run first, since every path returns early while uiContext or
 * videoView is null. A recorded size of -1 marks that no gesture is in progress.
 */
package com.naver.zentemex.ui.render

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.vibrateOneShot
import com.naver.zentemex.ui.listener.GestureDispatcher.GestureListener
import com.naver.zentemex.utils.findViewOfType
import com.naver.zentemex.video.VideoView

/**
 * Provides a layer to handle pinch zoom actions.
 */
open class PinchZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry, GestureListener {

    /** Duration of vibrating, ms. If it is less than or equal to 0, vibration will be disabled. */
    protected open val vibrateDuration: Long = 0L

    private val vibrator by lazy {
        // Below Android S the vibrator comes straight from VIBRATOR_SERVICE; from S on it is the
        // VibratorManager's default. The safe casts leave null if either service is absent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } else {
            val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            manager?.defaultVibrator
        }
    }

    /** Whether content size is available or not. If it is available this value is always `true`. */
    protected val hasContentSize
        get() = contentWidth > 0 && contentHeight > 0

    /** True if pinch zoom is enabled. */
    protected open val canPinchZoom: Boolean
        get() = videoView != null
            && uiContext?.player?.isPlayingAd == false
            && uiContext?.adSkipped?.value == false
            && uiContext?.player?.isPrepared == true
            && uiContext?.subtitlesEnabled?.value == false
            && uiContext?.adVisible?.value == false

    /** True if pinch zoom with smooth scaling is enabled. */
    protected open val canSmoothPinchZoom: Boolean
        get() {
            // Smooth zoom is allowed exactly when pinch zoom is allowed.
            if (!canPinchZoom) {
                return false
            }
            uiContext?.autoPlay?.value
            return true
        }

    /**
     * Set in addListener and cleared in removeListener; the setters are private so subclasses can
     * read but not swap them.
     */
    protected var uiContext: PrismUiContext? = null
        private set
    protected var videoView: VideoView? = null
        private set

    /**
     * -1 means no gesture has captured a size; hasContentSize tests both for > 0.
     */
    private var contentWidth = -1
    private var contentHeight = -1

    /**
     * Fit scales for the current gesture: primary fills the video's longer side into the layout,
     * secondary its shorter side.
     */
    private var primaryScale = 0F
    private var secondaryScale = 0F

    /**
     * Last zoom level that caused a vibration; -1 means none, so the next level always differs.
     */
    private var lastVibrateLevel = -1

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        this.videoView = findViewOfType(VideoView::class.java)

        uiContext.playerState.observe {
            // Any player state change while pinch zoom is not permitted, such as an ad starting or
            // the player not being prepared, ends a gesture in progress.
            if (!canPinchZoom) {
                resetZoom()
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Ends a gesture in progress before the references are dropped, because resetZoom needs
        // uiContext.
        resetZoom()

        this.uiContext = null
        this.videoView = null
    }

    // region GestureListener
    override fun onTouch(event: MotionEvent) {
        // This and the other gesture overrides below only forward to GestureListener's default
        // implementations; onScale and onScaleEnd hold this layout's behaviour.
        super<GestureListener>.onTouch(event)
    }

    override fun onScale(detector: ScaleGestureDetector, scaleFactor: Float) {
        if (!canPinchZoom) {
            return
        }
        val videoView = videoView ?: return
        val uiContext = uiContext ?: return

        // Runs once per gesture, since it records the content size. If the video reports no size
        // yet, the call returns before taking the lock, and later calls retry.
        if (!hasContentSize) {
            val videoWidth = videoView.currentWidth.takeIf { it > 0 } ?: return
            val videoHeight = videoView.currentHeight.takeIf { it > 0 } ?: return

            contentWidth = videoWidth
            contentHeight = videoHeight

            val maxWidth = width
            val maxHeight = height

            if (videoWidth > videoHeight) {
                // Example: a 1920x1080 layout and a 1440x720 video give primary 1920/1440 ≈ 1.33
                // and secondary 1080/720 = 1.5.
                primaryScale = maxWidth / videoWidth.toFloat()
                secondaryScale = maxHeight / videoHeight.toFloat()
            } else {
                primaryScale = maxHeight / videoHeight.toFloat()
                secondaryScale = maxWidth / videoWidth.toFloat()
            }

            // Lock is held for the duration of the gesture and released in onScaleEnd or
            // resetZoom.
            if (uiContext.lockEnabled.value == false) {
                uiContext.lockEnabled.value = true
            }

            // Starting from the current scale mode keeps the first calculated level from vibrating
            // when it matches the mode already in use.
            syncLastLevel()
        }

        val zoomLevel = calcZoomLevel(scaleFactor)

        // The scale mode is passed as the current zoom level and the computed one as the
        // target.
        applyScale(scaleFactor, uiContext.scaleMode.value, zoomLevel)
        vibrateOnLevelChange(zoomLevel)
    }

    /**
     * When zoom became disallowed mid-gesture, resetZoom restores the current mode and releases
     * the lock instead of applying a new level.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector, scaleFactor: Float) {
        if (!canPinchZoom) {
            resetZoom()
            return
        }

        // No recorded size means this gesture never took the lock, so there is nothing to release.
        if (!hasContentSize) {
            return
        }

        val uiContext = uiContext ?: return
        val zoomLevel = calcZoomLevel(scaleFactor)

        onZoomEnd(uiContext.scaleMode.value, zoomLevel)
        vibrateOnLevelChange(zoomLevel)

        // Releases the lock taken in onScale, then clears the size so the next gesture measures
        // afresh.
        uiContext.lockEnabled.value = false

        contentWidth = -1
        contentHeight = -1
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return super<GestureListener>.onFling(event1, event2, velocityX, velocityY)
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return super<GestureListener>.onScroll(event1, event2, distanceX, distanceY)
    }
    // endregion

    // region GestureDetector.OnDoubleTapListener
    override fun onDoubleTap(event: MotionEvent) =
        super<GestureListener>.onDoubleTap(event)

    override fun onDoubleTapEvent(event: MotionEvent) =
        super<GestureListener>.onDoubleTapEvent(event)

    override fun onSingleTapConfirmed(event: MotionEvent) =
        super<GestureListener>.onSingleTapConfirmed(event)

    override fun onSingleTapUp(event: MotionEvent) =
        super<GestureListener>.onSingleTapUp(event)
    // endregion

    // region GestureDetector.OnGestureListener
    override fun onDown(event: MotionEvent) =
        super<GestureListener>.onDown(event)

    override fun onLongPress(event: MotionEvent) =
        super<GestureListener>.onLongPress(event)

    override fun onShowPress(event: MotionEvent) =
        super<GestureListener>.onShowPress(event)
    // endregion

    protected open fun applyScale(scaleFactor: Float, zoomLevel: Int, endZoomLevel: Int) {
        val videoView = videoView ?: return

        // scaleFactor is applied to the size recorded at gesture start, not to the current size: a
        // recorded 1280x720 at factor 1.5 becomes 1920x1080.
        if (canSmoothPinchZoom) {
            if (!videoView.isScaling()) {
                videoView.setScaling(true)
            }

            videoView.currentWidth = (contentWidth * scaleFactor).toInt()
            videoView.currentHeight = (contentHeight * scaleFactor).toInt()
            videoView.updateScaling(false)
        }
    }

    protected open fun onZoomEnd(zoomLevel: Int, endZoomLevel: Int, reset: Boolean = false) {
        val uiContext = uiContext ?: return
        val videoView = videoView ?: return

        // Without gestures enabled the animation duration is set to 0, so the final scaling below
        // jumps straight to the new mode.
        if (!uiContext.gestureEnabled) {
            videoView.setScaleAnimateDurationMs(0L)
        }

        uiContext.scaleMode.value = endZoomLevel

        videoView.setScaling(false)
        // The end state animates only when smooth zoom is allowed and this is not a reset; a reset
        // never animates.
        videoView.updateScaling(canSmoothPinchZoom && !reset)
    }

    private fun resetZoom() {
        // Without a recorded size no gesture is active, so there is no zoom to undo or lock to
        // release.
        if (!hasContentSize) {
            return
        }

        val uiContext = uiContext ?: return

        // Passing the current scale mode as both levels leaves the mode unchanged and only ends
        // the scaling.
        onZoomEnd(uiContext.scaleMode.value, uiContext.scaleMode.value, reset = true)
        uiContext.lockEnabled.value = false

        contentWidth = -1
        contentHeight = -1
    }

    /**
     * Keeps the current zoom level while both fit scales are equal; otherwise returns 0 when
     * [scaleFactor] is closer to the primary scale and 2 when it is closer to the secondary one.
     */
    private fun calcZoomLevel(scaleFactor: Float): Int {
        return when {
            // Equal scales, e.g. a 1280x720 video in a 1920x1080 layout with both at 1.5, give no
            // choice, so the current mode (or 0 without a context) stays. With primary 1.33 and
            // secondary 1.5, a factor of 1.4 is 0.07 from primary and 0.1 from secondary, giving
            // 0; a factor of 1.45 gives 2.
            primaryScale == secondaryScale -> uiContext?.scaleMode?.value ?: 0
            Math.abs(primaryScale - scaleFactor) < Math.abs(secondaryScale - scaleFactor) -> 0
            else -> 2
        }
    }

    private fun vibrateOnLevelChange(level: Int) {
        // check duration first, vibrator lazy instance can be null
        if (vibrateDuration <= 0L) return

        // Vibrates once per change of level, not on every onScale call that reports the same
        // level.
        if (lastVibrateLevel != level) {
            lastVibrateLevel = level

            vibrator?.vibrateOneShot(vibrateDuration)
        }
    }

    protected open fun syncLastLevel() {
        lastVibrateLevel = uiContext?.scaleMode?.value ?: -1
    }

}
