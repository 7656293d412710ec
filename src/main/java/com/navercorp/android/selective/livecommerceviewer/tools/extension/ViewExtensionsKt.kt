/*
 * Collects top-level Kotlin helpers for Android views: visibility toggles, layout-param edits,
 * click throttling, view and property animations, keyboard and vibration calls, and reflective
 * sensitivity tuning for DrawerLayout and ViewPager2. Many helpers act directly on the receiver's
 * visibility, alpha, translation or LayoutParams, and do nothing when the input is null or the
 * params are not of the needed type. Property animations go through the view's single
 * ViewPropertyAnimator from animate(), so a listener set by one helper stays until it is cleared.
 * The fade and slide helpers remove their own listener, and clearAnimatorListener drops a pending
 * one. Many click helpers funnel into setThrottledClickListener, and DEFAULT_DURATION and
 * DEFAULT_INTERPOLATOR supply shared defaults.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.SdkVersionChecker
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import viewer.ui.AnimationEndListener
import viewer.ui.EmptyAnimatorListener
import log.DebugLog
import log.Logger

/**
 * Cubic Bezier easing with control points (0.47, 0) and (0.17, 1): motion starts slowly, speeds up
 * through the middle and settles gently. It is the default for slideInTranslationY and
 * fadeInAndStart and is exposed through getDefaultInterpolator.
 */
private val DEFAULT_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.47f, 0.0f, 0.17f, 1.0f)

@Suppress("unused")
val View.isScrollable: Boolean
    get() {
        // Direction 1 checks whether content can scroll further down and -1 whether it can scroll
        // further up; either is enough. A RecyclerView receiver resolves to the more specific
        // RecyclerView.isScrollable declared below.
        return canScrollVertically(1) || canScrollVertically(-1)
    }

/**
 * Shows a tooltip-style nudge in one AnimationSet: an optional slide-and-fade-in phase, a hold,
 * then a slide-and-fade-out phase. With the defaults, phase one runs 0–300 ms, the view holds for
 * 4000 ms, and phase two runs 4300–4600 ms.
 */
fun slideInWithFade(
        view: View?,
        type: TooltipDirection,
        @IntRange(from = 0L, to = 10000L) duration: Long = 300,
        @IntRange(from = 0L, to = 10000L) secondDuration: Long = 300,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
) {
    if (view == null) return

    // Passing true makes every child share the set's interpolator, which is set to
    // LinearInterpolator below.
    val animationSet = AnimationSet(true)

    // Offsets are absolute pixels, 10 in the direction given by type; the second translation
    // reverses each one.
    val translateAnimation = when(type) {
        TooltipDirection.LEFT -> TranslateAnimation(0f, -10f, 0f, 0f)
        TooltipDirection.TOP -> TranslateAnimation(0f, 0f, 10f, 0f)
        TooltipDirection.RIGHT -> TranslateAnimation(0f, 10f, 0f, 0f)
        TooltipDirection.BOTTOM -> TranslateAnimation(0f, 0f, -10f, 0f)
    }
    translateAnimation.duration = duration

    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = duration

    val translateAnimation2 = when(type) {
        TooltipDirection.LEFT -> TranslateAnimation(-10f, 0f, 0f, 0f)
        TooltipDirection.TOP -> TranslateAnimation(0f, 0f, 0f, 10f)
        TooltipDirection.RIGHT -> TranslateAnimation(10f, 0f, 0f, 0f)
        TooltipDirection.BOTTOM -> TranslateAnimation(0f, 0f, 0f, -10f)
    }
    // The second phase waits for phase one plus a fixed 4000 ms hold, so with duration 300 it
    // starts at 4300 ms.
    translateAnimation2.startOffset = duration + 4000
    translateAnimation2.duration = secondDuration

    val alphaAnimation2 = AlphaAnimation(1f, 0f)
    alphaAnimation2.startOffset = duration + 4000
    alphaAnimation2.duration = secondDuration

    // Keeps the end state after the set finishes, so a completed phase two leaves the view
    // transparent instead of snapping back.
    animationSet.fillAfter = true

    // The entry phase is only added when duration is positive and the view is not already VISIBLE;
    // a secondDuration of 0 leaves out the exit phase.
    if (duration > 0L && view.visibility != View.VISIBLE) {
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
    }

    if (secondDuration > 0L) {
        animationSet.addAnimation(translateAnimation2)
        animationSet.addAnimation(alphaAnimation2)
    }

    animationSet.setAnimationListener(object : AnimationEndListener {
        override fun onAnimationStart(animation: Animation?) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            view.clearAnimatorListener()
            onEnd?.invoke()
        }
    })

    animationSet.interpolator = LinearInterpolator()

    view.startAnimation(animationSet)
}

