/*
 * Builds and shows a custom bottom bar on top of a Material Snackbar. It swaps the Snackbar's own
 * children for an inflated layout and runs its own slide-and-fade animations. It also dismisses
 * the bar itself after a delay instead of using the Snackbar's built-in timing. Builder collects
 * text, icon, action, anchor, duration and margin, and the constructor binds them into the layout
 * once. show() lays out, animates in and starts an Rx timer that calls dismiss(). The companion's
 * pendingDismiss holds a non-animated dismiss for the last bar shown, until a dismiss() clears it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.snackbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isLandscape
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setMargins
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClickAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setWidth
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import animation.SimpleAnimationListener

import logging.Logger

import resources.R

class CalreDexCommonSnackBar(builder: Builder) {
    companion object {
        private const val TAG = "CommonSnackBar"
        private const val shortDurationMs: Long = 2_000
        private const val longDurationMs: Long = 3_000
        private const val animDurationMs: Long = 300
        private const val startOffsetMs: Long = 100
        /**
         * Sentinel for Builder.iconRes meaning no icon; bindContent compares against it to decide
         * whether the start icon is shown or hidden.
         */
        const val NO_ICON = -1

        private const val WIDTH_RATIO = 0.468f

        /**
         * Shared across all instances: show() stores a non-animated dismiss here and dismiss()
         * resets it to null, so outside code can close whichever bar was shown last without
         * holding a reference.
         */
        var pendingDismiss: (() -> Unit)? = null
            get() {
                return field
            }
            private set
    }

    private val snackBar: Snackbar
    private val snackBarLayout: Snackbar.SnackbarLayout
    private val contentView: View
    private val parentView = builder.parentView
    /**
     * Cubic Bezier with control points (0.42, 0) and (1, 1), an ease-in curve shared by the enter
     * and exit animation sets.
     */
    private val interpolator: Interpolator = PathInterpolatorCompat.create(0.42f, 0f, 1.0f, 1.0f)
    private var duration = shortDurationMs
    /**
     * Holds the auto-dismiss timer so that dismiss() can cancel it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Every property has a private setter, so values only change through the chained setters;
     * title, desc and actionText default to empty strings and duration to 2000 ms.
     */
    class Builder(parentView: View) {
        var parentView: View = parentView
        var anchorView: View? = null
            private set
        var title: String = ""
            private set
        var desc: String = ""
            private set
        var actionText: String = ""
            private set
        var action: (() -> Unit)? = null
            private set
        var iconRes = NO_ICON
            private set
        var duration: Long = shortDurationMs
            private set
        var margin: Int = 0
            private set

        fun setAnchorView(anchorView: View?) = apply { this.anchorView = anchorView }

        fun setTitle(title: String) = apply { this.title = title }

        fun setTitleRes(@StringRes strRes: Int) = setTitle(ResourceUtil.getResourceString(strRes))

        fun setDesc(desc: String) = apply { this.desc = desc }

        fun setDescRes(@StringRes strRes: Int) = setDesc(ResourceUtil.getResourceString(strRes))

        fun setActionText(actionText: String) = apply { this.actionText = actionText }

        fun setAction(action: (() -> Unit)? = null) = apply { this.action = action }

        fun setIconRes(@DrawableRes iconRes: Int) = apply { this.iconRes = iconRes }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setMargin(margin: Int) = apply { this.margin = margin }

        fun build() = CalreDexCommonSnackBar(this)
    }

    init {
        // LENGTH_INDEFINITE keeps the Snackbar from timing out on its own; show() schedules the
        // dismissal itself with Single.timer.
        snackBar = Snackbar.make(
            parentView,
            "",
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setBehavior(
                object : BaseTransientBottomBar.Behavior() {
                    // Swipe-to-dismiss is turned off, so the bar closes only through dismiss().
                    override fun canSwipeDismissView(child: View) = false
                }
            )
            setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
        }
        snackBarLayout = (snackBar.view as Snackbar.SnackbarLayout).apply {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            setPadding(0, 0, 0, 0)
            // Padding is zeroed so the inflated layout fills the Snackbar view; assigning the
            // params back requests a new layout pass.
            this.layoutParams = layoutParams
        }

        // Inflated with a null root, so any layout params on the XML root are not applied; addView
        // below gives it defaults from the Snackbar layout.
        val view = LayoutInflater.from(parentView.context).inflate(
            R.layout.common_snack_bar,
            null
        )

        contentView = view

        snackBarLayout.apply {
            // Removes the Snackbar's default message and action views so that only the inflated
            // content is shown.
            removeAllViews()
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.snack_bar_background
                )
            )
            addView(contentView, 0)
        }

        // Must run after contentView is assigned, because bindContent looks up every child view
        // through it.
        bindContent(builder)

        builder.anchorView?.let {
            snackBar.setAnchorView(it)
        }

        // Copies the builder's duration, which replaces the 2000 ms default used by show()'s
        // timer.
        duration = builder.duration
    }

    private fun bindContent(builder: Builder) {
        contentView.run {
            // icon
            if (builder.iconRes != NO_ICON) {
                (findViewById<ImageView>(R.id.iv_drawable_start))?.run {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            parentView.context,
                            builder.iconRes
                        )
                    )
                }
                findViewById<ImageView>(R.id.iv_drawable_start).show()
            } else {
                findViewById<ImageView>(R.id.iv_drawable_start).hide()
            }

            // other views
            findViewById<TextView>(R.id.tv_title)?.also { titleView ->
                if (builder.title.isNotBlank()) {
                    titleView.show()
                    titleView.text = builder.title
                }
                titleView.transformationMethod = HyphenSpaceTransformationMethod
            }

            findViewById<TextView>(R.id.tv_desc)?.also { descView ->
                descView.text = builder.desc
                descView.transformationMethod = HyphenSpaceTransformationMethod
            }

            findViewById<TextView>(R.id.tv_action_text)?.also { actionView ->
                actionView.text = builder.actionText
                // The action button is visible only for non-blank action text; a click with no
                // action set does nothing.
                actionView.setVisible(builder.actionText.isNotBlank())
                actionView.setOnClickAction {
                    builder.action?.invoke()
                }
            }

            // A zero margin skips the call entirely; any other value is converted with toPx and
            // applied as the card's bottom margin.
            builder.margin.takeIf { it != 0 }?.let {
                findViewById<CardView>(R.id.cv_snack_bar).setMargins(bottom = it.toPx())
            }
        }
    }

    /**
     * Fades out over the full duration while a slide down by the view's own height starts 100 ms
     * later. With the 300 ms default the slide ends at 400 ms, and its end listener then hides the
     * view and calls onEnd.
     */
    private fun animateExit(
        view: View,
        duration: Long = animDurationMs,
        onEnd: (() -> Unit)? = null,
    ) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            this.duration = duration
        }
        val slideDown = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1.0f
        ).apply {
            this.duration = duration
            startOffset = startOffsetMs
            setAnimationListener(
                object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animation?) {
                        view.visibility = View.GONE  // View를 GONE 상태로 변경
                        onEnd?.invoke()
                    }
                })
        }

        // Passing true shares this set's interpolator with both child animations.
        AnimationSet(true).apply {
            this.interpolator = this@CalreDexCommonSnackBar.interpolator
            addAnimation(fadeOut)
            addAnimation(slideDown)
        }.let {
            view.startAnimation(it)
        }
    }

    /**
     * Mirror of animateExit: the view slides up from one own-height below over the duration, while
     * the fade-in waits 100 ms and triggers onStart from its start callback.
     */
    private fun animateEnter(
        view: View,
        duration: Long = animDurationMs,
        onStart: (() -> Unit)? = null,
    ) {
        val slideUp = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0.0f
        ).apply {
            this.duration = duration
        }
        val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
            this.duration = duration
            startOffset = startOffsetMs
            setAnimationListener(
                object : SimpleAnimationListener() {
                    override fun onAnimationStart(animation: Animation?) {
                        onStart?.invoke()
                    }
                })
        }

        AnimationSet(true).apply {
            this.interpolator = this@CalreDexCommonSnackBar.interpolator
            addAnimation(fadeIn)
            addAnimation(slideUp)
        }.let {
            view.startAnimation(it)
        }
    }

    fun dismiss(animate: Boolean = true) {
        // Cancels the pending timer so a manual dismiss is not followed by a second dismiss from
        // the timer.
        disposables.dispose()
        if (animate) {
            // With animation, Snackbar.dismiss() only runs after the slide-out ends, about 400 ms
            // later with the default timings.
            animateExit(
                view = snackBar.view,
                onEnd = {
                    snackBar.dismiss()
                }
            )
        } else {
            // Without animation, the view is hidden first so it vanishes at once instead of
            // running the Snackbar's fade mode.
            snackBar.view.hide()
            snackBar.dismiss()
        }
        // Cleared on both paths, so a stored dismiss is never run again after the bar is closed.
        pendingDismiss = null
    }

    fun show() {
        /**
         * 전환연출 및 레이아웃 보정
         */
        val view: View = snackBar.view

        val context = contentView.context
        // Portrait phone screens keep the Snackbar's default width and gravity.
        if (context.isLandscape || ScreenUtils.isLargeScreen(context)) {
            // On landscape or large screens the width is set to 46.8% of the content height, for
            // example 1000 px gives 468 px.
            view.setWidth((ScreenUtils.contentHeight * WIDTH_RATIO).toInt())

            val layoutParams = view.layoutParams
            // Only CoordinatorLayout and FrameLayout params get START|BOTTOM gravity, pinning the
            // narrower bar to the bottom-left; other parent types keep their params unchanged.
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.gravity = Gravity.START or Gravity.BOTTOM
            } else if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.START or Gravity.BOTTOM
            }
            view.layoutParams = layoutParams
        }

        // The Snackbar is shown before the custom enter animation starts on its view.
        snackBar.show()

        animateEnter(
            view = view,
            onStart = {
                view.show()
            }
        )

        pendingDismiss = { dismiss(animate = false) }

        // With the default 2000 ms duration the timer fires on the main thread after 2 s, and the
        // animated exit then adds about 400 ms before the Snackbar is dismissed.
        Single.timer(duration, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dismiss() },
                {
                    // An error from the timer still dismisses the bar, so it cannot stay on screen
                    // indefinitely, and the error is logged.
                    dismiss()
                    Logger.error(TAG, "CalreDexCommonSnackBar > show() > dismiss ", it)
                }
            ).addTo(disposables)
    }
}
