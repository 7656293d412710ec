/*
 * Consumes touches only when blocked is false. When it is true, touches go on to the view.
 */
package com.naver.zentemex.ui.component

import android.view.MotionEvent
import android.view.View

internal class TouchBlockListener(private val blocked: Boolean) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?) = !blocked
}
