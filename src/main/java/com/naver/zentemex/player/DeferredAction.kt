/*
 * Bridges Focus.Condition to subclass work: execute stores onDone and calls onStart. The subclass
 * later calls complete, which runs the stored callback once and then onComplete.
 */
package com.naver.zentemex.player

abstract class DeferredAction : Focus.Condition {
    private var pendingCallback: (() -> Unit)? = null

    override fun execute(focus: Int, onDone: () -> Unit) {
        pendingCallback = onDone
        onStart(focus)
    }

    open protected fun onStart(focus: Int) {

    }

    /**
     * 작업이 완료되면 callback작업을 실행한다.
     */
    protected fun complete() {
        pendingCallback?.let {
            // Cleared before invoking, so a second complete() call does nothing, even one made
            // from inside the callback.
            pendingCallback = null
            it.invoke()
            onComplete()
        }
    }

    /**
     * Callback작업이 실행된 후 불린다.
     */
    open protected fun onComplete() {

    }
}
