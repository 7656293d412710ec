package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer an ad uses to black out the content while it plays; found by type in the player view.
 */
open class BlackOutContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
