/*
 * Runs an action over and over on the main thread through one Handler; start posts the first
 * schedule, and stop clears the flag and removes all pending callbacks.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.os.Handler
import android.os.Looper

class RepeatingTask(
    private val intervalMillis: Long,
    private val runImmediately: Boolean = false,
    private val action: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())

    private var running: Boolean = false

    fun start() {
        synchronized(lock = this) {
            if (running) return
            running = true
            handler.post { schedule() }
        }
    }

    fun stop() {
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun schedule() {
        if (!running) return

        // With a 1000 ms interval, true runs the action at 0, 1000 and 2000 ms; false runs it
        // first at 1000 ms.
        if (runImmediately) {
            action()
        }

        handler.postDelayed({
            if (!runImmediately) {
                action()
            }
            schedule()
        }, intervalMillis)
    }
}
