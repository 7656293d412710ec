/*
 * Shows the LIVE_END text when either of two streams reports an end: the player state reaching
 * FINISHED or the live status becoming STOPPED or ENDED. Both observers write the same visibility,
 * so whichever emits last decides, except that only the player state stream ever hides the view.
 */
package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.PrismUiContext

open class LiveStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.playerState.observe { state: Player.PlayerState ->
            if (state == Player.PlayerState.FINISHED) {
                visibility = View.VISIBLE
                setText(PlayerUiConstants.Strings.LIVE_END)
            } else {
                visibility = View.GONE
            }
        }
        // The empty else branch leaves visibility alone, so the view stays hidden after a
        // non-FINISHED player state until a FINISHED state or a STOPPED/ENDED status arrives.
        uiContext.liveStatus.observe { liveStatusModel: LiveStatusModel ->
            when (liveStatusModel.liveStatus) {
                LiveStatus.STOPPED, LiveStatus.ENDED -> {
                    visibility = View.VISIBLE
                    setText(PlayerUiConstants.Strings.LIVE_END)
                }
                else -> {
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
    }
}
