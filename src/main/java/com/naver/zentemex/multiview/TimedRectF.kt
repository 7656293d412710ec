package com.naver.zentemex.multiview

import android.graphics.RectF

/** A frame rectangle (0..1 of the video size) shown from [timestamp] (ms). */
internal class TimedRectF(val timestamp: Long, left: Float, top: Float, right: Float, bottom: Float) : RectF(left, top, right, bottom)
