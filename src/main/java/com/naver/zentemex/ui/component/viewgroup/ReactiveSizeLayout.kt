package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of the PiP controls layout (pip_controls), bound by PipControlsBinding.
 */
open class ReactiveSizeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
