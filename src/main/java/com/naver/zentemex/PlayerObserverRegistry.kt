/*
 * Keeps a process-wide list of players held through weak references, so registering does not keep
 * a player alive. Collected entries are pruned on register and unregister, and counting skips
 * them.
 */
package com.naver.zentemex

import com.naver.zentemex.player.Player
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object PlayerObserverRegistry {
    private const val TAG = "PlayerObserver"

    private val observers = CopyOnWriteArrayList<WeakPlayerRef>()

    fun register(player: Player) {
        removeClearedPlayers()
        observers.add(WeakPlayerRef(player))
    }

    fun getPlayerCount(): Int {
        return observers.count { it.player.get() != null }
    }

    /**
     * Removes the given player and any collected entries in one pass.
     */
    fun unregister(player: Player) {
        observers.removeAll {
            val registered = it.player.get()
            registered == null || registered == player
        }
        disposeTagged("No players found.")
    }

    private fun removeClearedPlayers() {
        observers.removeAll {
            it.player.get() == null
        }
    }

    class WeakPlayerRef(player: Player) {
        val player = WeakReference(player)
    }
}
