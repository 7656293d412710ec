package com.naver.zentemex.player

import functions.Task
import com.naver.zentemex.utils.Cancellable

/**
 * 포커스를 고려하는 객체를 관리하기 위한 인터페이스
 *
 * 여러 객체가 포커스를 고려할 때, 가장 우선순위가 높은 객체만 포커스 획득이 가능하다.
 */
interface Focus {
    /**
     * 이 [Focus] 가 관리할 그룹 이름
     */
    val groupName: String

    /**
     * 포커스 여부
     */
    val isFocused: Boolean

    /**
     * 해당 포커스의 우선순위
     */
    val priority: Int

    /**
     * 해당 포커스가 가진 위치
     */
    val position: Long get() = player?.currentPosition ?: 0L

    /**
     * 공유 포커스가 기대고 있는 최상위 포커스
     */
    val rootFocus: Focus get() = this

    val id: Int get() = priority

    val name: String get() = groupName

    /**
     * 생성 순서. 같은 우선순위에서는 나중에 만든 포커스가 앞선다.
     */
    val lastUpdate: Long

    /**
     * 포커스 변화 리스너
     */
    var focusListener: Observer?

    /**
     * 이 포커스와 연결된 플레이어
     */
    val player: Player?

    /**
     * 포커스에 조건을 추가한다.
     * 조건이 충족되면 포커스를 해제합니다.
     */
    fun setCondition(condition: Condition) {
        // The condition waits at this focus's current priority, and its action is always
        // release().
        condition.execute(priority) { release() }
    }

    /**
     * 포커스가 해제될때 사용할 컨디션을 설정한다.
     */
    fun setConditionWith(block: Condition.ConditionBuilder.() -> Condition) {
        // The block's receiver is the ConditionBuilder companion, so allOf, ofPosition and the
        // other builders can be called without qualification.
        setCondition(block(Condition.ConditionBuilder))
    }

    /**
     * 우선순위를 갖고 포커스를 요청한다.
     */
    fun move(priority: Int): Focus

    /**
     * 그룹의 현재 우선순위로 이동한 뒤, [position] 에 도달하면 해제되도록 한다.
     */
    fun seek(position: Long): Focus {
        // The condition goes on the focus returned by move, not on this one, because move returns
        // a Focus that callers keep using.
        val focus = moveToCurrentPriority()
        focus.seekOrRelease(position)
        return focus
    }

    /**
     * [position] 이 0 이하이면 포커스를 해제하고, 그렇지 않으면 [position] 에 도달할 때 해제되도록 한다.
     */
    fun seekOrRelease(position: Long) {
        // Zero or a negative position releases at once instead of waiting, so seek(0) moves to the
        // group priority and then gives the focus up straight away.
        if (position <= 0L)
            release()
        else
            setCondition(TimeoutFocus(position))
    }

    /**
     * 현재 플레이어가 가진 포커스를 해제한다.
     */
    fun release()

    /**
     * 그룹의 현재 우선순위로 포커스를 이동한다.
     */
    fun moveToCurrentPriority(): Focus {
        // Uses the group's priority at call time. A later priority change in the group does not
        // move this focus again.
        return move(Focus.getPriority(groupName))
    }

    /**
     * 현재 포커스를 소지하고 있는 [Player] 를 swap 한다.
     */
    fun swap(player: Player, suppressEvents: Boolean = false): Player?

    /**
     * 이 포커스의 [Player] 로 [block] 을 실행한다.
     */
    fun withPlayer(block: (Player) -> Unit)

    /**
     * 포커스 변화를 구독한다.
     */
    fun subscribe(inclusive: Boolean = false, observer: Observer): Cancellable

    /**
     * 포커스 변화를 람다로 구독한다.
     */
    fun subscribe(inclusive: Boolean = false, observer: (Focus, Boolean, Player?) -> Unit): Cancellable {
        // The lambda accepts a nullable player, while Observer.onFocusChanged always receives a
        // non-null one.
        return subscribe(inclusive, PlayerFocusListener(observer))
    }

    /**
     * 포커스 변화를 수신하기 위한 Observer.
     */
    interface Observer {
        fun onFocusChanged(focus: Focus, isFocused: Boolean, player: Player)
    }

    /**
     * 그룹의 포커스 변화를 수신한다. 필요한 콜백만 구현하도록 기본 구현은 비어 있다.
     */
    interface FocusListener {
        fun onFocusChanged(focusId: Int, prevFocusId: Int) { }
        fun onFocusGained(focusId: Int) { }
        fun onFocusLost(focusId: Int) { }
    }

