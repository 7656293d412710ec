/*
 * Collects view animations that share one set of interpolators: loading XML animations with a
 * chosen interpolator, toggling visibility with a start animation, and fading, scaling or
 * translating a view through its ViewPropertyAnimator. The fade and translate methods attach small
 * listeners that detach themselves from the view's animator when they fire. That animator keeps
 * its listener across later animate() calls, so a leftover one would react to an unrelated
 * animation such as scaleView. On cancel, fade in restores alpha 0 and fade out restores alpha 1,
 * so a cancelled fade leaves the view as it started.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toVisibility
import viewer.ui.EmptyAnimatorListener

/**
 * 애니메이션 컨트롤 유틸
 */
object CalreDexAnimationUtils {

    /**
     * fadeIn and fadeOut use this many milliseconds when no duration is passed.
     */
    const val DEFAULT_DURATION = 300L

    /**
     * These are mutable Java-visible fields. Assigning a new interpolator affects every later call
     * that reads it, since fadeIn, fadeOut and loadAnimation look it up at call time.
     */
    @JvmField
    var easeOutCubic: Interpolator = PathInterpolatorCompat.create(0.215f, 0.61f, 0.355f, 1.0f)

    @JvmField
    var fadeInterpolator: Interpolator = PathInterpolatorCompat.create(.44f, .11f, .14f, 1f)

    @JvmField
    var overshootInterpolator: Interpolator = PathInterpolatorCompat.create(0.38f, 1.71f, 0.31f, 1.0f)

    private class FadeOutListener(private val view: View, private val onEnd: (() -> Unit)?) : EmptyAnimatorListener() {
        override fun onAnimationCancel(animation: Animator) {
             view.animate().setListener(null)
             view.alpha = 1.0f
        }
        override fun onAnimationEnd(animation: Animator) {
            view.animate().setListener(null)
            // Ending hides the view with makeGone and then runs onEnd.
            view.makeGone()
            onEnd?.invoke()
        }
    }

    private class FadeInListener(private val view: View) : EmptyAnimatorListener() {
        override fun onAnimationCancel(animation: Animator) {
            view.animate().setListener(null)
            view.alpha = 0.0f
        }
        override fun onAnimationEnd(animation: Animator) {
            view.animate().setListener(null)
            view.makeVisible()
        }
    }

    private class TranslateListener(private val onEnd: (() -> Unit)?, private val view: View) : EmptyAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // The listener is cleared before onEnd runs, so animations onEnd starts on this view
            // keep any listener they set.
            view.animate().setListener(null)
            onEnd?.invoke()
        }
    }

    @JvmStatic
    fun setVisibilityWithAnimation(view: View?, visible: Boolean, fadeIn: Animation?, fadeOut: Animation?) {
        // Falls back to INVISIBLE when toVisibility gives null, so hiding keeps the view's layout
        // space.
        val visibility = visible.toVisibility(View.VISIBLE) ?: View.INVISIBLE
        // Nothing happens when the view already has the target visibility, so repeated calls never
        // restart an animation.
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
            if (visible && fadeIn != null) {
                view.startAnimation(fadeIn)
            } else if (!visible && fadeOut != null) {
                view.startAnimation(fadeOut)
            }
        }
    }


    @JvmStatic
    @JvmOverloads
    fun loadAnimation(resId: Int, interpolator: Interpolator = fadeInterpolator): Animation {
        val context = CalreDexViewerSdkManager.applicationContext
        return AnimationUtils.loadAnimation(context, resId).apply {
            this.interpolator = interpolator
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadFadeAnimation(resId: Int): Animation = loadAnimation(resId = resId)

    fun fadeIn(view: View?, duration: Long = DEFAULT_DURATION) {
        val target = view ?: return
        // Starting from alpha 0 makes the fade run the full 0 to 1 range even if the view was
        // partly faded.
        target.alpha = 0f
        target.animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(fadeInterpolator)
            .setListener(FadeInListener(target))
            .start()
    }

    fun fadeOut(view: View?, duration: Long = DEFAULT_DURATION, onEnd: (() -> Unit)? = null) {
        val target = view ?: return
        target.alpha = 1f
        target.animate()
            .alpha(0f)
            .setDuration(duration)
            .setInterpolator(fadeInterpolator)
            .setListener(FadeOutListener(target, onEnd))
            .start()
    }

    fun scaleView(view: View?, scale: Float) {
        if (view != null) {
            view.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(200L)
                .start()
        }
    }

    /**
     * onUpdate receives each frame's animator, and onEnd runs after TranslateListener detaches
     * itself.
     */
    fun translateToZero(view: View?, onEnd: (() -> Unit)? = null, onUpdate: ((ValueAnimator) -> Unit)? = null) {
        if (view != null) {
            view.animate()
                .translationY(0f)
                .setDuration(200L)
                .setUpdateListener { onUpdate?.invoke(it) }
                .setListener(TranslateListener(onEnd, view))
                .start()
        }
    }

    fun loadEntryAnimation(): Animation {
        return loadAnimation(ResourceIds.Anim.ENTRY)
    }
}
