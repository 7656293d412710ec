/*
 * Shows this layout only in the player states and live statuses chosen by its XML attributes. Each
 * attribute is a bit mask, and the companion maps give each listed player state and live status
 * its own bit. A state matches when its bit is already set in the mask. addListener subscribes to
 * player state and live status and keeps both subscriptions, so removeListener can cancel them.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.Cancellable

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerEventListener {

    /** 보여줄 layout의 player state */
    var playerStateValue = 0

    /** 보여줄 layout의 live state */
    var liveStateValue = 0

    /** The player state and live status subscriptions of addListener, cancelled by removeListener. */
    private val subscriptions = mutableListOf<Cancellable>()

    init {
        // Both masks default to 0 when the attribute is absent, and 0 matches no state, so such a
        // layout is hidden on its first player state update.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)

        a.getInteger(R.styleable.StateLayout_playerState, 0).run {
            playerStateValue = this
        }

        a.getInteger(R.styleable.StateLayout_liveState, 0).run {
            liveStateValue = this
        }

        // Returns the TypedArray once both values are read.
        a.recycle()
    }

    override fun addListener(uiContext: PrismUiContext) {
        subscriptions += uiContext.playerState.subscribe {
            // ORing the bit into the mask leaves the mask unchanged only if that bit is already
            // set: with playerStateValue 0b110000 (PAUSED and PLAYING), PLAYING gives 0b110000 and
            // shows the layout, while LOADING gives 0b110010 and hides it.
            visibility = if ((playerStateVisibilities.getValue(it) or playerStateValue) == playerStateValue) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // A matching live status shows the layout; otherwise it is hidden only if the current
        // player state is also outside its mask, so a player-state match keeps it visible.
        subscriptions += uiContext.liveStatus.subscribe { liveStatusModel: LiveStatusModel ->
            when {
                (liveStateValue or liveStatusVisibilities.getValue(liveStatusModel.liveStatus)) == liveStateValue -> visibility = View.VISIBLE
                (playerStateValue or playerStateVisibilities.getValue(uiContext.playerState.value)) != playerStateValue -> visibility = View.GONE
                else -> {
                    /* do nothing */
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Cancelling and then clearing lets a later addListener start from an empty list.
        subscriptions.forEach { it.cancel() }
        subscriptions.clear()
    }

    companion object {

        /**
         * Bits run from 0b1 for IDLE to 0b1000000000 for ERROR, so a playerState attribute can OR
         * several states together; getValue throws for any state missing from this map.
         */
        private val playerStateVisibilities = mapOf<Player.PlayerState, Int>(
            Player.PlayerState.IDLE to 0b1,
            Player.PlayerState.LOADING to 0b10,
            Player.PlayerState.LOADED to 0b100,
            Player.PlayerState.INITIAL_BUFFERING to 0b1000,
            Player.PlayerState.PAUSED to 0b10000,
            Player.PlayerState.PLAYING to 0b100000,
            Player.PlayerState.BUFFERING to 0b1000000,
            Player.PlayerState.STOPPED to 0b10000000,
            Player.PlayerState.FINISHED to 0b100000000,
            Player.PlayerState.ERROR to 0b1000000000
        )

        private val liveStatusVisibilities = mapOf<LiveStatus, Int>(
            LiveStatus.BOOKED to 0b1,
            LiveStatus.STARTED to 0b10,
            LiveStatus.STOPPED to 0b100,
            LiveStatus.ENDED to 0b1000
        )
    }
}
