/*
 * TextView helpers for colour, text appearance, a start drawable with padding in dp, and links.
 * Link taps go to a callback rather than the default link handling.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.graphics.Color
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.naver.zentemex.logger.Logger2

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Alias of applyTextAppearance.
 */
fun TextView.applyTextStyle(@StyleRes styleRes: Int) = applyTextAppearance(styleRes)

fun TextView.applyTextAppearance(@StyleRes styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
}

/** Colours the text with a "#RRGGBB" value; a value that does not parse leaves the colour as it is. */
fun TextView.applyRgbColor(rgb: String?) {
    try {
        // A null rgb returns inside the try and logs nothing. Color.parseColor also accepts
        // "#AARRGGBB" and a set of colour names.
        setTextColor(Color.parseColor(rgb ?: return))
    } catch (e: IllegalArgumentException) {
        // Only a value that fails to parse is logged, and the colour set before stays.
        Logger2.error("TextViewExtensions2", "applyRgbColor > rgb:$rgb", e)
    }
}

/** Puts [resourceId] at the start of the text, [leftPadding] dp before it and [rightPadding] dp between it and the text. */
fun TextView.setDrawableWithPadding(@DrawableRes resourceId: Int, leftPadding: Int, rightPadding: Int) {
    // Relative start places the drawable on the right in RTL layouts, and setting it clears any
    // top, end or bottom drawables.
    setCompoundDrawablesRelativeWithIntrinsicBounds(resourceId, 0, 0, 0)
    compoundDrawablePadding = rightPadding.dpToPx()
    // Only the start padding is replaced; top, end and bottom keep their current values.
    setPaddingRelative(leftPadding.dpToPx(), paddingTop, paddingEnd, paddingBottom)
}

/** A tap on a link in the text calls [listener] with the link's URL instead of opening it. */
fun TextView.setLinkClickListener(listener: (String) -> Unit) {
    movementMethod = object : LinkMovementMethod() {
        // The default movement method still handles every other action, such as the down that
        // precedes a tap.
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The touch point is moved into layout coordinates by removing the padding and
                // adding the scroll, then mapped to a line and a character offset.
                val line = widget.layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
                val offset = widget.layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
                // Only a URLSpan exactly at the tapped offset counts. With several spans the first
                // found wins.
                buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let {
                    listener(it.url)
                    // Returning true consumes the up, so the default handler never opens the link
                    // itself.
                    return true
                }
            }
            // Taps off a link fall through to the default handling.
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}
