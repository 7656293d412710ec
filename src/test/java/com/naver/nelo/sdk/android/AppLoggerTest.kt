/*
 * Runs AppLogger end to end against a local ReportServer. A log is first stored in the SDK's
 * content provider without its text in clear. A flush is refused while the token is unregistered,
 * and the row is kept; after registration, a flush delivers the log with its attributes and the
 * row is removed. Uncaught exceptions are then reported: at once in SILENT mode, and in DIALOG
 * mode only after CrashReportDialog's OK button is pressed.
 */
package com.naver.nelo.sdk.android

import android.app.AlertDialog
import android.net.Uri
import android.os.Looper
import com.naver.nelo.sdk.android.crash.CrashReportDialog
import com.naver.nelo.sdk.android.buffer.NeloDataContentProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.security.Permission
import report.ReportServer

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {
    private val server = ReportServer()

    // The SDK starts itself in its provider; the system creates it at the app's start, Robolectric only on demand.
    @Before
    fun startProvider() {
        Robolectric.setupContentProvider(NeloDataContentProvider::class.java, "com.garnotra.ec.NeloDataContentProvider")
    }

    @After
    fun stop() = server.close()

    /**
     * Polls every 100 ms for up to 20 seconds, because storing and sending happen asynchronously.
     * The final assert turns a timeout into a failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(100)
        assertTrue(condition())
    }

    /**
     * Reads the data column of every row under the events path through the content resolver, in
     * cursor order.
     */
    private fun storedRows(): List<String> {
        val uri = Uri.parse("content://com.garnotra.ec.NeloDataContentProvider/events")
        RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
            return generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndexOrThrow("data")) else null }.toList()
        }
    }

    // One test: the SDK keeps process-wide state, which Robolectric's next test would find tied to a dead app.
    @Test
    fun logIsBufferedEncryptedKeptWhileRefusedAndSentAndCrashesAreReportedPerMode() {
        val logger = AppLogger.Builder(server.url() + "/_store", "viewer-token", "4.0.11").build()
        logger.info("broadcast 1234 opened", attributes = mapOf("liveId" to "1234"))

        waitFor { storedRows().isNotEmpty() }
        assertFalse(storedRows().any { it.contains("broadcast 1234") })
        AppLogger.flush()
        // The token is not registered yet, so the server refuses the batch. Nothing is logged, and
        // the single row stays stored for a later attempt.
        waitFor { server.refusedBatches() >= 1 }
        assertTrue(server.logs().isEmpty())
        assertEquals(1, storedRows().size)

        server.register("viewer-token")
        AppLogger.flush()
        waitFor { server.logs().any { it["body"] == "broadcast 1234 opened" } }
        val log = server.logs().single { it["body"] == "broadcast 1234 opened" }
        assertEquals("INFO", log["logLevel"])
        assertEquals("1234", log["liveId"])
        assertEquals("4.0.11", log["projectVersion"])
        waitFor { storedRows().isEmpty() }

        // An uncaught exception in SILENT mode (the default) is sent at once.
        Thread { throw IllegalStateException("player crashed") }.apply { start(); join() }
        val crash = "java.lang.IllegalStateException: player crashed"
        waitFor { server.logs().any { it["body"] == crash } }
        assertEquals("FATAL", server.logs().single { it["body"] == crash }["logLevel"])

        // In DIALOG mode the crash opens CrashReportDialog and the SDK ends the process (kept alive here);
        // the crash is sent only when the user presses OK.
        AppLogger.setCrashReportMode(CrashDialogMode.DIALOG)
        // This manager allows everything except exit, which it turns into a SecurityException. The
        // SDK's exit during DIALOG handling therefore cannot end the test JVM, and the finally
        // block removes the manager again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            Thread { throw IllegalStateException("viewer crashed") }.apply { start(); join() }
        } finally {
            System.setSecurityManager(null)
        }
        // The dialog is started from the application, so its Intent is read from the application's
        // shadow rather than from an activity's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CrashReportDialog::class.java.name, started.component!!.className)
        Robolectric.buildActivity(CrashReportDialog::class.java, started).setup()
        val dialogCrash = "java.lang.IllegalStateException: viewer crashed"
        assertTrue(server.logs().none { it["body"] == dialogCrash })
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click queued there before the server is polled.
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { server.logs().any { it["body"] == dialogCrash } }
    }
}
