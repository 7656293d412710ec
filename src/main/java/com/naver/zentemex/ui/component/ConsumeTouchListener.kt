/*
 * Returns true for every touch, so the view's own touch handling never runs.
 */
package com.naver.zentemex.ui.component

import android.view.MotionEvent
import android.view.View

internal object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
