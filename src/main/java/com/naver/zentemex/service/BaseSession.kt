package com.naver.zentemex.service

import android.os.Bundle
import androidx.annotation.CallSuper
import com.naver.zentemex.StateSource
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener

/**
 * Tracks the player focus registered under focusId and keeps itself observing only the player that
 * currently holds that focus.
 */
open class BaseSession(service: PlaybackService, sessionId: Int, val focusId: Int) : PlaybackService.Session(service, sessionId), PlayerEventListener {
    private var currentFocus: Focus? = null

    /** The loaders of the next, the replayed and the current media; null where there is none. */
    protected open fun nextSourceLoader(): StateSource? = null
    protected open fun replySourceLoader(): StateSource? = null
    protected open fun currentSourceLoader(): StateSource? = null

    /** Whether the session shows its player in a picture-in-picture window. */
    open val isPipEnabled: Boolean
        get() = false

    /**
     * Int.MAX_VALUE is the sentinel for no override; moveFocus then uses the group's current
     * priority.
     */
    protected open val defaultTimeout: Int
        get() = Int.MAX_VALUE

    protected val activePlayer: Player?
        get() = currentFocus?.player
    protected val focus: Focus?
        get() = currentFocus

    @CallSuper
    protected open fun attachTo(player: Player) {
        player.addObserver(this)
    }

    @CallSuper
    protected open fun detachFrom(player: Player) {
        player.removeObserver(this)
    }

    protected open fun moveFocus(playerFocus: Focus, timeout: Long, ext: Bundle?) {
        // A zero or negative timeout releases the focus at once instead of scheduling a delayed
        // release.
        if (timeout <= 0) {
            playerFocus.release()
        } else {
            // Int.MAX_VALUE means no override: fall back to the group's current priority
            playerFocus.move(
                defaultTimeout.takeIf { it < Int.MAX_VALUE }
                    ?: Focus.getPriority(playerFocus.groupName)
            ).seekOrRelease(timeout)
        }
    }

    @CallSuper
    override fun initialize(): Boolean {
        Logger2.e(TAG, "initialize : currentState = ${Focus.getCurrent()?.player?.state}")
        // Detach runs before onFocusChanged and attach after it, so the override never sees events
        // from a player it is leaving and receives events only once it has reacted to gaining
        // focus.
        Focus.subscribeFocus(focusId) { focus, focused, player ->
            player ?: return@subscribeFocus
            currentFocus = focus
            if (!focused) {
                detachFrom(player)
            }
            onFocusChanged(focused, player)
            if (focused) {
                attachTo(player)
            }
        }
        return true
    }

    @CallSuper
    override fun release4(timeout: Long, ext: Bundle?) {
        // currentFocus is cleared before moveFocus runs, so a second release4 call finds null and
        // does not move or release the same focus twice.
        currentFocus?.also {
            currentFocus = null
            moveFocus(it, timeout, ext)
        }
        stopForeground()
    }

    /** Hands the player back to the app: the session stops, passing [extras] to its release. */
    open fun onRestoreState(processId: Long, extras: Bundle?) {
        PlaybackService.stopSession(service, sessionId, extras = extras)
    }

    open fun onFocusChanged(focused: Boolean, player: Player) {
        if (focused) onGotFocus(player) else onLostFocus(player)
    }

    /** [player] now holds this session's focus. */
    open fun onGotFocus(player: Player) = Unit

    /** [player] gave this session's focus away. */
    open fun onLostFocus(player: Player) = Unit

    companion object {
        private const val TAG = "PlayerFocusSession"

        /**
         * 2.8.0 만료
         */
        @Deprecated("2.8.0 만료")
        @JvmStatic
        protected fun onLegacyStart() {
        }

        /**
         * 2.8.0 만료
         */
        @Deprecated("2.8.0 만료")
        @JvmStatic
        protected fun onLegacyStop() {
        }

        /**
         * 2.8.0 만료
         */
        @Deprecated("2.8.0 만료")
        @JvmStatic
        protected fun onLegacyReset() {
        }
    }
}
