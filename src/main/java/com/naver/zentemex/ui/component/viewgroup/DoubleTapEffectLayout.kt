/*
 * Shows seek feedback over one side of the player when the user double taps; the side comes from
 * an XML attribute. Each matching tap fades the background and label in if the layout is hidden,
 * runs the three arrows in sequence, adds to the seek total shown in the label, darkens the
 * background, and restarts a hide timer. One main-looper Handler holds the fade-out and hide
 * callbacks, so every new tap cancels the pending ones. hide() resets the total and notifies UI
 * listeners through the context stored by addListener.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.TextView
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.component.Side
import com.naver.zentemex.ui.extensions.compareAndSetText
import com.naver.zentemex.ui.listener.PlayerListener

class DoubleTapEffectLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet),
    ListenerRegistry, PlayerListener {

    private val backgroundView: View? by lazy {
        findViewById<View>(R.id.background)
    }
    private val descriptionView: TextView? by lazy {
        findViewById<TextView>(R.id.description)
    }
    private val arrowViews: Array<View> by lazy {
        arrayOf(
                findViewById<View>(R.id.firstArrow),
                findViewById<View>(R.id.secondArrow),
                findViewById<View>(R.id.thirdArrow))
    }

    private val backgroundFadeInAnimation: AlphaAnimation by lazy {
        AlphaAnimation(0.0f, 1.0f).apply {
            duration = FADE_DURATION_MS
            fillAfter = true
        }
    }
    private val backgroundFadeOutAnimation: AlphaAnimation by lazy {
        AlphaAnimation(1.0f, 0.0f).apply {
            duration = FADE_DURATION_MS
            fillAfter = true
        }
    }

    private val action: Side
    /**
     * The setter copies the value into the label, so setting it to 0 in hide() also resets the
     * text.
     */
    private var seekTime: Int = 0
        set(value) {
            field = value
            descriptionView?.compareAndSetText(value.toString())
        }

    private var uiContext: PrismUiContext? = null
    private val doubleTapEventHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 600 ms after each show(), so the background and label fade out before the 900 ms
     * hide.
     */
    private val backgroundFadeRunnable = Runnable {
        backgroundView?.startAnimation(backgroundFadeOutAnimation)
        descriptionView?.startAnimation(backgroundFadeOutAnimation)
    }

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.DoubleTapEffectLayout).also {
            // The attribute is read as an index into Side.values(), and a missing attribute gives
            // the first Side.
            action = Side.values()[it.getInt(R.styleable.DoubleTapEffectLayout_action, 0)]
        }.recycle()
    }

    private fun clearAnimations() {
        backgroundView?.clearAnimation()
        descriptionView?.clearAnimation()
    }

    private fun startArrowAnimations() {
        arrowViews.forEachIndexed { index, view ->
            ArrowAnimationSet().apply {
                // Each arrow is delayed by its index times the set's duration, so the three arrows
                // light up one after another.
                startOffset = index * duration
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        view.visibility = View.INVISIBLE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }.also { animation -> view.startAnimation(animation) }
        }
    }

    private fun show() {
        // The fade-in runs only when the layout was not already visible, so repeated taps do not
        // restart it.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            backgroundView?.startAnimation(backgroundFadeInAnimation)
            descriptionView?.startAnimation(backgroundFadeInAnimation)
        }
        doubleTapEventHandler.postDelayed(backgroundFadeRunnable, 600)
        startArrowAnimations()
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe { state ->
            if (state == Player.PlayerState.FINISHED) {
                hide()
            }
        }
        uiContext.seekable.observe { seekable ->
            if (seekable) hide()
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    fun hide() {
        // This guard makes listeners receive onCompleted only once per showing, even when several
        // triggers fire.
        if (visibility == View.VISIBLE) {
            seekTime = 0
            clearAnimations()
            visibility = View.INVISIBLE
            uiContext?.notifyUiEventListeners {
                onCompleted()
            }
        }
    }

    override fun onDoubleTapActionAmount(doubleTapAction: Side, horizontalOffset: Float, seekTimeSecond: Int) {
        if (action != doubleTapAction) return

        // A null token removes every pending fade-out and hide callback, so each tap extends the
        // display time.
        doubleTapEventHandler.removeCallbacksAndMessages(null)
        clearAnimations()
        show()
        // The total grows with each tap: three taps of 10 seconds give 30.
        seekTime += seekTimeSecond
        // The background darkens with the number of taps, up to 0.3
        backgroundView?.alpha = (seekTime / seekTimeSecond / 20f).coerceAtMost(0.3f)
        doubleTapEventHandler.postDelayed({
            hide()
        }, HIDE_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        hide()
        // hide() runs first, then the queue is cleared, so no delayed hide fires after the view is
        // detached.
        doubleTapEventHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (!hasWindowFocus) {
            hide()
            doubleTapEventHandler.removeCallbacksAndMessages(null)
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Each arrow fades in over 100 ms, holds, then fades out from 300 ms (three arrows × 100 ms),
     * so it stays lit until the arrows after it have appeared.
     */
    private inner class ArrowAnimationSet : AnimationSet(true) {
        init {
            addAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                duration = ARROW_ANIMATION_DURATION_MS
                fillAfter = true
            })

            addAnimation(AlphaAnimation(1.0f, 0.0f).apply {
                duration = ARROW_ANIMATION_DURATION_MS
                fillAfter = true
                startOffset = arrowViews.size * ARROW_ANIMATION_DURATION_MS
            })
        }
    }

    companion object {
        private const val FADE_DURATION_MS = 300L
        private const val ARROW_ANIMATION_DURATION_MS = 100L
        private const val HIDE_DELAY_MS = 900L
    }
}
