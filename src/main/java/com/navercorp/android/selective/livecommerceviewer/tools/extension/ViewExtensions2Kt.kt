package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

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
    requestLayout()
    invalidate()
}

/** Rounds all corners by [radiusDp]; 0 leaves the view square. */
fun View.setCornerRadius(radiusDp: Int) {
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
    visibility = View.VISIBLE
}

/** Hides the standby container once its video view is gone. */
fun ViewGroup.detachStandbyView() {
    visibility = View.GONE
}

/** Stretches a view just inflated from a wrap-content stub over its whole parent. */
fun View.prepare() {
    layoutParams = layoutParams?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    } ?: return
}

private const val DELAYED_CLICK_MILLIS = 1000L
