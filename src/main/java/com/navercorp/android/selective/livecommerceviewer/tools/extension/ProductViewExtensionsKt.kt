/*
 * View helpers for product rows: dimming, text that hides when empty, and accessibility text from
 * a resource.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils

/** Dims the view with a black background of the given opacity (0 no dimming, 1 black). */
fun View.applyDimming(dimAmount: Float) {
    // The alpha is truncated: 0.5 gives 127. An amount outside 0..1 gives an alpha outside 0..255,
    // which ColorUtils rejects with IllegalArgumentException.
    setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (dimAmount * 255).toInt()))
}

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    // Blank text such as "  " is still set but the view is hidden; only visible or gone is used,
    // never invisible.
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** The spoken text of [descriptionRes], or "" for 0 (no description). */
fun View.resolveDescription(@StringRes descriptionRes: Int): String =
    if (descriptionRes == 0) "" else context.getString(descriptionRes)