/**
 * Returns the receiver so the call can be chained.
 */
fun <T : View> T.setOnClickAction(block: () -> Unit): T = apply {
    setOnClickListener {
        block()
    }
}

/**
 * When hideKeyboard reports that it closed the soft keyboard, the tap is consumed and clickAction
 * does not run. The first tap while typing therefore only dismisses the keyboard. Focus is cleared
 * on every accepted tap either way.
 */
fun View.setSafeClickListener(clickAction: () -> Unit) {
    setThrottledClickListener {
        if (hideKeyboard(this)) return@setThrottledClickListener
        clickAction()
    }
}

/**
 * Scales a view from nothing to 115% of its size and toward full size, with both scales pivoting
 * on the view's center (0.5 relative to itself).
 */
fun scaleBounce(
        view: View?,
        duration: Long = 100,
        secondDuration: Long = 180
) {
    if (view == null) return

    val scaleSet = AnimationSet(true)

    val scaleAnimationUp = ScaleAnimation(
            0f, 1.15f,
            0f, 1.15f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    )
    scaleAnimationUp.duration = duration

    val scaleAnimationDown = ScaleAnimation(
            1.15f, 1f,
            1.15f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    )
    scaleAnimationDown.duration = secondDuration

    scaleSet.addAnimation(scaleAnimationUp)
    scaleSet.addAnimation(scaleAnimationDown)
    // Both children share this interpolator because the set was built with true.
    scaleSet.interpolator = AccelerateDecelerateInterpolator()

    view.startAnimation(scaleSet)
}

@Suppress("unused")
fun LottieAnimationView.setLottieVisible(
        visible: Boolean?
) {
    // Null leaves the view untouched.
    visible?.let {
        if (it) {
            visibility = View.VISIBLE
            playAnimation()
        } else {
            // Resolves to LottieAnimationView's own cancelAnimation, because a member wins over
            // the View.cancelAnimation extension in this file.
            cancelAnimation()
            visibility = View.GONE
        }
    }
}

@Suppress("unused")
fun LottieAnimationView.setLottiePlaying(
        playing: Boolean
) {
    if (playing) {
        playAnimation()
    } else {
        // Pausing and then setting progress to 1 leaves the last frame on screen instead of the
        // frame where playback stopped.
        pauseAnimation()
        setProgress(1f)
    }
}

fun View.clearAnimatorListener() {
    // animate() returns the view's one ViewPropertyAnimator, so this removes whichever listener an
    // earlier helper attached, such as the hide step of fadeOutAndHide.
    animate().setListener(null)
}

fun View.setGoneTopMargin(top: Int) {
    val params = layoutParams
    // Only ConstraintLayout children change; any other params are ignored. The value is written
    // into the existing params without reassigning them.
    if (params is ConstraintLayout.LayoutParams) {
        params.goneTopMargin = top
    }
}

fun View.setCircleRadius(radius: Int) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.circleRadius = radius
    }
}

fun View.setDimensionRatio(value: Float) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        // ConstraintLayout takes the ratio as a string, so 1.5f is stored as "1.5".
        params.dimensionRatio = value.toString()
    }
}

/**
 * Clips the view to a rounded rectangle whose corner radius is radius in dp, converted by
 * dpIntToPx.
 */
