package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlayerEvent

/**
 * The PiP window's close button: a tap reports [PlayerEvent.EVENT_NEG_10], on which the session
 * stops.
 */
class PipCloseButton @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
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
        uiContext?.uiEventListeners?.notifyEvent(this, PlayerEvent.EVENT_NEG_10)
        return super.performClick()
    }
}
