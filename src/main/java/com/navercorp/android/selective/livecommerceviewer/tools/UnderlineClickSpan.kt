/*
 * Clickable span that underlines its text in the given color resource, or in the default link
 * color when none is given, and runs the optional click callback on tap. The color is resolved
 * from the context each time the span is drawn.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ResourceIds

class UnderlineClickSpan(
    private val context: Context,
    private val colorRes: Int? = null,
    private val onClickAction: (() -> Unit)?,
) : ClickableSpan() {
    override fun onClick(view: View) {
        onClickAction?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        val color = ContextCompat.getColor(context, colorRes ?: ResourceIds.ColorIds.defaultLink)
        ds.color = color
        ds.isUnderlineText = true
    }

}