fun View.setRoundedOutline(
        radius: Int,
        style: EdgeApplyMode = EdgeApplyMode.TOP_ONLY
) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val w = view?.width ?: 0
            val h = view?.height ?: 0

            val r = dpIntToPx(radius)

            when (style) {
                // TOP_ONLY stretches the rectangle r pixels below the view, so the lower rounded
                // corners fall outside the bounds and only the top ones show. For example, w 100,
                // h 50 and r 8 give (0, 0, 100, 58). Other modes set no outline.
                EdgeApplyMode.TOP_ONLY -> outline?.setRoundRect(0, 0, w, h + r, r.toFloat())
                EdgeApplyMode.ALL -> outline?.setRoundRect(0, 0, w, h, r.toFloat())
                else -> {}
            }
        }
    }
    // Without this the outline only shapes shadows, and the content is not clipped.
    this.clipToOutline = true
}

@SuppressLint("DiscouragedPrivateApi")
@Suppress("unused")
fun DrawerLayout.setDrawerSensitivity(sensitivity: Int) {
    try {
        val leftDragField = DrawerLayout::class.java.getDeclaredField("Q1")
        leftDragField.isAccessible = true
        val rightDragField = DrawerLayout::class.java.getDeclaredField("R1")
        rightDragField.isAccessible = true

        val edgeSizeField = ViewDragHelper::class.java.getDeclaredField("b")
        edgeSizeField.isAccessible = true

        val fieldL = leftDragField.get(this)
        val fieldR = rightDragField.get(this)
        // A value that is not an Int stops here with nothing changed.
        val originalValue = edgeSizeField.get(fieldL) as? Int ?: return
        val suggestedValue = originalValue * sensitivity

        edgeSizeField.set(fieldL, suggestedValue)
        edgeSizeField.set(fieldR, suggestedValue)
    } catch (throwable: Throwable) {
        // Any reflection failure, such as a missing field, is logged and leaves the drawer as it
        // was.
        Logger.error(TAG, "setDrawerLayoutSensitivity > message:${throwable.message}", throwable)
    }
}

fun View.setNoOpClickListener() {
    setOnClickListener {
        // do nothing
    }
}

/**
 * Reassigning the params makes the view request a new layout, so the height takes effect.
 */
fun View.setHeight(height: Int) {
    val params = layoutParams
    params?.height = height

    layoutParams = params
}

fun View.setHeightToStatusBar() {
    setHeight(ScreenUtils.statusBarHeight)
}

/**
 * Each null argument keeps that margin's current value; for example, top = 24 alone changes only
 * the top margin. Views whose params are not MarginLayoutParams are ignored.
 */
fun View.setMarginsKeepingNull(
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        setMargins(
                start ?: marginStart,
                top ?: topMargin,
                end ?: marginEnd,
                bottom ?: bottomMargin
        )
    }
}

fun View.setTopMarginToStatusBar() {
    setMarginsKeepingNull(top = ScreenUtils.statusBarHeight)
}

/**
 * Replaces only the top padding with the status bar height, keeping start, end and bottom.
 */
fun View.setPaddingTopToStatusBar() {
    setPadding(
            paddingStart,
            ScreenUtils.statusBarHeight,
            paddingEnd,
            paddingBottom
    )
}

/**
 * -1 is treated as no image and leaves the current drawable in place.
 */
fun ImageView.setImageResIfValid(@DrawableRes id: Int) {
    if (id == -1) {
        return
    }
    setImageResource(id)
}

/**
 * Like the other ConstraintLayout setters here, this only touches ConstraintLayout params and does
 * nothing for other parents.
 */
fun View.setConstraintVerticalBias(bias: Float) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.verticalBias = bias
    }
}

fun View.setConstraintHorizontalBias(bias: Float) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.horizontalBias = bias
    }
}

/**
 * Inflating with this group as parent gives the new view layout params from this group.
 * attachToRoot false lets addView place it at index instead of at the end.
 */
fun ViewGroup.inflateAt(
        @LayoutRes layoutRes: Int, index: Int
): View = LayoutInflater.from(context).inflate(layoutRes, this, false).also {
    addView(it, index)
}

