/*
 * Keeps one priority group's focus requests in a sorted set and lets only the head of that set
 * hold the group's shared player. Adding, removing, re-prioritising or toggling activity each
 * records the old head, changes the set, and then calls updateFocus. updateFocus detaches every
 * non-head entry, attaches, creates or releases the player, and reports the result to the
 * registered listener.
 */
package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger2
import java.util.Comparator
import java.util.TreeSet
import com.naver.zentemex.player.Focus.FocusListener

internal class PriorityFocusGroup(name: String, private val priority: Int, vararg priorities: Int) :
    PlayerSession {
    private val groupName = name
    private var groupPlayer: Player? = null
    private var listener: FocusListener? = null
    /**
     * Holds the group's own priority plus the extra ones; insertTrack rejects targets that
     * PlayerFocus.getGroupForPriority does not map to this group.
     */
    private val priorities = priorities.toMutableSet().apply { add(priority) }
    /**
     * Ordered by FocusComparator, so the first element has the smallest priority value.
     */
    private val focuses = TreeSet<PlayerFocus>(FocusComparator)

    private var enabled = true

    /**
     * Concise output lists tags in set order and marks focused ones; otherwise it writes one
     * padded line per entry with O or X.
     */
    private fun describe(concise: Boolean = true): String {
        val sb = StringBuilder()
        if (!name.isBlank()) {
            sb.append(name)
            sb.append(": ")
        }
        if (concise) {
            focuses.forEachIndexed { index, focus ->
                if (index > 0) {
                    sb.append(", ")
                }
                if (focus.focused) {
                    sb.append("focus=`${focus.tag}`")
                } else {
                    sb.append(focus.tag)
                }
            }
        } else {
            sb.append("ls -al")
            for (focus in focuses) {
                sb.append('\n')
                sb.append(focus.paddedLabel)
                sb.append("focus: ")
                sb.append(if (focus.focused) "O" else "X")
            }
        }
        return sb.toString()
    }

    override fun getNextTrack() = focuses.firstOrNull()

    override fun reset() {
        player?.release()
        player = null
        focuses.clear()
    }

    /**
     * Removes the track if present and returns whether it was. A focused track gives up its player
     * first, and focus is then recomputed against the head seen before removal.
     */
    override fun containsTrack(track: PlayerFocus): Boolean {
        if (!focuses.contains(track)) {
            // unknown track
            return false
        }
        val oldFocus = getNextTrack()
        val isFocus = track.focused
        focuses.remove(track)
        if (isFocus) track.updatePlayer(null)

        updateFocus(oldFocus) {
            listener?.onFocusLost(track.priority)
        }
        if (Logger2.isEnabled()) {
            Logger2.verbose("PlayerFocus", describe())
        }
        return true
    }

    override fun get(index: Int) = focuses.find { it.priority == index }

    override fun addTrack(track: PlayerFocus) {
        val oldFocus = getNextTrack()
        focuses.add(track)
        updateFocus(oldFocus) {
            listener?.onFocusGained(track.priority)
        }
        if (Logger2.isEnabled()) {
            Logger2.verbose("PlayerFocus", describe())
        }
    }

    override fun setActive(active: Boolean) {
        if (enabled == active) {
            return
        }
        enabled = active
        // On activation the focused entry is the baseline, so the player moves only if the head
        // differs. On deactivation updateFocus returns right after detaching non-head entries.
        updateFocus(if (active) focuses.firstOrNull { it.focused } else getNextTrack())
    }

    override fun insertTrack(track: PlayerFocus, targetPriority: Int) {
        val group = PlayerFocus.getGroupForPriority(targetPriority)
        if (group != this) {
            throw IllegalArgumentException("`priority: $targetPriority` should be in ${getTrackIds()}!")
        }

        val oldPriority = track.priority
        if (oldPriority == targetPriority) {
            return
        }

        val isFocus = track.focused
        val oldFocus = getNextTrack()
        val oldPlayPriority = oldFocus?.priority

        // Change Priority
        focuses.remove(track)
        // The track leaves the set before its priority changes and rejoins afterwards, because the
        // set finds entries by comparator order and a changed key would break the removal.
        track.priority = targetPriority
        focuses.add(track)

        updateFocus(oldFocus, oldPlayPriority) { focus ->
            listener?.onFocusGained(targetPriority)
            listener?.onFocusLost(oldPriority)
            // The head stayed the same but the moved track held focus, so the listener still hears
            // the shift; a head change is already reported by updateFocus.
            if (!focus && isFocus) {
                listener?.onFocusChanged(targetPriority, oldPriority)
            }
        }
    }

    private fun updateFocus(
        oldFocus: Focus?,
        oldPlayPriority: Int? = oldFocus?.priority,
        afterFocus: ((Boolean) -> Unit)? = null
    ) {
        var createdPlayer: PlayerFocus? = null
        // Iterates a copy, keeps the first entry as the candidate head and clears the player of
        // every later entry.
        for (item in focuses.toList()) {
            if (createdPlayer == null) {
                createdPlayer = item
            } else {
                item.updatePlayer(null)
            }
        }

        if (!enabled) {
            // 비활성 상태
            return
        }

        // The head is unchanged, so nothing is handed over and the callback runs with false.
        if (oldFocus == createdPlayer) {
            afterFocus?.invoke(false)
            return
        }

        if (createdPlayer != null) {
            if (player == null) {
                Logger2.error("PlayerFocus", "$name: create ZenteMex")
                player = Player.player.playerFactory.create(Player.player.context)
            }
            createdPlayer.updatePlayer(player)
        } else {
            Logger2.error("PlayerFocus", "$name: release ZenteMex")
            player?.release()
            player = null
        }
        // With no previous head, the old priority is reported as Int.MAX_VALUE.
        val newPriority = getTrackCount()
        afterFocus?.invoke(true)
        player?.sendAction("PLAYER_PRIORITY", newPriority)
        listener?.onFocusChanged(newPriority, oldPlayPriority ?: Int.MAX_VALUE)
    }

    override fun getCurrentTrack(): FocusListener? {
        return listener
    }

    override fun isActive(): Boolean {
        return enabled
    }

    override fun getTrackCount(): Int {
        return PlayerSession.PlayerSessionDefaults.getPriority(this)
    }

    override fun setTrack(listener: FocusListener?) {
        this.listener = listener
    }

    override fun getIndex(): Int = priority

    override fun getName(): String = groupName

    override fun getPlayer(): Player? = groupPlayer

    override fun setPlayer(player: Player?) {
        groupPlayer = player
    }

    override fun getTrackIds(): Set<Int> = priorities

    private object FocusComparator : Comparator<PlayerFocus> {
        override fun compare(o1: PlayerFocus, o2: PlayerFocus): Int {
            // Example: priorities 1 and 3 sort 1 first. Two entries at priority 2 with lastUpdate
            // 10 and 20 sort the 20 first. Equal priority and lastUpdate give 0, so the set treats
            // the second entry as already present.
            val result = o1.priority - o2.priority
            // same priority: the larger order comes first
            return if (result == 0) (o2.lastUpdate - o1.lastUpdate).toInt() else result
        }
    }
}
