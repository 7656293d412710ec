/*
 * Shows a cast button whose visibility and selected state follow the player UI context.
 * addListener stores the context and re-runs updateVisibility whenever screen type, player state,
 * end-screen action, live status or the live flag changes. Cast events set isSelected before
 * visibility is recomputed, so a finished player that is not casting hides the button. Clicks are
 * reported through the stored context's event listeners until removeListener clears it.
 */
package com.naver.zentemex.ui.component.cast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

open class CastButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ListenerRegistry {
    private var uiContext: PrismUiContext? = null

    init {
        isClickable = true
    }

    private fun updateVisibility(uiContext: PrismUiContext) {
        // Hidden when no cast device is known, while an ad plays, after playback finishes with
        // next-video queued or while not casting, and for a live media unless the live stream
        // has started.
        visibility = if (CastOn.devices.isNullOrEmpty()
            || (uiContext.screenType.value == ContentKind.AD && uiContext.playerState.value != Player.PlayerState.FINISHED)
            || (uiContext.playerState.value == Player.PlayerState.FINISHED && (uiContext.endScreenAction.value == EndScreenAction.NEXT_VIDEO || !isSelected))
            || (uiContext.isLive.value && uiContext.liveStatus.value.liveStatus != LiveStatus.STARTED)
        ) View.GONE else View.VISIBLE
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext.apply {
            screenType.observe { updateVisibility(this) }
            playerState.observe { updateVisibility(this) }
            endScreenAction.observe { updateVisibility(this) }
            liveStatus.observe { updateVisibility(this) }
            isLive.observe { updateVisibility(this) }
            // Sets the initial selected state from the current player; later cast events overwrite
            // it.
            isSelected = CastOn.isCastAvailable(player)
            castState.subscribe(false) {
                when (it) {
                    is CastEvent.DeviceDeselected -> isSelected = false
                    is CastEvent.DeviceConnected -> isSelected = true
                    is CastEvent.DeviceDisconnected -> isSelected = false
                    else -> {}
                }
                // Recomputed after isSelected may have changed, because the FINISHED branch of the
                // visibility rule reads it; events other than the three matched also trigger a
                // recompute.
                updateVisibility(uiContext)
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        // Sends the event only while a context is attached; after removeListener the click still
        // runs the base behavior but notifies no one.
        uiContext?.uiEventListeners?.notifyEvent(this, -16)
        return super.performClick()
    }
}
