/*
 * Base for picture-in-picture media controllers. It holds the bound Player and registers itself as
 * that player's observer, and leaves showing, hiding, sizing and release to subclasses. Its
 * companion picks a subclass by API level, builds remote actions that fire broadcasts, and sends
 * an action type to an existing playback session.
 */
package com.naver.zentemex.ui.pip

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import androidx.core.app.RemoteActionCompat
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.service.PlaybackService
import io.reactivex.disposables.CompositeDisposable

abstract class PipMediaControllerBase : PlayerEventListener {

    var player: Player? = null
        private set

    /**
     * Cleared, not disposed, on bindPlayer(null), so subclasses can keep adding to it after a
     * later bind.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Null clears subscriptions first; the observer swap runs only when the player differs, so
     * rebinding the same instance skips the remove/add pair.
     */
    fun bindPlayer(player: Player?) {
        if (player == null) {
            disposables.clear()
        }
        if (this.player != player) {
            this.player?.removeObserver(this)
            this.player = player
            player?.addObserver(this)
        }
    }

    abstract fun isActive(): Boolean
    abstract fun isShowing(): Boolean

    abstract fun setFullscreenCallback(callback: (Boolean) -> Unit)
    abstract fun showErrorView(view: View?, callback: (Throwable?) -> Unit)
    abstract fun setSize(width: Int, height: Int)

    abstract fun show()
    abstract fun hide()

    abstract fun release()

    interface ActionDelegate {
        fun createActions(player: Player, style: Int): List<RemoteActionCompat> = emptyList()
        fun onActionSelected(action: Int)
    }

    companion object {
        const val EXTRA_ACTION_TYPE = "extra_action_type"

        const val ACTION_TYPE_PLAY = 1
        const val ACTION_TYPE_PAUSE = 2
        const val ACTION_TYPE_NEXT = 3
        const val ACTION_TYPE_PREVIOUS = 4
        const val ACTION_TYPE_CLOSE = 444
        const val MEDIA_CONTROL_ACTION = "media_control"

        /**
         * On API 26 (O) and later the delegate is used and style is ignored; below that only style
         * reaches OverlayPipController.
         */
        fun createController(activity: Activity, style: Int? = null, actionDelegate: ActionDelegate): PipMediaControllerBase =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> ActivityPipController(activity, actionDelegate)
                    else -> OverlayPipController(activity, style)
                }

        /**
         * Lint's API check is suppressed; RemoteAction is an API 26 class, so this must only run
         * on O or later.
         */
        @SuppressLint("NewApi")
        fun createRemoteAction(
                context: Context,
                iconId: Int,
                title: String,
                requestCode: Int,
                description: String = "",
                allowTint: Boolean = false
        ): RemoteActionCompat {
            val icon = Icon.createWithResource(context, iconId)
            if (allowTint) {
                // DST mode keeps the icon's own pixels, so a tint color applied later does not
                // change them.
                icon.setTintMode(PorterDuff.Mode.DST)
            }

            val intent = Intent(MEDIA_CONTROL_ACTION)
                    .putExtra(EXTRA_ACTION_TYPE, requestCode)
            // requestCode is both the PendingIntent request code and the extra, so each action
            // type gets its own PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of a
            // matching one.
            val actionIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            return RemoteActionCompat.createFromRemoteAction(RemoteAction(icon, title, description, actionIntent))
        }


        /**
         * Returns false and does nothing when the session is missing; otherwise it moves focus,
         * stops that session, and returns true, e.g. ACTION_TYPE_PAUSE (2) on a live session.
         */
        fun dispatchMediaAction(mediaSessionId: Int, actionType: Int): Boolean {
            val exists = PlaybackService.hasSession(mediaSessionId)
            if (exists) {
                // 세션이 존재할 경우 컨트롤을 시도하고 그렇지 않을 경우 무시한다.
                Focus.acquireFocusWith(actionType).move(1)
                // 액션 처리 후 종료
                PlaybackService.stopSession(Player.player.context, mediaSessionId)
                return true
            }
            return false
        }
    }
}
