/*
 * Shifts text vertically by subtracting the shift from the paint's baseline offset in both the
 * draw and the measure pass, so the line is measured for the moved text.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Moves the text's baseline by [shiftPx] (positive is up). */
class BaselineShiftSpan(private val shiftPx: Float) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        // toInt truncates toward zero: a shift of 2.7 moves 2 px and -0.9 moves nothing.
        tp.baselineShift -= shiftPx.toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.baselineShift -= shiftPx.toInt()
    }
}
