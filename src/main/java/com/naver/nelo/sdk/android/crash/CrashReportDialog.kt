/*
 * Activity that shows a crash-report prompt built from the BrokenInfo in its intent. OK starts a
 * worker thread that initialises the logger in this process, queues the stored crash record and
 * flushes it. Cancel, or dismissing the dialog, only closes the activity, so the record is
 * dropped.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.flush.FlushManager

/**
 * Shown after a crash in DIALOG mode, in its own process: OK sends the crash log carried in
 * "BROKEN_INFO", Cancel drops it.
 */
class CrashReportDialog : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = intent.getParcelableExtra<BrokenInfo>("BROKEN_INFO")
        // A missing or unreadable extra closes the activity at once, without showing a dialog.
        if (info == null) {
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setIcon(info.dialogIcon)
            .setTitle(info.dialogTitle)
            .setMessage(info.dialogText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                Thread { sendReport(info) }.start()
                // finish() does not wait for the worker thread, so the activity can close while
                // the report is still being sent.
                finish()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }

    private fun sendReport(info: BrokenInfo) {
        // With no stored log, nothing is initialised or sent.
        val log = info.log ?: return
        AppLogger.internalInit(applicationContext)
        FlushManager.enqueueEvent(log)
        // This runs on the worker thread started by OK, so the waiting flush never blocks the UI
        // thread.
        FlushManager.flushCrashAndWait()
    }
}
