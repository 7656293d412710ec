/*
 * Draws a drawable resource inside text, optionally tinted, centred on the text's vertical middle
 * rather than on the baseline.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import java.lang.ref.WeakReference

/**
 * 아이콘에 색상(tint)을 입혀 텍스트 세로 중앙에 그리는 ImageSpan
 */
class TintedImageSpan(
    context: Context,
    @DrawableRes resourceId: Int,
    @ColorInt private val tintColor: Int? = null,
) : ImageSpan(context, resourceId) {

    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * Keeps the drawable behind a weak reference, so draw and getSize reuse one instance until it
     * is collected; after that it is fetched again.
     */
    private fun drawable() = (cachedDrawable?.get() ?: drawable.also {
        cachedDrawable = WeakReference(it)
    })

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        drawable()?.let { drawable ->
            canvas.save()

            // Baseline plus descent is the bottom of the text; subtracting half the text height
            // and half the icon height gives the icon's top. With y 100, ascent -40, descent 10
            // and a 20 px icon: 110 - 25 - 10 = 75.
            val transY: Float = ((y + paint.fontMetricsInt.descent) -
                    ((paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2) -
                    (drawable.bounds.bottom - drawable.bounds.top) / 2).toFloat()

            canvas.translate(x, transY)

            tintColor?.let {
                DrawableCompat.setTint(drawable, it)
            }

            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        val rect = drawable()?.bounds
        // Copying the paint's metrics keeps the icon from changing the line height.
        fontMetricsInt?.let { fmi ->
            val pfmi = paint.fontMetricsInt
            fmi.ascent = pfmi.ascent
            fmi.descent = pfmi.descent
            fmi.top = pfmi.top
            fmi.bottom = pfmi.bottom
        }

        // The width is the right edge of the bounds, or 0 when there is no drawable.
        return rect?.right ?: 0
    }
}
