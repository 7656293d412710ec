/*
 * Keeps recent log lines in memory so they can be dumped later. println stamps the time on the
 * caller's thread and then posts the append to one background HandlerThread. dump reads the list
 * under the same lock, so a reader and the worker never touch it at the same time. Each line of a
 * message becomes its own entry, shaped like "09:05:03.007 | W | Net | timeout".
 */
package com.naver.zentemex.logger

import android.os.Handler
import android.os.HandlerThread
import com.naver.zentemex.utils.trimLines
import java.util.Calendar
import java.util.LinkedList

object LogStorage : Logger2.Printer {
    /** 로그 최대 저장 라인수 */
    const val MAX_LINE_COUNT = 1000

    /**
     * The thread is created and started on the first enqueue.
     */
    private val workerThread: HandlerThread by lazy {
        HandlerThread("LogStorage.Thread").apply { start() }
    }
    private val handler: Handler by lazy {
        Handler(workerThread.looper)
    }

    private val lock = Object()
    private val logLines = LinkedList<String>()

    private fun formatTime(): String {
        val calendar = Calendar.getInstance()
        val h = calendar.get(Calendar.HOUR_OF_DAY)
        val m = calendar.get(Calendar.MINUTE)
        val s = calendar.get(Calendar.SECOND)
        val ms = calendar.get(Calendar.MILLISECOND)
        return String.format("%02d:%02d:%02d.%03d", h, m, s, ms)
    }

    /** 로그 라인을 최신부터 [count]개 까지 가져온다. */
    fun dump(count: Int = MAX_LINE_COUNT, normalized: Boolean = false): String {
        val text = synchronized(lock) {
            // A count at or above MAX_LINE_COUNT returns the whole list.
            val lines = if (count < MAX_LINE_COUNT) logLines.takeLast(count) else logLines
            lines.joinToString("\n")
        }

        return if (normalized) text.trimLines() else text
    }

    private fun enqueue(task: () -> Unit) {
        handler.post {
            // Exceptions from the task are swallowed, so they don't escape into the worker looper.
            runCatching(task)
        }
    }

    private object LineAppender {
        /**
         * Callers must hold lock. Lines are dropped from the oldest end first.
         */
        fun append(line: String) {
            logLines += line
            while (logLines.size >= MAX_LINE_COUNT) {
                logLines.removeFirst()
            }
        }
    }

    // debug, verbose 로그는 저장하지 않는다.
    override fun debug(tag: String, message: String) {
    }

    override fun verbose(tag: String, message: String) {
    }

    override fun println(priority: Int, tag: String, message: String, e: Throwable?) {
        if (message.isBlank()) {
            return
        }
        // The time is taken before posting, so the stamp marks the call rather than the moment the
        // worker runs.
        val time = formatTime()

        enqueue {
            synchronized(lock) {
                message.lines().forEach { line ->
                    LineAppender.append("$time | ${priority.levelName()} | $tag | $line")
                }
                e?.let { throwable -> LineAppender.append("$throwable") }
            }
        }
    }
}
