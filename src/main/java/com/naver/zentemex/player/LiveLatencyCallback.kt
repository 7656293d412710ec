/*
 * Binds a latency mode and a hint string, so invoking it with a listener calls
 * onLiveLatencyChanged with both.
 */
package com.naver.zentemex.player

internal class LiveLatencyCallback(
    private val mode: LatencyMode,
    private val hint: String
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveLatencyChanged(mode, hint)
    }
}
