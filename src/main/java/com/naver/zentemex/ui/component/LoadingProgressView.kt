/*
 * A ProgressBar that defaults to the platform's standard progress style and is always
 * indeterminate, so it needs no progress value.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * An indeterminate spinner shown while a thumbnail player loads.
 */
class LoadingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
