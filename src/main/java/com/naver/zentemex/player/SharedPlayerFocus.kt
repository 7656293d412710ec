package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.Cancellable

/**
 * Many instances with the same id share one primary focus through a FocusGroup, and each instance
 * keeps its own observers.
 */
class SharedPlayerFocus private constructor(private val primaryFocus: Focus, private val group: FocusGroup, observer: Focus.Observer? = null) : Focus {
    companion object {
        private const val FOCUS_TAG = "SharedPlayerFocus"

        /**
         * Not synchronized, so creating and releasing focuses is expected to happen on one thread.
         */
        private val focusGroups = mutableMapOf<Int, FocusGroup>()

        /**
         * @param id The id of Focus.
         */
        fun createFocus(id: Int, observer: Focus.Observer? = null): Focus {
            // The first request for an id creates the group and its primary focus, and later
            // requests join that group.
            val group = focusGroups.getOrPut(id) {
                FocusGroup(Focus.create(id))
            }
            return SharedPlayerFocus(group.primary, group, observer)
        }

        fun createFocusWithObserver(id: Int, observer: (Focus, Boolean, Player) -> Unit): Focus {
            return createFocus(id, PlayerFocusListener(observer))
        }
    }

    private class FocusGroup(val primary: Focus) {
        private var released: Boolean = false
        val focuses = mutableListOf<Focus>()

        fun addFocus(playerFocus: Focus) {
            focuses.add(playerFocus)
        }

        /**
         * Does nothing if the focus was not in the group. Removing the last member releases the
         * primary and drops the group, so the next createFocus for this id builds a fresh one.
         */
        fun removeFocus(playerFocus: Focus, onNotEmpty: (() -> Unit)? = null, onEmpty: (() -> Unit)? = null) {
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
            // Guards against releasing the primary twice.
            if (released) return

            val id = primary.id
            released = true
            primary.release()
            focuses.clear()
            // The id is read before release, because the primary may no longer report it
            // afterwards.
            focusGroups.remove(id)
        }
    }

    /**
     * A new observer hears the current state at once, but only if a session with this name already
     * has a player.
     */
    override var observer: Focus.Observer? = null
        set(value) {
            field = value
            val session = SessionRegistry.findSession(name)
            if (session != null) {
                session.player?.also { player ->
                    value?.onFocusChanged(this, isActive, player)
                }
            }
        }

    private val observers = mutableListOf<Focus.Observer>()
    private var subscription: Cancellable? = null

    init {
        Logger2.debug(FOCUS_TAG, "$name: $id init")
        group.addFocus(this)
        this.observer = observer
        // Passing true asks the primary to notify immediately, so observers set up above learn the
        // current state.
        subscription = primaryFocus.observe(true) { _, isActive, player: Player ->
            notifyObservers(isActive, player)
        }
    }

    override val rootFocus: Focus
        get() = primaryFocus.rootFocus
    override val isActive: Boolean
        get() = primaryFocus.isActive
    override val player: Player?
        get() = primaryFocus.player
    override val id: Int
        get() = primaryFocus.id
    override val name: String
        get() = primaryFocus.name
    override val lastUpdate: Long
        get() = primaryFocus.lastUpdate

    override fun observe(notifyAtOnce: Boolean, observer: (Focus, Boolean, Player) -> Unit): Cancellable =
        addObserver(notifyAtOnce, PlayerFocusListener(observer))

    /**
     * With notifyAtOnce false, the current state is still delivered at once when a player exists,
     * the reverse of what the flag name suggests.
     */
    override fun addObserver(notifyAtOnce: Boolean, observer: Focus.Observer): Cancellable {
        observers.add(observer)
        if (!notifyAtOnce) {
            val session = SessionRegistry.findSession(name)
            if (session != null) {
                session.player?.also { player ->
                    observer.onFocusChanged(this, isActive, player)
                }
            }
        }
        return SubscriptionHandle(observers, observer)
    }

    override fun withPlayer(block: (Player) -> Unit) {
        primaryFocus.withPlayer(block)
    }

    override fun swapPlayer(player: Player, notifyAtOnce: Boolean): Player? = primaryFocus.swapPlayer(player, notifyAtOnce)

    override fun setCondition(condition: Focus.Condition2) {
        primaryFocus.setCondition(condition)
    }

    override fun updateCondition(block: Focus.Condition2.Builder.() -> Focus.Condition2) {
        primaryFocus.updateCondition(block)
    }

    override fun move(index: Int): Focus = primaryFocus.move(index)
    override fun withDelay(delay: Long): Focus = primaryFocus.withDelay(delay)
    override fun setDelay(delay: Long) {
        primaryFocus.setDelay(delay)
    }

    override fun release() {
        // Clearing the subscription first makes a second release call do nothing.
        subscription?.also {
            subscription = null

            Logger2.debug(FOCUS_TAG, "$name: $id release")
            // Read before leaving the group, because removal can release the primary and change
            // isActive.
            val wasActive = isActive
            // Other members are still sharing the primary, so this instance's observers are told
            // it lost focus. When the group empties, no notice is sent.
            group.removeFocus(this, onNotEmpty = {
                if (wasActive) notifyObservers(false)
            })
            observer = null
            observers.clear()
            it.cancel()
        }
    }

    /**
     * Falls back to the session's player when none is given, and notifies nobody if neither
     * exists.
     */
    private fun notifyObservers(isActive: Boolean, player: Player? = null) {
        (player ?: SessionRegistry.findSession(name)?.player)?.also { player ->
            observer?.onFocusChanged(this, isActive, player)
            observers.forEach { observer ->
                observer.onFocusChanged(this, isActive, player)
            }
        }
    }
}
