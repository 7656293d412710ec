/*
 * Turns a pinch on the video into a zoom that can be dragged around and springs back when the
 * gesture ends. It works through the gesture and listener callbacks. addListener must run first,
 * because it stores the UI context and the content view and picks the first VideoView found here.
 * onScale starts the zoom and then scales it. onTouch pans it while two or more fingers are down.
 * onScaleEnd, loss of window focus, an unprepared player and an AD screen type all lead to
 * restoreZoom, which animates or jumps back and then calls endZoom. In borderless mode a second
 * VideoView is added to the content view over a dim layer and is bound to the player; otherwise
 * the existing VideoView is moved in place. isZooming, hoverVideoView, animator and
 * initialLocation carry the state between these calls.
 */
package com.naver.zentemex.ui.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.FeatureToggles
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.extensions.findActivity
import com.naver.zentemex.ui.extensions.getViewsByType
import com.naver.zentemex.ui.listener.GestureDispatcher
import com.naver.zentemex.video.VideoView
import kotlin.properties.Delegates

class HoverZoomLayout @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr), ListenerRegistry,
    GestureDispatcher.GestureListener {

    //
    // properties
    //

    var maxScaleFactor: Float = DEFAULT_MAX_SCALE_FACTOR

    /**
     * When true, the zoom shows a new VideoView added to the activity content view, above a dim
     * layer; when false, the existing VideoView is scaled and moved where it is.
     */
    var isBorderless: Boolean = true

    // parents must not intercept touches while zooming
    private var isZooming: Boolean by Delegates.observable(false) { _, _, newValue ->
        parent?.let { propagateDisallowIntercept(it, newValue) }
    }

    /**
     * Set by addListener and cleared by removeListener; while it is null, onScale and onTouch do
     * nothing and no hover-zoom events are sent.
     */
    internal var uiContext: PrismUiContext? = null

    /**
     * Holds the return animation while it runs; onScale ignores scale events while it is started,
     * and resetState clears it.
     */
    private var animator: AnimatorSet? = null

    /**
     * Scratch buffers reused by onScale, so no new objects are created for each gesture.
     */
    private val screenLocation = IntArray(2)
    private val rect = Rect()
    /**
     * Position the hover view starts from and animates back to; in borderless mode it is in
     * content-view coordinates.
     */
    private var initialLocation: Pair<Float, Float> = Pair(0f, 0f)
    private var contentView: ViewGroup? = null
    /**
     * Either DEFAULT_ANIMATE_DURATION or 0; 0 makes restoreZoom jump back and the fades run with
     * no duration.
     */
    private var animateDuration = DEFAULT_ANIMATE_DURATION

    /**
     * dx and dy collect the movement of one MOVE event and are cleared right after it is applied.
     */
    private var dx = 0f
    private var dy = 0f
    /**
     * NaN means there is no previous point, so the first MOVE only records a position and does not
     * move the view.
     */
    private var lastX = Float.NaN
    private var lastY = Float.NaN

    /**
     * Full-size overlay added to the content view on the first borderless zoom; its alpha follows
     * scale minus 1, so a scale of 1.5 gives 0.5.
     */
    private val dimmedView: View = View(context)

    /**
     * hoverVideoView is the view being zoomed: a new VideoView in borderless mode, or the same
     * object as currentVideoView otherwise.
     */
    private var hoverVideoView: VideoView? = null
    private var currentVideoView: VideoView? = null

    //
    // Initialize
    //

    init {
        // Reads the XML attributes; recycle must follow, so the values are copied out inside
        // apply.
        context.obtainStyledAttributes(attributes, R.styleable.HoverZoomLayout).apply {
            maxScaleFactor = getFloat(R.styleable.HoverZoomLayout_exo_maxScaleFactor, DEFAULT_MAX_SCALE_FACTOR)
            isBorderless = getBoolean(R.styleable.HoverZoomLayout_exo_borderless, true)
            // The dim colour comes from exo_dim_color, with a fixed default when the attribute is
            // absent.
            dimmedView.setBackgroundColor(
                getColor(R.styleable.HoverZoomLayout_exo_dim_color, Color.parseColor("#B3000000"))
            )
            // The dim layer starts fully transparent, so it stays invisible until a zoom raises
            // its alpha.
            dimmedView.alpha = 0f
        }.recycle()
    }

    //
    // Private
    //

    internal tailrec fun propagateDisallowIntercept(view: ViewParent, isEnabled: Boolean) {
        // Sets the flag on this parent and then on every ancestor up to the root, so no scrolling
        // container steals the pinch.
        view.requestDisallowInterceptTouchEvent(isEnabled)
        view.parent?.let { nextParent ->
            propagateDisallowIntercept(nextParent, isEnabled)
        }
    }

    private fun endZoom() {
        // Borderless end: the hover copy is unbound and faded out, and the player is bound again
        // to the original view.
        if (isZooming && isBorderless) {
            // remove hoverVideoView
            hoverVideoView?.unbind()
            hoverVideoView?.let { view ->
                view.fade(View.GONE, animateDuration)
                val parentView = contentView
                // Removal is posted after the fade duration so the fade can finish before the view
                // leaves the hierarchy.
                parentView?.postDelayed({ parentView.removeView(view) }, animateDuration)
            }
            currentVideoView?.let {
                it.fade(View.VISIBLE, animateDuration)
            }
            currentVideoView?.bind(uiContext?.player)
            uiContext?.notifyUiEventListeners { onHoverZoomEnd() }
        }
        // In non-borderless mode there is no copy to remove, so only the end event is sent.
        if (isZooming && !isBorderless) {
            uiContext?.notifyUiEventListeners { onHoverZoomEnd() }
        }
        // Runs even when no zoom is active, so the visibility and alpha of the views are always
        // restored.
        resetState()
    }

    /**
     * Setting isZooming to false makes its observer let parents intercept touches again.
     */
    private fun resetState() {
        currentVideoView?.visibility = View.VISIBLE
        dimmedView.alpha = 0f
        isZooming = false
        animator = null
        hoverVideoView = null
    }

    private fun resetScrollState() {
        dx = 0f
        dy = 0f
        lastX = Float.NaN
        lastY = Float.NaN
    }

    private fun restoreZoom(animate: Boolean) {
        // Nothing is hovered, so there is nothing to restore and endZoom is skipped.
        if (hoverVideoView == null) return

        if (animate && isZooming) {
            if (animateDuration > 0) {
                animator =
                    AnimatorSet()
                        .setDuration(animateDuration)
                        .apply {
                            playTogether(
                                ValueAnimator.ofFloat(hoverVideoView!!.scaleY, 1f).apply {
                                    addUpdateListener {
                                        hoverVideoView?.scaleX = it.animatedValue as Float
                                        hoverVideoView?.scaleY = it.animatedValue as Float
                                        dimmedView.alpha = it.animatedValue as Float - 1
                                    }
                                },
                                ValueAnimator.ofFloat(
                                    hoverVideoView!!.x, initialLocation.first
                                ).apply {
                                    addUpdateListener {
                                        hoverVideoView?.x = it.animatedValue as Float
                                    }
                                },
                                ValueAnimator.ofFloat(
                                    hoverVideoView!!.y, initialLocation.second
                                ).apply {
                                    addUpdateListener {
                                        hoverVideoView?.y = it.animatedValue as Float
                                    }
                                }
                            )
                            // Both cancel and end call endZoom; if both fire, the second call
                            // finds isZooming already false and only repeats resetState.
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationCancel(animation: Animator?) {
                                    endZoom()
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    endZoom()
                                }
                            })
                            start()
                        }
            } else {
                // With a zero duration the view jumps straight to its start state; endZoom then
                // sets the dim alpha back to 0.
                hoverVideoView?.scaleX = 1f
                hoverVideoView?.scaleY = 1f
                dimmedView.alpha = 1f
                hoverVideoView?.x = initialLocation.first
                hoverVideoView?.y = initialLocation.second
                endZoom()
            }
        } else {
            endZoom()
        }
    }

    //
    // Override
    //

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // State is cleared before the views are looked up again, so no hover view from an earlier
        // context survives.
        resetState()
        animateDuration = if (uiContext.gestureEnabled) DEFAULT_ANIMATE_DURATION else 0L
        // The first VideoView found under this layout is treated as the view to zoom.
        currentVideoView = getViewsByType(VideoView::class.java).firstOrNull()
        // The content view of the hosting activity; if it is null, onScale never starts a zoom.
        contentView = findActivity()?.findViewById(android.R.id.content)
        // If the player is gone or not prepared, any zoom ends at once without animation.
        uiContext.playerState.subscribe {
            val player = uiContext.player
            if (player == null || !player.isPrepared) {
                if (isZooming) {
                    restoreZoom(false)
                }
            }
        }
        // An AD screen type also ends an active zoom at once.
        uiContext.screenType.subscribe { streamType ->
            if (streamType == ContentKind.AD) {
                if (isZooming) {
                    restoreZoom(false)
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Any zoom is ended without animation before the context is dropped, because endZoom still
        // needs uiContext.
        restoreZoom(false)
        this.uiContext = null
        currentVideoView = null
    }

    override fun onTouch(event: MotionEvent) {
        var handled = false
        // Panning is handled only during a zoom, with two or more pointers, a prepared player and
        // a hover view present.
        if (isZooming && event.pointerCount >= 2) {
            uiContext?.player?.takeIf { player ->
                player.isPrepared && hoverVideoView != null
            }?.let {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        resetScrollState()
                        lastX = event.rawX
                        lastY = event.rawY
                    }

                    MotionEvent.ACTION_UP -> {
                        resetScrollState()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val currentRawX = event.rawX
                        val currentRawY = event.rawY
                        if (!lastX.isNaN() && !lastY.isNaN()) {
                            // The raw-coordinate change since the last event moves the view; for
                            // example, lastX 100 and rawX 130 shift x by 30.
                            dx += (currentRawX - lastX)
                            dy += (currentRawY - lastY)
                        }
                        lastX = currentRawX
                        lastY = currentRawY
                        hoverVideoView!!.x += dx
                        hoverVideoView!!.y += dy
                        dx = 0f
                        dy = 0f
                    }
                }
                handled = true
            }
        }
        // Any event not handled here clears the tracking, so a later pan does not jump from an old
        // point.
        if (!handled) {
            resetScrollState()
        }
    }

    override fun onScale(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {
        if (!FeatureToggles.isAlwaysOn()) return

        // Scale events are ignored while the return animation runs, so it can finish.
        if (animator?.isStarted == true) return
        uiContext?.let {
            it.player?.takeIf { player -> player.isPrepared }?.let { player ->
                if (player.isPlayingAd) return
                if (it.adSkipped?.currentValue == true) return
                if (it.autoPlay?.currentValue == false) return
                if (it.adVisible?.currentValue == true) return

                if (isZooming) {
                    animator?.cancel()
                    // The scale is kept between 1 and maxScaleFactor: a factor of 4.2 with a
                    // maximum of 3 gives 3, and 0.8 gives 1; the dim alpha uses the unclamped
                    // factor.
                    hoverVideoView?.scaleX = cumulativeScaleFactor.coerceAtLeast(1f)
                        .coerceAtMost(maxScaleFactor)
                    hoverVideoView?.scaleY = cumulativeScaleFactor.coerceAtLeast(1f)
                        .coerceAtMost(maxScaleFactor)
                    dimmedView.alpha = cumulativeScaleFactor - 1
                } else {
                    // Only a spreading pinch (factor of 1 or more) starts a zoom, and only when
                    // both the video view and the content view are known.
                    if (detector.scaleFactor < 1 || currentVideoView == null || contentView == null) {
                        return
                    }


                    // Set first, so parents stop intercepting touches before the views are set up.
                    isZooming = true
                    currentVideoView?.renderView?.getLocationOnScreen(screenLocation)
                    contentView?.getWindowVisibleDisplayFrame(rect)
                    if (isBorderless) {
                        // Screen position minus the visible frame origin gives content-view
                        // coordinates; a screen y of 300 with a frame top of 80 gives 220, and
                        // negative values become 0.
                        val x = screenLocation[0].toFloat() - rect.left
                        val y = (screenLocation[1].toFloat() - rect.top).coerceAtLeast(0f)
                        initialLocation = Pair(x, y)

                        // The dim layer is attached once and then reused by later zooms.
                        if (dimmedView.parent == null) {
                            contentView?.addView(dimmedView, ViewGroup.LayoutParams(-1, -1))
                        }

                        currentVideoView?.unbind()
                        currentVideoView?.let { it.fade(View.INVISIBLE, animateDuration) }
                        hoverVideoView = VideoView(context).also { videoView ->
                            videoView.bind(uiContext?.player)
                            videoView.scaleMode = currentVideoView?.scaleMode ?: 0
                            videoView.rotationDegree = currentVideoView?.rotationDegree ?: 0
                            // The value is read as (playbackRate ?: 0.5) >= 1; a rate of 0.75 or a
                            // missing rate gives TOP, and a rate of 1.0 copies the original
                            // gravity or uses CENTER.
                            videoView.renderViewGravity =
                                if (uiContext?.playbackRate?.currentValue ?: 0.5f >= 1) (currentVideoView?.renderViewGravity
                                    ?: Gravity.CENTER) else Gravity.TOP
                            videoView.x = initialLocation.first
                            videoView.y = initialLocation.second
                            // The copy gets the original's current size, or 0 when that is
                            // unknown.
                            contentView?.addView(
                                videoView, FrameLayout.LayoutParams(
                                    currentVideoView?.currentWidth ?: 0,
                                    currentVideoView?.currentHeight ?: 0
                                )
                            )
                        }
                    } else {
                        // In-place zoom: the view returns to its own current x and y.
                        initialLocation = Pair(currentVideoView!!.x, currentVideoView!!.y)
                        hoverVideoView = currentVideoView
                    }

                    uiContext?.notifyUiEventListeners { onHoverZoomStart() }
                }
            }
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector, cumulativeScaleFactor: Float) {
        // The return is animated only while the player is prepared; otherwise the zoom ends at
        // once.
        restoreZoom(uiContext?.player?.isPrepared == true)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing window focus ends the zoom without animation, so no hover view stays behind.
        if (!hasWindowFocus) {
            restoreZoom(false)
        }
    }

    //
    // Companion
    //

    companion object {
        /**
         * Duration in milliseconds for the fades and the return animation; it becomes 0 when
         * gestures are disabled.
         */
        const val DEFAULT_ANIMATE_DURATION = 200L
        const val MIN_SCALE_FACTOR = 1F
        const val DEFAULT_MAX_SCALE_FACTOR = 3F
    }
}