    /**
     * 우선순위별 분석 속성을 현재 포커스의 플레이어에 적용한다.
     */
    interface Listener {
        fun applyAnalyticsProperties(priority: Int, subPriority: Int)
    }

    interface GroupObserver {
        /**
         * Empty default bodies let implementers override only the callbacks they need.
         */
        fun onPriorityChanged(oldPriority: Int, newPriority: Int) { }
        fun onPriorityAdded(priority: Int) { }
        fun onPriorityRemoved(priority: Int) { }
    }

    /**
     * 포커스 Condition. 포커스 조건에 따라서 대기하다가, 조건이 충족되면 action 을 실행한다.
     */
    interface Condition {

        /**
         * [priority] 로 대기하다가 조건이 충족되면 [action] 을 실행한다.
         */
        fun execute(priority: Int, action: () -> Unit)
        /**
         * 대기를 취소한다.
         */
        fun cancel()

        /**
         * Naming the companion ConditionBuilder lets it act as the receiver type of the builder
         * lambdas in setConditionWith and acquire.
         */
        companion object ConditionBuilder {

            /**
             * 하나의 Condition 에서 복수개의 Condition 을 관리하고, 모든 Condition을 기다리려 한다.
             */
            fun allOf(vararg conditions: Condition): Condition {
                // With no arguments this passes an empty list to AndCondition.
                return AndCondition(conditions.toList())
            }

            /**
             * 하나의 Condition 에서 복수개의 Condition 을 관리하고, 하나의 Condition 만 기다리려 한다.
             */
            fun anyOf(vararg conditions: Condition): Condition {
                // With no arguments this passes an empty list to CompositeCondition.
                return CompositeCondition(conditions.toList())
            }
            /**
             * 포커스에 어떤 조건도 없다. 영구적인 포커스.
             */
            fun unrestricted(): Condition {
                return TimedFocusRequest(null)
            }
            /**
             * [priority] 에 해당하는 번호가 종료될때까지 기다린다.
             */
            fun ofPriority(priority: Int): Condition {
                return TimedFocusRequest(priority)
            }
            /**
             * 미디어가 특정 위치에 도달할때까지 기다린다.
             */
            fun ofPosition(position: Long): Condition {
                return TimeoutFocus(position)
            }
            /**
             * [priority] 번호의 포커스가 해제될 때까지 대기한다.
             */
            @JvmOverloads
            fun byPriority(priority: Int? = null): Condition {
                return FocusWaiter(priority)
            }
            /**
             * [group] 번호의 AudioFocus 가 해제될 때까지 대기한다.
             */
            @JvmOverloads
            fun byGroup(group: Int? = null): Condition {
                return AudioFocusListener(group)
            }
        }

        /**
         * 다른 조건이 하나라도 충족되면 충족되는 복합 조건을 만든다.
         */
        infix fun or(condition: Condition): Condition {
            // Chaining nests the conditions: a or b or c builds
            // CompositeCondition(CompositeCondition(a, b), c), not one flat list.
            return CompositeCondition(listOf(this, condition))
        }

        /**
         * 다른 조건이 모두 충족되어야지만 충족되는 복합 조건을 만든다.
         */
        infix fun and(condition: Condition): Condition {
            // Chaining nests the same way as or: a and b and c wraps the first pair in its own
            // AndCondition.
            return AndCondition(listOf(this, condition))
        }
    }

