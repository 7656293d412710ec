/*
 * Holds the ad active flag and the pod list, and pushes each new assignment to the registered
 * callbacks. A callback added later receives the current value at once, so late subscribers stay
 * in sync.
 */
package com.naver.zentemex.videoadvertise

import java.util.concurrent.CopyOnWriteArraySet

class AdStateNotifier {
    private val activeCallbacks: CopyOnWriteArraySet<(Boolean) -> Unit> = CopyOnWriteArraySet()
    private val podCallbacks: CopyOnWriteArraySet<(Array<AdTrigger>) -> Unit> = CopyOnWriteArraySet()

    var isActive = false
        set(value) {
            field = value
            // Runs on every assignment, even when the value is unchanged.
            activeCallbacks.forEach { it(value) }
        }

    var pods: Array<AdTrigger> = emptyArray()
        set(value) {
            field = value
            podCallbacks.forEach { it(value) }
        }

    fun clearCallbacks() {
        activeCallbacks.clear()
        podCallbacks.clear()
    }

    fun addCallbacks(
        onActivate: ((Boolean) -> Unit)? = null,
        onPodChange: ((Array<AdTrigger>) -> Unit)? = null,
    ) {
        onActivate?.apply {
            activeCallbacks.add(this)
            // Replays the current state right after registering.
            this(isActive)
        }
        onPodChange?.apply {
            podCallbacks.add(this)
            this(pods)
        }
    }
}
