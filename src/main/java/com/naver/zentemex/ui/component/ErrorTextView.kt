/*
 * A single-line, centered white text view at size 15. Once it is given a PrismUiContext, it shows
 * the code string of the player's error whenever the player state turns ERROR.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import kotlin.jvm.JvmOverloads

class ErrorTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr), ListenerRegistry {
    init {
        maxLines = 1
        textSize = 15f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.playerState.observeForever {
            when (it) {
                Player.PlayerState.ERROR -> {
                    // With no player or no error nothing changes, and other states never clear the
                    // text, so the last error code stays shown.
                    uiContext.player?.error?.also { error ->
                        text = error.codeString
                    }
                }
                else -> return@observeForever
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) = Unit

}
