/*
 * A centered white text view, up to three lines at size 15, with the error icon drawn above the
 * text. Once it is given a PrismUiContext, it follows the player state and shows the player's
 * error string when the state becomes ERROR.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.utils.DisplayUtils
import kotlin.jvm.JvmOverloads

open class ErrorIconTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr), ListenerRegistry {

    init {
        maxLines = 3
        textSize = 15f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER

        compoundDrawablePadding = DisplayUtils.toPixels(resources.displayMetrics, 10f)
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(context, R.drawable.error_icon),
            null,
            null
        )
    }

    override fun addListener(uiContext: PrismUiContext) {
        // On ERROR the text becomes the player's error string. If the player, its error or the
        // string is null, or the state is anything else, the current text is left in place.
        uiContext.playerState.observeForever {
            when (it) {
                Player.PlayerState.ERROR -> {
                    text =
                        uiContext.player?.error?.getErrorString() ?: return@observeForever
                }
                else -> return@observeForever
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) = Unit
}
