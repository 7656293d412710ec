/*
 * Clears the input's focus when the back key is released, catching the key before the input method
 * sees it, and then hands the same key on unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** An input that gives up its focus when the back key closes the keyboard over it. */
class BackKeyEventEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the release counts, so one back press clears focus once and not on both down and
        // up. Super's result is returned, so the key is never consumed here and the keyboard still
        // gets it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
