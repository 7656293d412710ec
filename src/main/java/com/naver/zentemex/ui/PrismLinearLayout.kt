package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Marker layout that tags this view hierarchy as ZenteMex UI, like PrismFrameLayout.
 */
class PrismLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), UiEventMarker
