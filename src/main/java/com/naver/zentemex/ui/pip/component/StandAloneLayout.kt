/*
 * A layout that follows the seekable flag: it fades in when the content is seekable and not
 * FINISHED, and fades out otherwise. The fade lasts hideDelayMs while the overlay is shown and is
 * instant when it is not. Any player state change also makes it visible at once while the player
 * is unprepared and the content is seekable.
 */
package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fade

class StandAloneLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.seekable.subscribe { seekable ->
            val overlayHideDuration =
                if (uiContext.overlayShown) uiContext.hideDelayMs else 0L

            if (seekable &&
                uiContext.playerState.get() != Player.PlayerState.FINISHED
            ) {
                fade(
                    visibility = View.VISIBLE,
                    duration = if (uiContext.overlayShown && visibility != View.VISIBLE) {
                        uiContext.hideDelayMs
                    } else {
                        0
                    }
                )
            } else if (visibility == View.VISIBLE) {
                fade(View.GONE, duration = overlayHideDuration)
            }
        }

        uiContext.playerState.subscribe {
            // A null player does not match, because null is not equal to false.
            if (uiContext.player?.isPrepared == false && uiContext.seekable.get()) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {

    }
}
