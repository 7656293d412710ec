package com.naver.zentemex.ui.pip

import android.content.Context
import android.graphics.Rect
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.extensions.resize

/**
 * The floating window of a [PipSession]: shows [playerView] in a [PipWindow] and keeps the window
 * in step with the video aspect ratio, one transition at a time.
 */
open class PipController constructor(
    context: Context,
    protected val playerView: ZenteMexView
) : PipWindow(context, playerView) {

    /** The rect the window starts from when it is first shown. */
    var entrance: Rect?
        get() = entranceFrame
        set(value) {
            entranceFrame = value
        }

    var onDismiss: (() -> Unit)?
        get() = dismissListener
        set(value) {
            dismissListener = value
        }

    var isMoving = false
    var isResizing = false
    var isTransitioning = false

    /** The latest video aspect ratio; a running transition picks it up when it ends. */
    private var videoAspectRatio = 0f

    fun currentRect(): Rect = Rect(currentFrame)

    /** The index of the snap corner nearest to the window. */
    fun currentPosition(): Int =
        hitRects.indices.minByOrNull { PipWindowHelper.rectCenterDistance(hitRects[it], currentFrame) } ?: 0

    fun currentAspectRatio(): Float = videoAspectRatio

    /** The current frame size placed flush in the snap corner at [position]. */
    fun transitionRect(position: Int): Rect {
        val corner = PipWindowHelper.copyRect(hitRects[position])
        return PipWindowHelper.clampRect(corner.resize(currentFrame.width(), currentFrame.height(), 0.5f, 0.5f), computeScreenRect())
    }

    /**
     * Animates the window from [from] to [target]; a [temporary] frame keeps the window at its max
     * size until the animation ends, so the window itself is not resized every frame.
     */
    fun animateTo(target: Rect, from: Rect, temporary: Boolean, onEnd: (() -> Unit)? = null) {
        if (from != currentFrame) {
            animateFrame(from, 0L)
        }
        isFullSize = temporary
        animateFrame(target, animationDuration) {
            isFullSize = false
            onEnd?.invoke()
        }
    }

    /** Reshapes the window for [ratio], then settles it in its corner. */
    fun transitionTo(ratio: Float, previousRatio: Float) {
        if (ratio == previousRatio) return
        isTransitioning = true
        aspectRatio = ratio
        playerView.postDelayed(TransitionRunnable(ratio, null), RESIZE_DURATION)
    }

    fun setVideoAspectRatio(ratio: Float) {
        val previous = videoAspectRatio
        videoAspectRatio = ratio
        if (isShowing && !isTransitioning) {
            transitionTo(ratio, previous)
        }
    }

    fun showWithVideoSize(width: Int, height: Int) {
        videoAspectRatio = width.toFloat() / height
        show(width, height)
    }

    /** Shows the window again after [pause], when there is a player to show. */
    fun resume() {
        if (hasPlayer()) {
            show()
        }
    }

    /** Takes the window off the screen, keeping its frame for [resume]. */
    fun pause() = removeWindow()

    /** Removes the window, faded out with [animation], and reports it to [onDismiss]. */
    @JvmOverloads
    fun dismiss(animation: Boolean = false) {
        if (animation) {
            fadeOut(true) { hideWindow() }
        } else {
            hideWindow()
        }
    }

    open fun hasPlayer(): Boolean = playerView.player != null

    /**
     * After moving to the rect for the current position, it transitions again if the aspect ratio
     * changed during the animation.
     */
    private inner class TransitionRunnable constructor(private val ratio: Float,
                               private val onEnd: (() -> Unit)?) : Runnable {
        override fun run() {
            isMoving = true
            val expectTargetRect = transitionRect(currentPosition())
            animateTo(expectTargetRect, currentRect(), temporary = true) {
                isTransitioning = false
                isMoving = false
                if (ratio != currentAspectRatio()) {
                    transitionTo(currentAspectRatio(), ratio)
                }
            }
            // Called right after the animation starts, not when it finishes.
            onEnd?.invoke()
        }
    }

    companion object {
        /** The resize animation of [PipWindow.aspectRatio] lasts 150 ms. */
        private const val RESIZE_DURATION = 150L
    }
}
