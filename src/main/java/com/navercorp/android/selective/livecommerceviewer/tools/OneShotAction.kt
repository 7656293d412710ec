package com.navercorp.android.selective.livecommerceviewer.tools

/**
 * 1회성 액션 콜백 래퍼입니다.
 * accept()를 여러 번 호출해도 최초 1회만 action 람다를 실행합니다.
 * reset()으로 다시 실행 가능 상태로 초기화합니다.
 */
class OneShotAction<T>(
    private val action: (T) -> Unit,
) {
    private var consumed: Boolean = false

    fun accept(sender: T) {
        // Later calls are dropped until reset(), even with a different sender.
        if (consumed) return
        // Marked as consumed before running, so a call to accept() from inside the action is
        // ignored.
        consumed = true
        action.invoke(sender)
    }

    fun reset() {
        consumed = false
    }
}
