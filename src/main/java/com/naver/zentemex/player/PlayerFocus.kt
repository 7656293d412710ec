/*
 * Models one claim on a player at a given priority inside a PlayerSession group. Each instance
 * joins its group when it is built. The group then hands it a player, or takes the player away,
 * through updatePlayer. Each change is reported to the focusListener and the subscribed listeners,
 * and blocks queued by withPlayer run once focus arrives. The companion keeps a shared registry: a
 * default "*" group, named groups, and a broadcaster that relays group focus events to global
 * observers and focus listeners. Its factories place each new focus in the group whose track ids
 * contain its priority.
 */
package com.naver.zentemex.player

import android.content.Context
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.Cancellable
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

internal class PlayerFocus(
    private val focusGroup: PlayerSession,
    override var priority: Int,
    listener: Focus.Observer? = null,
) : Focus {
    override val groupName = focusGroup.name
    /**
     * Comes from a counter shared by all instances, so the value records creation order and never
     * changes afterward.
     */
    private val instanceId = nextId++
    private val pendingBlocks = LinkedList<(Player) -> Unit>()
    private val listeners = mutableListOf<Focus.Observer>()
    /**
     * A newly set listener is told the current state at once, but only when the group already has
     * a player. Setting null does nothing more.
     */
    override var focusListener: Focus.Observer? = null
        set(value) {
            field = value
            val player = focusGroup.player
            if (player != null && value != null) {
                value.onFocusChanged(this, isFocused, player)
            }
        }

    var focused = false
    /**
     * Both labels are built lazily on their first read, and updateLabels fills in the pair
     * together.
     */
    var paddedLabel: String = ""
        get() {
            if (field.isEmpty()) updateLabels()
            return field
        }
    var tag: String = ""
        get() {
            if (field.isEmpty()) updateLabels()
            return field
        }
    private var currentPlayer: Player? = null
    private var suppressEvents = false
    val context: Context = Player.player.context

    /**
     * Reading tag first builds the labels. The listener is assigned last so that its setter can
     * report the group's player right after the track has been added.
     */
    init {
        Logger2.debug(TAG, "${focusGroup.name}: $tag init")
        focusGroup.addTrack(this)
        focusListener = listener
    }


    /**
     * Prefixing 15 spaces and keeping the last 20 characters right-aligns the label. For example,
     * "P5(#3|" (6 characters) becomes 14 spaces plus those 6. A body longer than 20 characters
     * loses its left end.
     */
    private fun updateLabels() {
        // right-aligned to a width of 20 characters
        paddedLabel = "               ${PriorityFormatter.format(id)}(#${lastUpdate}|".takeLast(20)
        tag = "${PriorityFormatter.format(id)}(#${lastUpdate})"
    }

    /**
     * Queued blocks run before the suppressEvents check, so they still run during a silent swap.
     * Copying and then clearing the queue means each block runs once. Listeners are iterated over
     * a copy, so a callback may subscribe or unsubscribe safely.
     */
    private fun notifyFocusChange(focus: Boolean, player: Player) {
        if (focus && pendingBlocks.isNotEmpty()) {
            pendingBlocks.toTypedArray().also { pendingBlocks.clear() }.forEach { b -> b.invoke(player) }
        }
        if (suppressEvents) return

        Logger2.debug(TAG, "${focusGroup.name}: $tag focusChange: $focus")
        this.focusListener?.onFocusChanged(this, focus, player)
        for (listener in listeners.toList())
            listener.onFocusChanged(this, focus, player)
    }

    override val rootFocus: Focus
        get() = super.rootFocus

    override val lastUpdate: Long get() = instanceId

    /**
     * The setter refreshes the cached labels. Assigning priority directly leaves them unchanged.
     */
    var priorityValue: Int
        get() = priority
        set(value) {
            priority = value
            updateLabels()
        }


    override val isFocused: Boolean
        get() = focused

    override val player: Player? get() = currentPlayer

    override fun move(index: Int): Focus {
        focusGroup.insertTrack(this, index)
        return this
    }


    override fun subscribe(skipCurrent: Boolean, observer: (Focus, Boolean, Player?) -> Unit) = super.subscribe(skipCurrent, observer)

    /**
     * The list allows duplicates, so a listener added twice is called twice. The current state is
     * replayed only when skipCurrent is false and the group has a player.
     */
    override fun subscribe(skipCurrent: Boolean, listener: Focus.Observer): Cancellable {
        listeners.add(listener)
        if (!skipCurrent) {
            val player = focusGroup.player
            if (player != null) {
                listener.onFocusChanged(this, isFocused, player)
            }
        }
        return SubscriptionHandle(listeners, listener)
    }

    override fun withPlayer(block: (Player) -> Unit) {
        // isFocused implies currentPlayer is non-null, because focused and currentPlayer are
        // updated together in updatePlayer.
        if (isFocused) {
            block(player!!)
        } else {
            // A queued block waits until a later notifyFocusChange with focus true.
            pendingBlocks.add(block)
        }
    }

    /**
     * Returns null when there is no player or the same player is passed in. Otherwise it passes
     * through null so listeners see a loss and then a gain. For example, swapping A for B sends
     * (false, A), then (true, B), and returns A.
     */
    override fun swap(player: Player, suppressEvents: Boolean): Player? {
        val oldPlayer = this.player ?: return null
        if (oldPlayer == player) return null

        this.suppressEvents = suppressEvents

        updatePlayer(null)
        focusGroup.player = null

        updatePlayer(player)
        focusGroup.player = player

        this.suppressEvents = false
        return oldPlayer
    }

    /**
     * On a gain, currentPlayer is set before notifying so listeners receive the new player. On a
     * loss, listeners are notified with the old player and it is cleared afterward. Going directly
     * from A to B reports only (true, B), which is why swap goes through null.
     */
    fun updatePlayer(player: Player?) {
        if (player == currentPlayer) return
        focused = player != null
        if (isFocused) {
            currentPlayer = player
        }
        currentPlayer?.also { notifyFocusChange(isFocused, it) }
        if (!isFocused) {
            currentPlayer = player
        }
    }

    override fun setCondition(condition: Focus.Condition) = super.setCondition(condition)

    override fun setConditionWith(block: Focus.Condition.ConditionBuilder.() -> Focus.Condition) = super.setConditionWith(block)

    override fun seek(position: Long): Focus = super.seek(position)
    override fun seekOrRelease(position: Long) = super.seekOrRelease(position)

    /**
     * Listeners are always cleared, but the release is logged only if the group still holds this
     * track.
     */
    override fun release() {
        val hasInstance = focusGroup.containsTrack(this)
        listeners.clear()
        if (!hasInstance) return
        Logger2.debug(TAG, "${focusGroup.name}: $tag release")
    }

    companion object {
        private const val TAG = "PlayerFocus"
        private var nextId = 0L
        /**
         * Starts one above the value given to the default group, and each createGroup takes the
         * next one.
         */
        private var nextPriority = Int.MAX_VALUE - 1000 + 1
        private val defaultGroup: PlayerSession = PriorityFocusGroup("*", Int.MAX_VALUE - 1000)
        private val groups = mutableListOf<PlayerSession>()
        private val globalObservers =
            CopyOnWriteArraySet<Focus.GroupObserver>()
        private val focusListeners = CopyOnWriteArraySet<Focus.FocusListener>()
        /**
         * Relays each group event to both observer kinds. Note that GroupObserver receives (prev,
         * new) while FocusListener receives (new, prev).
         */
        private val broadcaster: Focus.FocusListener = object : Focus.FocusListener {
            override fun onFocusChanged(focusId: Int, prevFocusId: Int) {
                globalObservers.forEach { it.onPriorityChanged(prevFocusId, focusId) }
                focusListeners.forEach { it.onFocusChanged(focusId, prevFocusId) }
            }

            override fun onFocusGained(focusId: Int) {
                globalObservers.forEach { it.onPriorityAdded(focusId) }
                focusListeners.forEach { it.onFocusGained(focusId) }
            }

            override fun onFocusLost(focusId: Int) {
                globalObservers.forEach { it.onPriorityRemoved(focusId) }
                focusListeners.forEach { it.onFocusLost(focusId) }
            }
        }

        /**
         * Only the default group is wired here, and createGroup attaches the broadcaster to each
         * new group.
         */
        init {
            defaultGroup.setTrack(broadcaster)
        }

        val defaultFocusGroup: PlayerSession get() = defaultGroup

        fun addGlobalObserver(observer: Focus.GroupObserver) {
            globalObservers.add(observer)
        }

        fun addFocusListener(listener: Focus.FocusListener) {
            focusListeners.add(listener)
        }

        fun removeFocusListener(listener: Focus.FocusListener) {
            focusListeners.remove(listener)
        }

        fun removeGlobalObserver(observer: Focus.GroupObserver) {
            globalObservers.remove(observer)
        }

        /**
         * Names are not checked for duplicates, and findGroup returns the first match.
         */
        fun createGroup(groupName: String, vararg priorities: Int) {
            groups.add(PriorityFocusGroup(groupName, nextPriority++, *priorities).apply { setTrack(broadcaster) })
        }

        fun findFocus(groupName: String = "*"): Focus? = findGroup(groupName)?.getNextTrack()

        /**
         * Yields the group's getTrackCount, or Int.MAX_VALUE when no group has that name.
         */
        fun getGroupPriority(groupName: String = "*"): Int = findGroup(groupName)?.getTrackCount() ?: Int.MAX_VALUE

        /**
         * Counts the focuses held at the priorities of [groupName].
         */
        fun getGroupSize(groupName: String = "*"): Int = findGroup(groupName)?.let { group -> group.trackIds.count { group[it] != null } } ?: 0

        fun getCount(): Int = (listOf(defaultGroup) + groups).sumOf { getGroupSize(it.name) }

        /**
         * Falls back to the default group, so every priority maps to some group.
         */
        fun getGroupForPriority(priority: Int): PlayerSession = groups.find { priority in it.getTrackIds() } ?: defaultGroup

        fun getFocusAt(priority: Int): Focus? = getGroupForPriority(priority)[priority]

        /**
         * The default group's next track wins. Otherwise the first named group, in creation order,
         * that has a next track is used.
         */
        val topFocus: Focus?
            get() = defaultGroup.getNextTrack()
                ?: groups.mapNotNull { it.getNextTrack() }
                    .firstOrNull()

        val topPriority: Int get() = topFocus?.id ?: Int.MAX_VALUE

        fun findGroup(groupName: String): PlayerSession? {
            return when (groupName) {
                "*" -> defaultGroup
                else -> groups.find { it.name == groupName }
            }
        }

        /**
         * Builds a new focus at the priority derived from the top focus's name, then applies the
         * condition to it. Returns null when there is no top focus.
         */
        fun applyToTopFocus(block: Focus.Condition.ConditionBuilder.() -> Focus.Condition): Focus? =
            topFocus?.let { createFocus(Focus.getPriority(it.name)).also { f -> f.setConditionWith(block) } }

        /**
         * Counters are not reset, so groups created afterward keep counting from where they left
         * off.
         */
        fun reset() {
            defaultGroup.reset()
            groups.clear()
        }

        fun createFocus(priority: Int, observer: Focus.Observer? = null): Focus =
            PlayerFocus(getGroupForPriority(priority), priority, observer)

        fun createFocus(priority: Int, observer: ((Focus, Boolean, Player) -> Unit)): Focus =
            createFocus(priority, PlayerFocusListener(observer))

        /**
         * Delegates to SharedPlayerFocus instead of constructing a PlayerFocus here.
         */
        fun createFocusImpl(priority: Int, observer: Focus.Observer? = null): Focus = SharedPlayerFocus.createFocus(priority, observer)
        fun createFocusImpl(priority: Int, observer: ((Focus, Boolean, Player) -> Unit)): Focus =
            createFocusImpl(priority, PlayerFocusListener(observer))
    }
}
