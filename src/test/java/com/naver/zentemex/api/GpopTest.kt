/*
 * Checks the remote options (Gpop) fetched on a player's first load. play() drives a new player
 * from the shared test server until its tone plays. Each test then reads the applied playback
 * parameters, Gpop's static state and the A/B test lookup. setUp and tearDown reset Gpop's loaded
 * flag and stored state so that each test's load is a first load again, and tearDown also stops
 * the server serving an answer.
 */
package com.naver.zentemex.api

import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.RoutingMediaLoader
import com.naver.zentemex.UriSource
import com.naver.zentemex.analytics.AnalyticsPerMediaTest
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.test.AbTestManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote config (Gpop) the viewer's player loads on its first load, from the host of native key 1, and its A/B tests. */
@RunWith(RobolectricTestRunner::class)
class GpopTest {
    private val server get() = AnalyticsPerMediaTest.server

    @Before
    fun setUp() {
        AnalyticsPerMediaTest.prepare()
        // Both resets happen before any player is made, so the play() call in each test starts
        // from an unloaded Gpop.
        Gpop.markLoaded = false
        Gpop.resetForTest(null)
    }

    @After
    fun tearDown() {
        server.putGpop(null)
        Gpop.markLoaded = false
        Gpop.resetForTest(null)
    }

    /** A fresh process's first load: the player's own loader, new, waits for Gpop before the media plays. */
    private fun play(name: String): Player {
        val url = server.putMedia("$name.wav", PlayerPlaybackTest.wav(seconds = 2), "audio/wav")
        val player = CalreDexZenteMexManager.obtainPlayer(CalreDexPlayerInfo(name, "tone", playback = url), CalreDexViewerRequestInfo("https://v.example/$name"))
        player.loadSource(UriSource(url), RoutingMediaLoader())
        // under Robolectric a short tone may play to its end within one step of the looper
        AnalyticsPerMediaTest.idleUntil { player.state in PLAYED }
        return player
    }

    @Test
    fun firstLoadAppliesTheServedOptionsAndAbGroup() {
        server.putGpop(GPOP)
        // This is set before play() so the A/B lookup sees group 7, which the first arm of GPOP's
        // ab_test lists by group_id. Any other group would fall to the second arm, which has high
        // latency.
        Player.player.contextHelper.playerGroup = 7
        // Counts every request so far whose uri starts with /gpop. Comparing the count before and
        // after play() shows exactly one fetch for the first load.
        fun gpopCalls() = server.requests().count { it["uri"]!!.startsWith("/gpop") }
        val calls = gpopCalls()
        val player = play("g10")
        assertEquals(calls + 1, gpopCalls())
        // the app's service (22032) gets the served timeout and its own resolution cap
        assertEquals(listOf(3000, 720), player.playbackParams!!.run { listOf(connectionTimeoutMs, maxResolution) })
        assertEquals(2, Gpop.liveCallIntervalAtStarting)
        // device group 7 falls in the low-latency arm of the A/B test
        assertTrue(AbTestManager.findLowLatencyService(22032)!!.lowLatency)
        player.release()
    }

    @Test
    fun malformedAnswerFallsBackToTheStoredCopyOrTheDefaults() {
        // An unterminated JSON array, so the answer can't be parsed.
        server.putGpop("{\"connection\": [")
        Player.player.contextHelper.setString("gpop", null)
        val player = play("g10b")
        assertTrue(player.state in PLAYED)
        // 8000 does not appear in GPOP. With no stored copy (it was cleared above), the timeout
        // comes from the defaults, and play() still reached PLAYING or FINISHED.
        assertEquals(8000, player.playbackParams!!.connectionTimeoutMs)
        assertFalse(Gpop.loaded)
        player.release()
        // a copy stored by an earlier load stands in for the server's
        Player.player.contextHelper.setString("gpop", GPOP)
        var loaded: Boolean? = null
        // The server still serves the broken answer, so the 3000 ms checked below can only come
        // from the stored copy. load emits true while fromServer stays false.
        Gpop.load(true).subscribe { ok -> loaded = ok }
        AnalyticsPerMediaTest.idleUntil { loaded != null }
        assertEquals(true to false, loaded to Gpop.options!!.fromServer)
        assertEquals(3000L, Gpop.options!!.v1!!.playback.connectionTimeoutMs)
    }

    companion object {
        /**
         * Both states count as played because a two-second tone may already have finished by the
         * time the looper is idled.
         */
        val PLAYED = setOf(PlayerState.PLAYING, PlayerState.FINISHED)
        /**
         * The 3000 in playback.android becomes connectionTimeoutMs for every service, while
         * playback_override adds max_resolution 720 for service 22032 only.
         */
        const val GPOP = """{"buildDate": 1700000000000, "connection": {"apis": {"url": "pop1.api.test", "ssl": "spop.api.test"}},
            "optional": {"1": {"live": {}, "playback": {"android": {"connection_timeout_ms": 3000}},
            "playback_override": [{"service_id": 22032, "max_resolution": 720}],
            "ab_test": {"ull": [{"service_id": 22032, "group": [{"group_id": [7], "live_latency": "low"}, {"live_latency": "high"}]}]}}}}"""
    }
}