@SuppressLint("DiscouragedPrivateApi")
@Suppress("unused")
fun ViewPager2.setViewPagerSensitivity(sensitivity: Int) {
    try {
        // Only acts when the pager's first child is a RecyclerView; otherwise it returns without
        // change.
        val vp: RecyclerView = getChildAt(0) as? RecyclerView ?: return
        val touchSlopField = RecyclerView::class.java.getDeclaredField("F2") ?: return
        touchSlopField.isAccessible = true

        val originalValue = touchSlopField.get(vp) as? Int ?: return
        // Scales the same way as the drawer version: the Int read from the field is multiplied by
        // sensitivity, so 2 doubles it.
        val suggestedValue = originalValue * sensitivity

        touchSlopField.set(vp, suggestedValue)
    } catch (throwable: Throwable) {
        Logger.error(TAG, "setViewPagerSensitivity > message:${throwable.message}", throwable)
    }
}

/**
 * Clears every existing child first. With attachToRoot true, inflate attaches the view itself and
 * returns this group rather than the inflated view. With false, the inflated view is added and
 * returned.
 */
fun ViewGroup.inflateReplacing(
        @LayoutRes layoutRes: Int, attachToRoot: Boolean = false
): View {
    removeAllViews()
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot).also {
        if (!attachToRoot) addView(it)
    }
}

fun View.setVisibleOrGone(visible: Boolean?) {
    // Null means no change and leaves visibility as it is. Otherwise the result of toVisibility is
    // used, falling back to VISIBLE when that is null.
    visible ?: return

    visibility = (visible.toVisibility(View.GONE) ?: View.VISIBLE)
}

fun View.setVisibleOrInvisible(visible: Boolean?) {
    visible ?: return

    visibility = (visible.toVisibility(View.INVISIBLE) ?: View.VISIBLE)
}

/**
 * Slides the view up from one full own height below its place to its place, with X staying at 0.
 * Visibility is set first so the view is drawn during the animation.
 */
fun View.slideInFromBottom(duration: Long = DEFAULT_DURATION) {
    visibility = View.VISIBLE

    val translate = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
    )
    translate.duration = duration

    startAnimation(translate)
}

fun View.fadeTo(
        interpolator: Interpolator,
        alpha: Float = 1f,
        duration: Long = 300,
        listener: Animator.AnimatorListener? = null,
) {
    // No start() call is needed, because a ViewPropertyAnimator starts on its own at the next
    // frame. Passing a null listener clears any earlier one.
    animate()
            .alpha(alpha)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .setListener(listener)
}

fun View.setVisibleOrGoneDefault(visible: Boolean?) {
    visible ?: return

    visibility = (visible.toVisibility(View.VISIBLE) ?: View.GONE)
}

fun View.setVisibleOrInvisibleDefault(visible: Boolean?) {
    visible ?: return

    visibility = (visible.toVisibility(View.VISIBLE) ?: View.INVISIBLE)
}

/**
 * Jumps translationY to translationStart and animates it back to 0, for example from 200 px below
 * to the laid-out position.
 */
