/*
 * Shows an image button only while the context has a prepared player and the screen type is
 * CONTENT. Visibility is recomputed whenever player state or screen type changes. A click reports
 * an event to the context's UI event listeners. That report needs addListener to have run first,
 * because uiContext is null before it and after removeListener.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.combineSubscribe

open class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    init {
        setClickable(true)
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The callback reads the player from the context instead of from the emitted state, so a
        // missing player hides the button whatever the state is.
        uiContext.playerState.combineSubscribe(
            uiContext.screenType
        ) { (_, type) ->
            val player = uiContext.player
            val visibility =
                if (player != null && player.isPrepared && (type == ContentKind.CONTENT)) VISIBLE else GONE
            setVisibility(visibility)
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // Nothing is reported when no context is attached. The event goes out before
        // super.performClick runs any OnClickListener.
        uiContext?.uiEventListeners?.notifyEvent(this, -5)
        return super.performClick()
    }
}
