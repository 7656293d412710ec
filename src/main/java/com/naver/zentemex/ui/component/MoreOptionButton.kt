/*
 * Shows a more-options image button only while playback is not FINISHED and the screen type is
 * CONTENT, and reports clicks to the UI event listeners. addListener stores the context and
 * subscribes to player state combined with screen type, recomputing visibility on each change.
 * performClick notifies listeners only while a context is stored, so clicks before addListener or
 * after removeListener raise no UI event.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants.ResourceIds
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.combineSubscribe

/**
 * 재생 상태와 화면 타입에 따라 노출되며, 클릭시 UI 이벤트를 전달하는 더보기 버튼이다.
 */
open class MoreOptionButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {

    /**
     * Defaults to true and can be overridden by the styled attribute; when false, the button stays
     * visible in the FINISHED state.
     */
    private var isHideInFinished: Boolean = true

    init {
        isClickable = true

        context.obtainStyledAttributes(attrs, ResourceIds.styleableMoreOptionButton).run {
            isHideInFinished =
                    getBoolean(ResourceIds.styleableMoreOptionButtonHideInFinished, isHideInFinished)
            recycle()
        }
    }

    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.playerState.combineSubscribe(
                uiContext.screenType
        ) { (state, screenType) ->

            visibility = if ((state != Player.PlayerState.FINISHED) &&
                    (screenType == ContentKind.CONTENT)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Runs after the first rule so that it overrides it: FINISHED with isHideInFinished
            // false ends as VISIBLE, even when the screen type is not CONTENT.
            if ((state == Player.PlayerState.FINISHED) && !isHideInFinished) {
                visibility = View.VISIBLE
            }
        }

    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Clearing the context stops performClick from notifying listeners.
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        uiContext?.uiEventListeners?.notifyEvent(this, -3)
        return super.performClick()
    }
}