    companion object Companion {
        const val TAG = "PlayerFocus"
        /**
         * 포커스의 최대 우선순위.
         */
        const val MAX_PRIORITY = Int.MAX_VALUE
        /**
         * 포커스의 최소 우선순위.
         */
        const val MIN_PRIORITY = Int.MIN_VALUE
        /**
         * 포커스의 기본 우선순위.
         */
        const val DEFAULT_PRIORITY = Int.MAX_VALUE - 1000
        /**
         * 모든 포커스를 관리하는 그룹을 지칭한다.
         */
        const val DEFAULT_GROUP = "*"

        /**
         * 우선순위를 사용하기 위한 포커스를 요청한다.
         */
        @JvmStatic
        @JvmOverloads
        fun acquireFocusWith(priority: Int, listener: Observer? = null): Focus {
            return PlayerFocus.createFocus(priority, listener)
        }

        @JvmStatic
        fun putHints(vararg hints: Pair<Int, String>) {
            hints.forEach {
                PriorityNames.getPriorityNames()[it.first] = it.second
            }
        }

        /**
         * [groupName] 그룹에서 [Player]를 가진 [Focus]를 반환한다.
         */
        fun findPlayer(groupName: String = DEFAULT_GROUP): Focus? {
            return PlayerFocus.findFocus(groupName)
        }

        /**
         * [priority] 우선순위로 포커스 변화를 구독하는 [Focus]를 만든다.
         */
        fun subscribeFocus(priority: Int, observer: (Focus, Boolean, Player?) -> Unit): Focus {
            return PlayerFocus.createFocus(priority, observer)
        }

        /**
         * [groupName] 그룹의 우선순위를 설정한다.
         */
        @JvmStatic
        fun setPriorities(groupName: String, vararg priorities: Int) {
            PlayerFocus.createGroup(groupName, *priorities)
        }

        @JvmStatic
        fun acquire(block: Condition.ConditionBuilder.() -> Condition): Focus? {
            return PlayerFocus.applyToTopFocus(block)
        }

        /**
         * 관리하고 있는 [groupName] 그룹의 포커스 [Focus] 개수를 반환한다.
         */
        fun getGroupSize(groupName: String = DEFAULT_GROUP): Int {
            return PlayerFocus.getGroupSize(groupName)
        }

        @JvmStatic
        fun reset() {
            PlayerFocus.reset()
        }

        @JvmStatic
        fun init() {
        }

        /**
         * [priority]를 갖는 [Focus]를 요청한다.
         */
        fun requestFocus(priority: Int, observer: Observer? = null): Focus {
            return PlayerFocus.createFocusImpl(priority, observer)
        }

        /**
         * [priority] 우선순위로 포커스 변화를 구독하는 [Focus]를 만든다.
         * [observer] 는 [Focus] 를 수신 객체로 받는다.
         */
        @JvmStatic
        fun subscribeFocusWith(priority: Int, observer: Focus.(tag: Boolean, player: Player?) -> Unit): Focus {
            return PlayerFocus.createFocusImpl(priority) { focus, focused, player -> focus.observer(focused, player) }
        }

        @JvmStatic
        fun runOnCurrent(task: (Focus, Player) -> Unit): Focus? {
            val current = getCurrent()
            if (current != null)
                // Throws if the current focus has no player. The task runs only when a current
                // focus exists; otherwise nothing runs and null is returned.
                task(current, current.player!!)
            return current
        }

        @JvmStatic
        fun runTask(task: Task<Focus, Player>): Focus? {
            // Adapts the Java-friendly Task to runOnCurrent, so it follows the same rules for a
            // missing current focus or player.
            return runOnCurrent { focus, player -> task.run(focus, player) }
        }

        /**
         * 미디어가 [position] 에 도달할 때까지 유지되는 [Focus] 를 획득한다.
         */
        @JvmStatic
        fun acquireAt(position: Long): Focus? {
            // Returns null whenever acquire returns null.
            return acquire { ofPosition(position) }
        }

        /**
         * 주어진 [position]의 [Focus]를 반환한다.
         */
        fun getPlayerAt(position: Int): Focus? {
            return PlayerFocus.getFocusAt(position)
        }

        /**
         * 현재 재생중인 [Focus]를 반환한다.
         */
        fun getCurrent(): Focus? {
            return PlayerFocus.topFocus
        }

        @JvmStatic
        fun current(): Focus? = getCurrent()

        /**
         * 현재 포커스의 우선순위. 포커스가 없으면 Int.MAX_VALUE.
         */
        @JvmStatic
        fun currentId(): Int = PlayerFocus.topPriority

        @JvmStatic
        fun addListener(listener: FocusListener) {
            PlayerFocus.addFocusListener(listener)
        }

        @JvmStatic
        fun removeListener(listener: FocusListener) {
            PlayerFocus.removeFocusListener(listener)
        }

        /**
         * [Focus] 개수를 반환한다.
         */
        fun getCount(): Int {
            return PlayerFocus.getCount()
        }

        /**
         * [groupName] 그룹의 우선순위를 반환한다. 그룹이 없으면 [DEFAULT_PRIORITY].
         */
        fun getPriority(groupName: String = DEFAULT_GROUP): Int {
            // With no matching group this is DEFAULT_PRIORITY, Int.MAX_VALUE - 1000 = 2147482647,
            // which leaves 1000 values above it up to MAX_PRIORITY.
            return PlayerFocus.findGroup(groupName)?.trackCount ?: DEFAULT_PRIORITY
        }

        @JvmStatic
        fun addPriorityObserver(observer: GroupObserver) {
            PlayerFocus.addGlobalObserver(observer)
        }

        @JvmStatic
        fun removeObserver(observer: GroupObserver) {
            PlayerFocus.removeGlobalObserver(observer)
        }

    }
}
