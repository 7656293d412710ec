/*
 * A plain FrameLayout subclass whose overloaded constructors let it be inflated from XML or built
 * in code.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdContainerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
