/*
 * Consumes each touch when passThrough is false; when it is true, onTouch returns false and the
 * view handles the touch itself.
 */
package com.naver.zentemex.ui.component

import android.view.MotionEvent
import android.view.View

internal class TouchBlocker(private val passThrough: Boolean) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean = !this.passThrough
}
