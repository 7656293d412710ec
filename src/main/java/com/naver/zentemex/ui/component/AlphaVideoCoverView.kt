/*
 * Fades the cover with the context's speed factor, on top of the cover and visibility handling
 * that super.addListener registers.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

class AlphaVideoCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoCoverView(context, attrs, defStyleAttr), ListenerRegistry {
    override fun addListener(uiContext: PrismUiContext) {
        super.addListener(uiContext)
        uiContext.speedFactor.observe { factor ->
            alpha = factor
            // A factor of 0 makes it fully transparent and not clickable, while 0.5 gives half
            // opacity and stays clickable.
            isClickable = factor != 0f
        }
    }
}
