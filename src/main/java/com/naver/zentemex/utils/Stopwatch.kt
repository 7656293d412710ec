/*
 * Measures elapsed time across start and pause cycles using an injectable Clock; a startedAt of
 * zero means stopped, and accumulated holds the time of finished runs.
 */
package com.naver.zentemex.utils

class Stopwatch(
    private val wallClock: Clock = ElapsedRealtimeClock()
) {
    private var startedAt: Long = 0
    private var accumulated: Long = 0

    fun start(resetFirst: Boolean = false) {
        if (resetFirst) {
            reset()
        }
        if (startedAt > 0) {
            return
        }
        startedAt = now()
    }

    fun pause() {
        if (startedAt == 0L) {
            return
        }
        accumulated += now() - startedAt
        startedAt = 0
    }

    fun reset() {
        startedAt = 0
        accumulated = 0
    }

    /**
     * Example: start at 1000, pause at 1500, start at 2000 and read at 2300 gives 500 plus 300, so
     * 800.
     */
    fun elapsedMillis(): Long = accumulated + (if (startedAt > 0) now() - startedAt else 0)
    private fun now() = wallClock.now()
}
