/*
 * Adapts a Kotlin lambda to View.OnTouchListener, and returns the lambda's result as the consumed
 * flag.
 */
package com.naver.zentemex.ui.component.advertise

import android.view.MotionEvent
import android.view.View

internal class FunctionTouchListener(private val handler: (View, MotionEvent) -> Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        return handler(v, ev)
    }
}
