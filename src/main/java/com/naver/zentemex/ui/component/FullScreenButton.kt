/*
 * Keeps an image button's enabled, visible and activated states in step with streams from a
 * PrismUiContext once addListener runs, and reports clicks through that context; removeListener
 * only clears the stored context, which stops click reports.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner

class FullScreenButton @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.nextVisible.subscribe {
            // Disabled while nextVisible emits true.
            isEnabled = !it
        }

        PropertyCombiner.combineSubscribe(uiContext.screenType, uiContext.playerState) {
            // Hidden only for AD content not yet FINISHED, e.g. AD while PLAYING gives GONE, AD
            // when FINISHED gives VISIBLE.
            visibility = if (it.first == ContentKind.AD &&
                it.second != Player.PlayerState.FINISHED) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        uiContext.playbackRate.subscribe {
            // Activated only at exactly rate 1.
            isActivated = it == 1f
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // -2 is the view kind reported for this button
        uiContext?.uiEventListeners?.notifyEvent(this, -2)
        // The event goes out before superclass handling, and is skipped when no context is stored.
        return super.performClick()
    }
}
