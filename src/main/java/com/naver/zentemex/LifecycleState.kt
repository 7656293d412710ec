/*
 * Lifecycle states with derived checks, plus static helpers that read or observe state through
 * LifecycleObserver. Each helper returns its subscription wrapped in a Runnable.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.DisposableRunnable

enum class LifecycleState {
    CREATED,
    STARTED,
    STOPPED,
    DESTROYED;

    /**
     * The flag is held on the enum constant, so every user of that state shares one flag per
     * state.
     */
    var suspended = false

    val isActive: Boolean get() = this == CREATED || this == STARTED

    /**
     * This is true only for STOPPED with suspended false; canFinalize works the same way for
     * DESTROYED.
     */
    val canRestart: Boolean get() = this == STOPPED && !suspended

    val canFinalize: Boolean get() = this == DESTROYED && !suspended

    companion object {
        val currentState: LifecycleState
            get() = LifecycleObserver.getCurrentState()

        @JvmStatic
        fun currentStateOf(clazz: Class<*>): LifecycleState {
            return LifecycleObserver.getStateFor(clazz)
        }

        @JvmStatic
        fun observeStateFor(clazz: Class<*>, observer: ((LifecycleState) -> Unit)): Runnable {
            // Events whose activityRef no longer holds an instance of clazz are dropped, and so
            // are events whose reference has been cleared.
            val disposable = LifecycleObserver.getObservable()
                .filter { e -> clazz.isInstance(e.activityRef.get()) }
                .subscribe { event ->
                    observer.invoke(event.state)
                }
            return DisposableRunnable(disposable)
        }

        @JvmStatic
        fun observeState(observer: ((LifecycleState) -> Unit)): Runnable {
            val disposable = LifecycleObserver.observeChanges()
                .subscribe { state -> observer.invoke(state) }
            return DisposableRunnable(disposable)
        }
    }
}
