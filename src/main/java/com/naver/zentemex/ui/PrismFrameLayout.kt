package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 해당 라이브러리에서 생상된 hierarchy view 경우 PrismPlayer의 ui view라는 구분을 하기위해 marker layout을 붙인다.
 */
class PrismFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), UiEventMarker
