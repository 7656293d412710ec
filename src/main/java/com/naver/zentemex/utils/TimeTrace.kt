/*
 * Records named time spans for one trace. clear() starts a trace, closing any running one and
 * recycling old spans, then opens a span under the title; beginSpan and endSpan open and close
 * named spans, and stopTracing closes the title span. The spans getter returns copies sorted by
 * start and shifted so the earliest starts at 0. TraceSpan objects come from a shared pool of up
 * to 50, and the public members lock on the instance.
 */
package com.naver.zentemex.utils

import java.util.LinkedList

class TimeTrace(val title: String) {

    class TraceSpan private constructor(
        var name: String, var startMs: Long, var endMs: Long
    ) {

        companion object {
            private const val MAX_POOL_SIZE = 50

            private val pool = LinkedList<TraceSpan>()

            /**
             * Reuses a pooled span and overwrites all three fields, or creates a new one when the
             * pool is empty.
             */
            @JvmStatic
            @JvmOverloads
            @Synchronized
            fun obtain(name: String, startMs: Long, endMs: Long = 0L): TraceSpan =
                if (pool.isEmpty()) TraceSpan(name, startMs, endMs)
                else pool.poll()!!.also {
                    it.name = name
                    it.startMs = startMs
                    it.endMs = endMs
                }

            @Synchronized
            private fun release(span: TraceSpan) {
                // Spans beyond 50 are dropped rather than pooled, so the pool never grows past
                // that size.
                if (pool.size < MAX_POOL_SIZE) {
                    pool.add(span)
                }
            }
        }

        /**
         * The duration is inclusive of both ends, so start 100 and end 104 give 5.
         */
        fun getDuration(): Long = endMs - startMs + 1

        fun recycle() = release(this)
    }

    companion object {
        @JvmStatic
        @get:JvmName("PLAYBACK_START_TIME")
        val playbackStart: TimeTrace = TimeTrace("Playback start time")

        @JvmStatic
        fun nowMillis(): Long = System.currentTimeMillis()
    }

    private val openSpans = mutableMapOf<String, TraceSpan>()
    // Start of the current trace; 0 when not running
    private var activeStartMs: Long = 0L
    // Time of the first recorded span; used to place spans that start at 0
    private var baseTimeMs: Long = 0L
    private val closedSpans = mutableListOf<TraceSpan>()

    /**
     * stop runs before the lists are cleared, so the previous title span is closed and then
     * recycled with the rest.
     */
    private fun reset() {
        if (activeStartMs > 0L) {
            stop()
        }

        activeStartMs = nowMillis()
        baseTimeMs = 0L

        if (openSpans.isNotEmpty()) {
            openSpans.values.forEach { it.recycle() }
            openSpans.clear()
        }

        if (closedSpans.isNotEmpty()) {
            closedSpans.removeAll(RecycleSpan)
        }

        recordSpan(title, nowMillis(), false)
    }

    private fun recordSpan(name: String, timeMs: Long, closing: Boolean) {
        // Calls are ignored while no trace is running, that is before clear or after stopTracing.
        if (activeStartMs == 0L) return

        if (baseTimeMs == 0L) {
            baseTimeMs = nowMillis()
        }

        if (!closing) {
            openSpans[name] = TraceSpan.obtain(name, timeMs)
        } else {
            // Closing takes the open span and sets its end; an unknown name is stored with start 0
            // and given a start later by the spans getter.
            openSpans.remove(name)?.let {
                it.endMs = timeMs
                closedSpans.add(it)
            } ?: run {
                // A span closed without being opened is marked with '*'
                closedSpans.add(TraceSpan.obtain("*$name", 0L, timeMs))
            }
        }
    }

    private fun stop() {
        if (activeStartMs == 0L) return

        recordSpan(title, nowMillis(), true)
        activeStartMs = 0L
    }


    val isActive: Boolean
        @Synchronized
        get() = activeStartMs > 0L

    @Synchronized
    fun clear() = reset()

    @Synchronized
    @JvmOverloads
    fun beginSpan(name: String, timeMs: Long = nowMillis()) = recordSpan(name, timeMs, false)

    @Synchronized
    @JvmOverloads
    fun endSpan(name: String, timeMs: Long = nowMillis()) = recordSpan(name, timeMs, true)

    @Synchronized
    fun stopTracing() = stop()

    val spans: List<TraceSpan>
        @Synchronized
        get() {
            // The spans are copies taken from the pool, so closedSpans stays intact. Each span
            // with start 0 starts where the previous such span ended, and the first one starts at
            // baseTimeMs: with base 1000, "*a" ending at 1200 starts at 1000, and then "*b" ending
            // at 1500 starts at 1200.
            if (closedSpans.isEmpty()) return emptyList()

            val list: MutableList<TraceSpan> = mutableListOf()
            var previousEnd = baseTimeMs
            closedSpans.forEach {
                val span = TraceSpan.obtain(it.name, it.startMs, it.endMs)
                if (span.startMs == 0L) {
                    span.startMs = previousEnd
                    previousEnd = span.endMs
                }
                list += span
            }
            // After sorting, every time is shifted by the earliest start, so starts of 1000 and
            // 1050 become 0 and 50.
            if (list.size > 1) list.sortBy { it.startMs }
            val base = list[0].startMs
            list.forEach {
                it.startMs -= base
                it.endMs -= base
            }

            return list
        }

    /**
     * Recycles each span and returns true, so removeAll empties closedSpans.
     */
    private object RecycleSpan : Function1<TraceSpan, Boolean> {
        override fun invoke(span: TraceSpan): Boolean {
            span.recycle()
            return true
        }
    }
}
