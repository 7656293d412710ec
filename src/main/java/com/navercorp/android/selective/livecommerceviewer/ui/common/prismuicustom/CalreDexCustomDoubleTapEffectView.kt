package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.component.DoubleTapEffectView

/**
 * One side of the viewer's double-tap seek feedback.
 */
class CalreDexCustomDoubleTapEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DoubleTapEffectView(context, attrs, defStyleAttr)