fun View.slideInTranslationY(
        translationStart: Float,
        interpolator: Interpolator = DEFAULT_INTERPOLATOR,
        duration: Long = DEFAULT_DURATION,
        startDelay: Long = 0,
) {
    translationY = translationStart

    val tmpAnimationBuilder = animate()
            .translationY(0f)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The listener removes itself on end or cancel, so later animate() calls on this
                // view do not inherit it.
                override fun onAnimationEnd(animation: Animator) {
                    animate().setListener(null)
                }

                override fun onAnimationCancel(animation: Animator) {
                    animate().setListener(null)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

    // Only positive delays are applied; 0 or less leaves the animator's delay untouched.
    if (startDelay > 0) {
        tmpAnimationBuilder.startDelay = startDelay
    }

    tmpAnimationBuilder.start()
}

/**
 * Replaces all children with the binding's root. When attachToRoot is false, the root keeps the
 * params it got from addView.
 */
fun ViewGroup.bindViewBinding(viewBinding: ViewBinding, attachToRoot: Boolean = true) {
    removeAllViews()
    addView(viewBinding.root)

    // stretch the bound root to fill this group
    if (!attachToRoot) return

    with (viewBinding.root) {
        // The root's params must be MarginLayoutParams here, or the cast throws.
        val marginParam = layoutParams as ViewGroup.MarginLayoutParams
        marginParam.width = ViewGroup.MarginLayoutParams.MATCH_PARENT
        marginParam.height = ViewGroup.MarginLayoutParams.MATCH_PARENT

        layoutParams = marginParam
    }
}

/**
 * Null changes nothing. Without animation, invisible picks INVISIBLE over GONE as the hidden
 * state. With animation, showing fades in from transparent, and hiding fades out only a currently
 * VISIBLE view, then sets INVISIBLE or GONE.
 */
fun View.setVisibilityWithAnimation(
    visible: Boolean?,
    invisible: Boolean = false,
    animated: Boolean = false,
    duration: Long = DEFAULT_DURATION
) {
    visible ?: return

    if (!animated) {
        if (invisible) {
            setVisibleOrInvisibleDefault(visible)
        } else {
            setVisibleOrGoneDefault(visible)
        }
        return
    }

    with (this) {
        if (visible) {
            // An already visible view is not reset to alpha 0, which avoids a flash. Any pending
            // fade-out is dropped and the view fades back in from its current alpha.
            if (visibility == View.VISIBLE) {
                clearAnimatorListener()
                animate().alpha(1f).setDuration(duration).start()
                return
            }
            fadeInFromTransparent(duration)
        } else {
            // A view that is already hidden skips the fade, so hiding twice does not restart it.
            if (visibility != View.VISIBLE) return
            fadeOutAndHide(duration, invisible)
        }
    }
}

/**
 * Each call creates a new listener with its own lastClickTime, so throttling is per view. With 500
 * ms, clicks at 1000 and 1300 ms run the action once, and a click at 1600 ms runs it again.
 */
fun View.setThrottledClickListener(
        duration: Long = 500L,
        action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < duration) return
            action()
            // The time is stamped after action returns, so a slow action pushes the next allowed
            // click further out.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.setWidth(width: Int) {
    val params = layoutParams
    params?.width = width

    layoutParams = params
}

/**
 * Every view gets its own listener and timer, but all of them run the same action.
 */
fun setThrottledClickListeners(
    vararg viewList: View,
    duration: Long = 500L,
    action: () -> Unit
) {
    viewList.forEach {
        it.setThrottledClickListener(duration, action)
    }
}

/**
 * Returns an empty Rect for a null view; otherwise it fills the visible rect and drops the boolean
 * result.
 */
fun getGlobalVisibleRectOf(view: View?) = Rect().apply {
    view?.getGlobalVisibleRect(this)
}

fun View.fadeInDefault(alpha: Float = 1f) {
    fadeInFromTransparent(DEFAULT_DURATION, alpha)
}

/**
 * Resets alpha to 0 and makes the view VISIBLE before animating, so it always fades in from fully
 * transparent, even when it was partly shown.
 */
fun View.fadeInFromTransparent(duration: Long = DEFAULT_DURATION, alpha: Float = 1f) {
    this.alpha = 0f
    visibility = View.VISIBLE
    animate()
            .alpha(alpha)
            .setDuration(duration)
            .start()
}

/**
 * Unlike fadeInFromTransparent, this does not touch visibility, so a GONE view stays GONE. The
 * listener clears itself on end or cancel.
 */
fun View.fadeInAndStart(
    interpolator: Interpolator = DEFAULT_INTERPOLATOR,
    duration: Long = DEFAULT_DURATION,
    alpha: Float = 1f
) {
    this.alpha = 0f
    animate()
        .alpha(alpha)
        .setDuration(duration)
        .setInterpolator(interpolator)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                animate().setListener(null)
            }

            override fun onAnimationCancel(animation: Animator) {
                animate().setListener(null)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        .start()
}

