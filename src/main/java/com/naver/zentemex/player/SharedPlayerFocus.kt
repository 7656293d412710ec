/*
 * Lets several Focus handles share one PlayerFocus per id. createFocus finds or creates a
 * FocusGroup in a companion map keyed by id, and each handle joins that group, forwards queries
 * and commands to the group's primary, and subscribes to the primary so that its changes reach the
 * handle's own focusListener and observers. Releasing a handle removes it from its group. When the
 * last handle leaves, the primary is released and the map entry removed, so a later createFocus
 * with that id builds a new PlayerFocus.
 */
package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.Cancellable

class SharedPlayerFocus private constructor(private val primaryFocus: Focus, private val group: FocusGroup, observer: Focus.Observer? = null) : Focus {
    companion object {
        private const val FOCUS_TAG = "SharedPlayerFocus"

        /**
         * Shared by every instance; an entry lives until its group's last handle is released.
         */
        private val focusGroups = mutableMapOf<Int, FocusGroup>()

        /**
         * @param id The id of Focus.
         */
        fun createFocus(id: Int, observer: Focus.Observer? = null): Focus {
            // Calling createFocus(3) twice returns two handles backed by the same PlayerFocus.
            val group = focusGroups.getOrPut(id) {
                FocusGroup(PlayerFocus.createFocus(id))
            }
            return SharedPlayerFocus(group.primary, group, observer)
        }

        fun createFocusWithObserver(id: Int, observer: (Focus, Boolean, Player) -> Unit): Focus {
            return createFocus(id, PlayerFocusListener(observer))
        }
    }

    private class FocusGroup(val primary: Focus) {
        /**
         * Makes release run its steps once, even if it is called again.
         */
        private var released: Boolean = false
        val focuses = mutableListOf<Focus>()

        fun addFocus(playerFocus: Focus) {
            focuses.add(playerFocus)
        }

        fun removeFocus(playerFocus: Focus, onNotEmpty: (() -> Unit)? = null, onEmpty: (() -> Unit)? = null) {
            // Removing a focus that is not in the list does nothing, and neither callback runs;
            // after the last removal the group is released before onEmpty.
            if (focuses.remove(playerFocus)) {
                if (focuses.isEmpty()) {
                    release()
                    onEmpty?.also { it() }
                } else {
                    onNotEmpty?.also { it() }
                }
            }
        }

        fun release() {
            if (released) return

            val id = primary.id
            released = true
            primary.release()
            focuses.clear()
            // Dropping the entry lets the next createFocus with this id start a fresh group.
            focusGroups.remove(id)
        }
    }

    override var focusListener: Focus.Observer? = null
        set(value) {
            field = value
            // A new listener is told the current focus state at once, but only when a group is
            // found by name and it has a player.
            val session = PlayerFocus.findGroup(name)
            if (session != null) {
                session.player?.also { player ->
                    value?.onFocusChanged(this, isFocused, player)
                }
            }
        }

    private val observers = mutableListOf<Focus.Observer>()
    private var subscription: Cancellable? = null

    init {
        Logger2.debug(FOCUS_TAG, "$name: $id init")
        // Joining the group before subscribing means a release during setup still finds this
        // handle in the group.
        group.addFocus(this)
        this.focusListener = observer
        // The primary is a PlayerFocus, where true skips its current state; the focusListener
        // setter above has already reported it.
        subscription = primaryFocus.subscribe(true) { _, isFocused, player ->
            notifyObservers(isFocused, player)
        }
    }

    override val rootFocus: Focus
        get() = primaryFocus.rootFocus
    override val isFocused: Boolean
        get() = primaryFocus.isFocused
    override val player: Player?
        get() = primaryFocus.player
    override val priority: Int
        get() = primaryFocus.priority
    override val groupName: String
        get() = primaryFocus.groupName
    override val lastUpdate: Long
        get() = primaryFocus.lastUpdate


    /**
     * With notifyAtOnce true, the current state is delivered at once when a player exists.
     */
    override fun subscribe(notifyAtOnce: Boolean, observer: Focus.Observer): Cancellable {
        // The observer is added before the immediate call, so it stays registered whether or not a
        // player was found.
        observers.add(observer)
        if (notifyAtOnce) {
            val session = PlayerFocus.findGroup(name)
            if (session != null) {
                session.player?.also { player ->
                    observer.onFocusChanged(this, isFocused, player)
                }
            }
        }
        // The handle gets the observer list so that cancelling removes this observer from it.
        return SubscriptionHandle(observers, observer)
    }

    override fun withPlayer(block: (Player) -> Unit) {
        primaryFocus.withPlayer(block)
    }

    override fun swap(player: Player, suppressEvents: Boolean): Player? = primaryFocus.swap(player, suppressEvents)

    override fun setCondition(condition: Focus.Condition) {
        primaryFocus.setCondition(condition)
    }

    override fun setConditionWith(block: Focus.Condition.ConditionBuilder.() -> Focus.Condition) {
        primaryFocus.setConditionWith(block)
    }

    override fun move(index: Int): Focus = primaryFocus.move(index)
    override fun seek(position: Long): Focus = primaryFocus.seek(position)
    override fun seekOrRelease(position: Long) {
        primaryFocus.seekOrRelease(position)
    }

    override fun release() {
        // Clearing subscription first makes a second release do nothing.
        subscription?.also {
            subscription = null

            Logger2.debug(FOCUS_TAG, "$name: $id release")
            // Read before leaving the group, because removal can release the primary and change
            // isFocused.
            val wasActive = isFocused
            group.removeFocus(this, onNotEmpty = {
                if (wasActive) notifyObservers(false)
            })
            focusListener = null
            observers.clear()
            // The primary subscription is cancelled last, after this handle's listeners have been
            // cleared.
            it.cancel()
        }
    }

    private fun notifyObservers(isFocused: Boolean, player: Player? = null) {
        (player ?: PlayerFocus.findGroup(name)?.player)?.also { player ->
            focusListener?.onFocusChanged(this, isFocused, player)
            // A copy is iterated so observers that cancel themselves during the callback do not
            // disturb the loop.
            observers.toList().forEach { observer ->
                observer.onFocusChanged(this, isFocused, player)
            }
        }
    }
}
