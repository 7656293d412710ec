package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Marker layout that tags this view hierarchy as ZenteMex UI, like PrismFrameLayout.
 */
class PrismRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), UiEventMarker
