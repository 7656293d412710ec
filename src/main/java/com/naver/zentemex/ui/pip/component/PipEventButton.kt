package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

/** A PiP window's button whose tap reports [event] to the UI event listeners. */
abstract class PipEventButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val event: Int)
    : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        uiContext?.uiEventListeners?.notifyEvent(this, event)
        return super.performClick()
    }
}
