/*
 * The same low/high drawable switch on playback rate as ReactiveImageButton, but it reads its own
 * styleable attributes and is also built on AppCompatImageButton.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants.ResourceIds
import com.naver.zentemex.ui.PrismUiContext

open class ReactiveImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    private var lowDrawable: Drawable? = null
    private var highDrawable: Drawable? = null

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.reactiveImageView)
            .apply {
            lowDrawable = getDrawable(ResourceIds.reactiveImageViewLow)
            highDrawable = getDrawable(ResourceIds.reactiveImageViewHigh)
            // Recycle the TypedArray after both drawables are read.
            recycle()
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.playbackRate.observe {
            // The image changes only when both drawables are defined; if either is missing, the
            // view keeps its current image.
            lowDrawable?.run {
                highDrawable?.run {
                    // it is the playback rate, so a rate of 1f or more, such as 2.0, shows
                    // highDrawable, and anything lower, such as 0.75, shows lowDrawable.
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
