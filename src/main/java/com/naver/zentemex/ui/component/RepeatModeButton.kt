/*
 * A clickable image button that swaps its image to match the repeat mode published by a
 * PrismUiContext. It reports each click to that context's UI event listeners with the code -7.
 * addListener must run before clicks are reported, because the context it stores is the only route
 * to those listeners.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.RepeatMode
import kotlin.jvm.JvmOverloads

/**
 * 반복 재생 상태를 관찰하는 버튼
 */
open class RepeatModeButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attributeSet, defStyleAttr), ListenerRegistry {
    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.repeatModeState.observeForever {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when (it) {
                        RepeatMode.NONE -> R.drawable.repeat_none
                        RepeatMode.ONE -> R.drawable.repeat_one
                        RepeatMode.ALL -> R.drawable.repeat_all
                    }
                )
            )
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // After this, clicks still run normal click handling but send no event.
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // -7: click event code of this button
        uiContext?.uiEventListeners?.notifyEvent(this, -7)
        // Runs after the event is sent, so ordinary click listeners still fire.
        return super.performClick()
    }
}