/**
 * At the end the view is hidden, and onEnd runs before the listener is removed. Alpha stays at 0,
 * so a plain setVisible afterwards shows nothing until alpha is restored, which
 * fadeInFromTransparent does.
 */
fun View.fadeOutAndHide(duration: Long = DEFAULT_DURATION, invisible: Boolean = false, onEnd: (() -> Unit)? = null) {
    animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = if (invisible) View.INVISIBLE else View.GONE
                    onEnd?.invoke()
                    clearAnimatorListener()
                }
            })
            .start()
}

/**
 * Returns 0 when there is no context; otherwise the dimension is returned as whole pixels by
 * getDimensionPixelSize.
 */
fun View.getDimensionPixelSizeOrZero(res: Int): Int  {
    return if (context == null) {
        0
    } else {
        context.resources.getDimensionPixelSize(res)
    }
}

@Suppress("unused")
fun View.getStringOrEmpty(@StringRes resId: Int): String {
    // -1 is treated as no string and gives an empty string.
    return if (resId == -1) {
        ""
    } else {
        context.getString(resId)
    }
}

@Suppress("unused")
fun View.animateAlpha(alpha: Float) {
    // Cancels any running property animation first. At the end, exactly 1f shows the view and
    // exactly 0f makes it GONE; any other alpha leaves visibility alone.
    with (animate()) {
        cancel()
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // do nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                when (alpha) {
                    1f -> setVisible()
                    0f -> setGone()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // do nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                // do nothing
            }

        })
        alpha(alpha)
        start()
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns the result of showSoftInput. It returns false for a null view or when the call throws,
 * which is logged.
 */
fun showKeyboard(view: View?): Boolean {
    view ?: return false

    return try {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    } catch (e: Throwable) {
        DebugLog.error(TAG, "error while show keyboard", e)
        false
    }
}

fun hideKeyboard(view: View?): Boolean {
    view ?: return false

    // Clears focus first, so a focused field loses focus even when no keyboard was open.
    view.clearFocus()

    return try {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The result is true only when a keyboard was actually hidden; setSafeClickListener relies
        // on this.
        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    } catch (e: Throwable) {
        DebugLog.error(TAG, "error while hide keyboard", e)
        false
    }
}

/**
 * Only the view's own VISIBLE state is checked, not its ancestors'. The point is truncated to Int,
 * so 10.9 becomes 10, and is then tested against the visible part of the view.
 */
fun View.isVisibleAndContains(rawX: Float?, rawY: Float?): Boolean {
    if (visibility != View.VISIBLE) return false
    if (rawX == null || rawY == null) return false

    val rect = Rect()
    getGlobalVisibleRect(rect)

    return rect.contains(rawX.toInt(), rawY.toInt())
}

/**
 * The default context comes from CalreDexViewerSdkManager, and with no context or no Vibrator
 * service nothing happens. The pulse lasts 100 ms, using VibrationEffect where SdkVersionChecker
 * reports Oreo or later.
 */
fun vibrate(context: Context? = CalreDexViewerSdkManager.getApplicationContext()) {
    context ?: return
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (SdkVersionChecker.isOreoOrLater()) {
        vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(100L)
    }
}

fun LottieAnimationView.setLottieLoader(visible: Boolean) {
    // Loads the viewerLoader.json asset on every call, before showing or hiding.
    setAnimation("viewerLoader.json")
    if (visible) {
        visibility = View.VISIBLE
        playAnimation()
    } else {
        cancelAnimation()
        visibility = View.GONE
    }
}

/**
 * Exposes the private curve to callers outside this file.
 */
fun getDefaultInterpolator() = DEFAULT_INTERPOLATOR

private const val TAG = "ViewExtension"
/**
 * Default length in ms for the slide and fade helpers.
 */
const val DEFAULT_DURATION = 200L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeVisible() = show()

fun View.makeGone() = hide()

