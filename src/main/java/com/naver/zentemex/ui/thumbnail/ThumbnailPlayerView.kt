/*
 * Plays a thumbnail preview of a media item in a frame that stacks two image views under a
 * centered loading spinner. load asks the player's state store for the media, then builds a live
 * or sprite controller and wires it to the inner render callback. That callback turns bitmaps and
 * tile rectangles into image changes. Non-immediate changes wait for a tick aligned to wall-clock
 * seconds and then cross-fade from one image view to the other. State moves through IDLE, LOADING
 * and LOADED, then to PLAYING or PAUSED, with FINISHED or ERROR coming from the controller.
 * release returns to IDLE, which load requires.
 */
package com.naver.zentemex.ui.thumbnail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.zentemex.MediaItem
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.component.LoadingProgressView
import com.naver.zentemex.ui.component.tv.animateAlpha
import com.naver.zentemex.ui.utils.DisplayUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@Suppress("unused")
class ThumbnailPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ThumbnailPlayerView"
        private const val ANIMATION_DURATION_MS = 800L
    }

    enum class PlayerState {
        IDLE,
        LOADING,
        LOADED,
        PAUSED,
        PLAYING,
        FINISHED,
        ERROR
    }

    interface OnStateChangedListener {
        fun onStateChanged(state: PlayerState)
    }

    private val disposables = CompositeDisposable()
    /**
     * 34 dp in pixels, used as both the width and the height of the spinner.
     */
    private val loadingSize = DisplayUtils.dpToPx(34, context)

    private var controller: BaseThumbnailController? = null
    private var animator: ValueAnimator? = null
    /**
     * True while a cross-fade runs; matrix and bitmap updates then leave the outgoing view as it
     * is.
     */
    private var isAnimating: Boolean = false
    /**
     * Remembers play and pause calls made before a controller exists. The flag is applied when the
     * controller is created and when the first bitmap arrives.
     */
    private var isPlaying: Boolean = false
    /**
     * Stays true until the first scheduled action starts the one-second interval; resetAnimation
     * sets it back.
     */
    private var tickPending: Boolean = true

    var state: PlayerState = PlayerState.IDLE
        set(value) {
            // Listeners hear only real changes, so setting the same state again notifies nothing.
            if (field != value) {
                Log.d(TAG, "onStateChanged: old=$field, new=$value")
                field = value
                onStateChangedListener?.onStateChanged(field)
            }
        }

    var onStateChangedListener: OnStateChangedListener? = null

    private val imageViews = arrayOf(ImageView(context), ImageView(context))
    private var activeIndex = 0

    private val activeImageView: ImageView
        get() = imageViews[activeIndex]

    /**
     * Returns the other of the two views: index 1 when the active index is 0, and 0 when it is 1.
     */
    private val inactiveImageView: ImageView
        get() = imageViews[(activeIndex + 1) % imageViews.size]

    private val loadingView = LoadingProgressView(context)

    init {
        // Each image view is inserted at index 0, below anything added later, so the loading view
        // added next sits above them.
        imageViews.forEach { addView(it, 0) }
        addView(loadingView, FrameLayout.LayoutParams(loadingSize, loadingSize, Gravity.CENTER))
    }

    private fun crossFade() {
        // A fade that is already running is not restarted, and the active view does not switch
        // again until that fade ends.
        if (animator?.isStarted == true) {
            return
        }

        isAnimating = true
        // Switches the active view and brings it to the front. Its alpha goes from 0 to 1 over 800
        // ms while the old view stays visible below it.
        activeIndex = (activeIndex + 1) % imageViews.size
        activeImageView.bringToFront()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener {
                activeImageView.alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    animator = null
                    isAnimating = false
                }
            })
            start()
        }
    }

    private fun resetAnimation() {
        isAnimating = false
        tickPending = true
        // If the animation was running, cancelling it fires the end listener, which also nulls
        // animator and clears isAnimating.
        animator?.run {
            cancel()
            removeAllUpdateListeners()
            animator = null
        }
        activeIndex = 0
        activeImageView.bringToFront()
        // Also disposes the tick interval and any load still in flight.
        disposables.clear()
    }

    fun load(source: MediaItem) {
        // Loads only from IDLE, so call release before loading another item.
        if (state != PlayerState.IDLE) {
            return
        }
        Logger2.debug(TAG, "load: source=$source")
        resetAnimation()

        state = PlayerState.LOADING
        loadingView.alpha = 1f
        imageViews.forEach { it.setImageBitmap(null) }
        disposables.add(Player.player.stateStore.load(source)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { m ->
                            Logger2.debug(TAG, "load success: isLive=${m.isLive}")
                            // Disposes the finished load subscription.
                            disposables.clear()

                            // Live media use a plain controller and fit the whole bitmap. Other
                            // media use sprites with MATRIX scaling, so the tile matrix takes
                            // effect.
                            val c = if (m.isLive) {
                                imageViews.forEach {
                                    it.scaleType = ImageView.ScaleType.FIT_CENTER
                                }
                                ThumbnailController()
                            } else {
                                imageViews.forEach {
                                    it.scaleType = ImageView.ScaleType.MATRIX
                                }
                                SpriteThumbnailController()
                            }
                            c.listener = renderCallback
                            c.startTicking(m)
                            // Applies a play call made while the media was loading.
                            if (isPlaying) {
                                c.startPlaying()
                            }
                            controller = c
                        },
                        { e ->
                            Logger2.error(TAG, "load fail: message=${e.message}")
                            state = PlayerState.ERROR
                            disposables.clear()
                        }
                ))
    }

    fun pause() {
        Logger2.debug(TAG, "pause:")
        isPlaying = false

        controller?.stopPlaying()
        animator?.pause()
        // Only PLAYING moves to PAUSED; in other states just the flag and the controller change.
        if (state == PlayerState.PLAYING) {
            state = PlayerState.PAUSED
        }
    }

    fun play() {
        Logger2.debug(TAG, "play:")
        isPlaying = true

        controller?.startPlaying()
        animator?.resume()
        if (state == PlayerState.PAUSED) {
            state = PlayerState.PLAYING
        }
    }

    fun release() {
        Logger2.debug(TAG, "release:")
        resetAnimation()
        isPlaying = false
        // The controller's release drops its listener, so no callbacks reach this view afterwards.
        controller?.release()
        state = PlayerState.IDLE
    }

    // 썸네일에 대한 그래픽 처리를 책임진다.
    inner class ThumbnailRenderCallback : BaseThumbnailController.RenderCallback {
        /**
         * Maps the current tile rectangle onto the whole view and is shared by both image views.
         */
        val matrix = Matrix()
        private var pendingAction: (() -> Unit)? = null

        private fun applyMatrix() {
            activeImageView.imageMatrix = matrix
            // During a fade the outgoing view keeps its old tile; otherwise both views show the
            // same tile.
            if (!isAnimating) {
                inactiveImageView.imageMatrix = matrix
            }
        }

        private fun scheduleTick(action: () -> Unit) {
            // Only the latest action is kept. It is not cleared after it runs, so it repeats on
            // every later tick until it is replaced.
            pendingAction = action
            if (tickPending) {
                tickPending = false

                // Delay to the next whole second of wall-clock time. At a time ending in 234 ms,
                // the first tick comes after 766 ms and then every 1000 ms.
                val msUntilNextSecond = BaseThumbnailController.SECOND_MS - System.currentTimeMillis() % BaseThumbnailController.SECOND_MS
                disposables.add(
                        Observable.interval(msUntilNextSecond, BaseThumbnailController.SECOND_MS, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { pendingAction?.invoke() }
                )
            }
        }

        override fun onRectChanged(rectF: RectF, immediate: Boolean) {
            matrix.reset()
            val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            // FILL stretches the tile to the view's current width and height without keeping the
            // aspect ratio.
            matrix.setRectToRect(rectF, viewRect, Matrix.ScaleToFit.FILL)

            // The sprite controller marks only the first tile as immediate, so that tile appears
            // without waiting or fading.
            if (immediate) {
                applyMatrix()
            } else {
                scheduleTick {
                    crossFade()
                    applyMatrix()
                }
            }
        }

        override fun onBitmapReady(bitmap: Bitmap?, immediate: Boolean) {
            // The spinner fades out as soon as a bitmap arrives, before the tick that shows the
            // bitmap.
            loadingView.animateAlpha(0f)

            scheduleTick {
                crossFade()
                activeImageView.setImageBitmap(bitmap)
                // Outside a fade, or for immediate bitmaps, both views get the bitmap so the next
                // fade starts from the same image.
                if (!isAnimating || immediate) {
                    inactiveImageView.setImageBitmap(bitmap)
                }
            }

            // Passes through LOADED so listeners see that state, then settles on PLAYING or PAUSED
            // according to the remembered flag.
            if (state == PlayerState.LOADING) {
                state = PlayerState.LOADED
                state = if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED
            }
        }

        override fun onError(e: Exception?) {
            Logger2.error(TAG, "onError: e = ${e?.message}")

            state = PlayerState.ERROR
        }

        override fun onFinished() {
            // The base tick sends this once the position reaches endPosition.
            state = PlayerState.FINISHED
        }

    }

    /**
     * Created once and given to each new controller; it draws through this view's fields.
     */
    private val renderCallback = ThumbnailRenderCallback()

}
