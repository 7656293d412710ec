/*
 * Re-attaches a paused player's shared surface after the screen turns on. A screen-on broadcast
 * that arrives while the lifecycle cannot restart triggers this at once. Otherwise the broadcast
 * count is checked on the next lifecycle change that cannot restart.
 */
package com.naver.zentemex.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.LifecycleState
import com.naver.zentemex.ui.SharedSurface
import io.reactivex.disposables.Disposable

internal class ScreenOnReceiver(val context: Context, val player: Player) : BroadcastReceiver(), Disposable {
    private var receiveCount: Long = 0

    /**
     * Holds receiveCount as it stood when a canRestart state last arrived. A different count means
     * a screen-on came in since then.
     */
    private var lastTime: Long = 0

    private val subscription: Disposable

    private var disposed = false

    init {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_SCREEN_ON))
        subscription = LifecycleObserver.lifecycle.subscribe { t: LifecycleState ->
            if (t.canRestart) {
                lastTime = receiveCount
            } else if (lastTime != receiveCount) {
                restoreSurface()
            }
        }
    }

    private fun restoreSurface() {
        val originSurface = player.surface
        if (originSurface !is SharedSurface) {
            return
        }
        if (player.state != Player.PlayerState.PAUSED) {
            return
        }
        // Clearing and then reassigning the same surface runs the setter twice, in this order.
        player.surface = null
        player.surface = originSurface
    }

    override fun dispose() {
        // Repeated calls return early, and any exception from unregisterReceiver is swallowed.
        if (disposed) {
            return
        }
        disposed = true
        subscription.dispose()
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
        }
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        receiveCount++
        if (LifecycleObserver.getCurrentState().canRestart) {
            return
        }
        restoreSurface()
    }
}
