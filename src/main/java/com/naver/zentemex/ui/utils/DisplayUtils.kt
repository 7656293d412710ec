package com.naver.zentemex.ui.utils

import android.content.Context
import android.util.DisplayMetrics
import com.naver.zentemex.utils.dpToPx
import com.naver.zentemex.utils.pxToDp

object DisplayUtils {

    fun dpToPx(metrics: DisplayMetrics, dp: Float): Int = metrics.dpToPx(dp)

    fun dpToPx(dp: Int, context: Context): Int = dpToPx(context.resources.displayMetrics, dp.toFloat())

    fun dpToPx(dp: Float, context: Context): Int = dpToPx(context.resources.displayMetrics, dp)

    fun dpToPx(dp: Int, density: Float): Int = (dp * density + 0.5f).toInt()

    fun toPixels(metrics: DisplayMetrics, dp: Float): Int = metrics.dpToPx(dp)

    fun dpToPixel(metrics: DisplayMetrics, dp: Float): Float = dp * metrics.density

    fun pxToDp(metrics: DisplayMetrics, px: Int): Int = metrics.pxToDp(px).toInt()
}
