/*
 * An image button that switches between a low and a high drawable, both read from XML attributes,
 * as the context's playback rate changes.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants.ResourceIds
import com.naver.zentemex.ui.PrismUiContext

open class ReactiveImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    private var lowDrawable: Drawable? = null
    private var highDrawable: Drawable? = null

    init {
        context.obtainStyledAttributes(
            attrs, ResourceIds.reactiveImageButton
        ).apply {
            lowDrawable = getDrawable(ResourceIds.reactiveImageButtonLow)
            highDrawable = getDrawable(ResourceIds.reactiveImageButtonHigh)
            // The TypedArray has to be recycled once both drawables are read.
            recycle()
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.playbackRate.observe {
            // The image changes only when both drawables are set; otherwise the button keeps
            // whatever it already shows.
            lowDrawable?.run {
                highDrawable?.run {
                    setImageDrawable(
                        if (it >= 1f) highDrawable else lowDrawable
                    )
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Do nothing
    }
}
