package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.extensions.compareAndSetText

/**
 * Base of the text components fed by the ui context; [updateText] changes the text only when it
 * differs, so observers may call it on every change.
 */
open class ReactiveTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    protected fun updateText(text: String) = compareAndSetText(text)
}
