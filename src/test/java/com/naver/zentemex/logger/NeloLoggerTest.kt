/*
 * Runs the log SDK end to end: a player log line and an error report go to ReportServer. The
 * server refuses the batch until its token is registered, and the batch is then delivered on the
 * next flush. The native keys come from system properties, so they must be set before
 * CalreDexViewerSdkManager.init builds the logger. stop() clears those properties and restores the
 * crash handler captured when the test instance was made.
 */
package com.naver.zentemex.logger

import android.net.Uri
import com.naver.nelo.sdk.android.AppLogger
import com.naver.zentemex.analytics.ErrorReportingEventListener
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import report.ReportServer

// A sandbox of its own (the extra package sets it apart): the log SDK keeps the app it first started in, which
// AppLoggerTest needs to be its own; the crash handler it installs JVM-wide is taken back after the test.
@Config(instrumentedPackages = ["com.naver.zentemex.logger"])
@RunWith(RobolectricTestRunner::class)
class NeloLoggerTest {
    private val server = ReportServer()
    /**
     * Captured when the test instance is made, before the SDK installs its own handler, so that
     * stop() can put the earlier one back.
     */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        server.close()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        System.clearProperty("zentemex.key.102")
        System.clearProperty("zentemex.key.103")
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 100 ms for up to 20 s, then asserts once more. A condition that never comes
        // true therefore fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(100)
        assertTrue(condition())
    }

    // The viewer's start installs the player, whose setup builds the player's log SDK logger from the native keys
    // (this app's package takes the partner keys: 103 the report server, 102 the token).
    @Test
    fun playerErrorReportCarriesThePlayersLogLinesToTheReportServerKeptWhileItsTokenIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        // The system starts the log SDK through its manifest provider at the app's start; Robolectric on first use.
        app.contentResolver.query(Uri.parse("content://${app.packageName}.NeloDataContentProvider/install_id"), null, null, null, null)!!.close()
        System.setProperty("zentemex.key.103", server.url() + "/_store")
        System.setProperty("zentemex.key.102", "player-token")
        CalreDexViewerSdkManager.init(app)

        Logger2.info("LiveProvider", "live 1234 status ENDED")
        // Waits for the info line to reach LogStorage, because the error report's body must later
        // contain this stored line.
        waitFor { LogStorage.dump().contains("live 1234 status ENDED") }
        ErrorReportingEventListener.reportError(PlayerError(PlayerCode.LIVE_UNSPECIFIED, "live 1234 stream gone"))
        waitFor { server.refusedBatches() >= 1 }
        // The refused batch is kept rather than dropped: nothing has arrived yet, but this batch
        // is what the flush below delivers.
        assertTrue(server.logs().isEmpty())

        server.register("player-token")
        AppLogger.flush()
        // LIVE_UNSPECIFIED is reported with errorCode 4000. Its body joins the error message with
        // the earlier LiveProvider line.
        waitFor { server.logs().any { it["errorCode"] == "4000" } }
        val log = server.logs().single { it["errorCode"] == "4000" }
        val body = log["body"] as String
        assertTrue(body, body.contains("message: live 1234 stream gone") && body.contains("| LiveProvider | live 1234 status ENDED"))
        assertEquals("ERROR", log["logLevel"])
        assertEquals("loader", log["Tag"])
        assertEquals("SELECTIVE", log["AppName"])
        assertEquals(Player.version, log["projectVersion"])
        assertEquals(app.packageName, log["packageName"])
    }
}