/**
 * Null counts as false here and hides the view, unlike setVisibleOrGone, which ignores null.
 */
fun View.setVisibleIf(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

fun View.setDebouncedClickListener(duration: Long = 500L, action: () -> Unit) = setThrottledClickListener(duration, action)

fun View.setOnClick(action: () -> Unit) = setThrottledClickListener(action = action)

/** Changes only the given margins (px) of a view with margin layout params. */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Views without MarginLayoutParams are left alone. Reassigning the params requests a new
    // layout.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun View.setLayoutHeight(height: Int) {
    layoutParams = layoutParams?.apply { this.height = height }
}

fun View.getViewString(@StringRes resId: Int): String = context.getString(resId)

/**
 * point가 view 내부에 있는지 반환
 * width와 height가 모두 0일 때는 true를 반환
 */
fun View.isPointInside(x: Int, y: Int): Boolean {
    // Check if both dimensions are 0, and return true if they are
    if (width == 0 && height == 0) return true
    // getHitRect gives bounds in the parent's coordinates, so x and y must be in that space too.
    // Points on the right or bottom edge count as outside.
    val bounds = Rect()
    getHitRect(bounds)
    return bounds.contains(x, y)
}

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisibleState(visible: Boolean) = setVisibleOrGone(visible)

fun View.setAlphaValue(value: Float) {
    alpha = value
}

fun View.getStringOf(@StringRes resId: Int): String = context.getString(resId)

@JvmName("getStringOfView")
fun getStringOf(view: View, @StringRes resId: Int): String = view.getStringOf(resId)

fun View.getString(@StringRes resId: Int): String = getStringOf(resId)

fun View.getStringRes(@StringRes resId: Int): String = getStringOf(resId)

/** Stops a running property animation and any view animation, leaving the view where it is. */
fun View.cancelAnimation() {
    animate().cancel()
    clearAnimation()
}

fun View.setOnThrottledClickListener(action: () -> Unit) = setThrottledClickListener(action = action)

fun View.setThrottledClick(duration: Long = 500L, onClick: () -> Unit) = setThrottledClickListener(duration, onClick)

/** A click listener that ignores taps within a second of the last one. */
fun View.setDelayedClickListener(action: () -> Unit) = setThrottledClickListener(DELAYED_CLICK_MILLIS, action)

fun View.setHeightPx(height: Int) {
    // With no layoutParams, the elvis returns before any assignment.
    layoutParams = layoutParams?.apply { this.height = height } ?: return
}

fun View.setWidthPx(width: Int) {
    layoutParams = layoutParams?.apply { this.width = width } ?: return
}

fun View.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

/** Lays the web view out again, for pages measured before their container had its final size. */
fun View.relayoutWebView() {
    // requestLayout asks for a new measure and layout pass; invalidate redraws even when the size
    // is unchanged.
    requestLayout()
    invalidate()
}

/** Rounds all corners by [radiusDp]; 0 leaves the view square. */
fun View.setCornerRadius(radiusDp: Int) {
    // A radius of 0 or less only turns clipping off; an outline provider set earlier stays in
    // place.
    if (radiusDp > 0) {
        setRoundedOutline(radiusDp, EdgeApplyMode.ALL)
    } else {
        clipToOutline = false
    }
}

val RecyclerView.isScrollable: Boolean
    get() = canScrollVertically(-1) || canScrollVertically(1)

/** Shows the standby container that holds the standby player's video view. */
fun ViewGroup.attachStandbyView() {
    // Only the container's visibility changes here; its children are left as they are.
    visibility = View.VISIBLE
}

/** Hides the standby container once its video view is gone. */
fun ViewGroup.detachStandbyView() {
    visibility = View.GONE
}

/** Stretches a view just inflated from a wrap-content stub over its whole parent. */
fun View.prepare() {
    // A view without layoutParams is skipped.
    layoutParams = layoutParams?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    } ?: return
}

/**
 * The one-second window used by setDelayedClickListener.
 */
private const val DELAYED_CLICK_MILLIS = 1000L
