/*
 * Text view that, once attached through addListener, shows the player's error string each time the
 * player state becomes ERROR. It runs the ReactiveTextView setup before adding its own state
 * subscription.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

open class SimpleErrorMessageTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ReactiveTextView(context, attrs, defStyleAttr), ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        super.addListener(uiContext)
        uiContext.playerState.subscribe { playerState ->
            when (playerState) {
                Player.PlayerState.ERROR -> {
                    // When the player, its error or the error string is null, the previous text
                    // stays, as it does for every non-ERROR state.
                    uiContext.player?.error?.getErrorString()?.let {
                        text = it
                    }
                }
                else -> {
                }
            }
        }
    }
}
