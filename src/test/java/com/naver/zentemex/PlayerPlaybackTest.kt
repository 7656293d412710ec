/*
 * Drives the player SDK end to end under Robolectric against the shared PlayerApiServer in the
 * companion, which serves generated media and logs every request it receives. Most tests begin in
 * playUrl: the media is put on the server, a player is obtained through the viewer's factory, a
 * source is loaded, and runUntil waits until the base class's recorded states, events or errors
 * show the expected outcome. Media has to be registered on the server before a source that names
 * its URL is loaded. The companion's wav and hlsLive build that media in memory, and
 * AnalyticsPerMediaTest reuses them and the server.
 */
package com.naver.zentemex

import android.os.Looper
import android.os.SystemClock
import com.naver.zentemex.analytics.AnalyticsPerMediaTest
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.ForwardingPlayer
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.delay
import com.naver.zentemex.player.exocompat.RetryWithDelayFunction
import com.naver.zentemex.player.onPlayingAt
import com.naver.zentemex.player.remainingPlayingTime
import com.naver.zentemex.player.sequence
import com.naver.zentemex.player.together
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexPlayerFactory
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playerapi.PlayerApiServer

/** The player SDK's basic playback through the viewer's own joining, against the player API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerPlaybackTest : PlayerTestBase() {
    /**
     * Registers a 3-second tone, describes it as a replaying CalreDexPlayerInfo, and loads it
     * through loadCalreDex. It returns only after PLAYING has been recorded, so every caller
     * starts from a player that has already played.
     */
    private fun playUrl(name: String): Player {
        val url = server.putMedia("$name.wav", wav(seconds = 3), "audio/wav")
        val info = CalreDexPlayerInfo(name, "tone", playback = url, replay = true)
        return obtainPlayer(info).apply {
            loadCalreDex(info.toMediaSource()!!)
            // Looks for PLAYING among the recorded states rather than in the current state,
            // because a short tone may have moved on by the time the condition runs.
            runUntil { PlayerState.PLAYING in states }
        }
    }

    @Test
    fun viewerStartInstallsItsPlayerConfigAndCreatesPlayers() {
        // Player.player is the global configuration; its name and factory show that the viewer's
        // start ran before any player was obtained.
        assertEquals("SELECTIVE", Player.player.name)
        assertTrue(Player.player.playerFactory is CalreDexPlayerFactory)
        val player = obtainPlayer(CalreDexPlayerInfo("g1", "title"))
        // The player handed out is a ForwardingPlayer wrapping a DefaultPlayerFactory session.
        // Nothing is loaded yet, so it is still IDLE.
        assertTrue(player is ForwardingPlayer && player.session is DefaultPlayerFactory)
        assertEquals(PlayerState.IDLE, player.state)
    }

    @Test
    fun plainUrlIsFetchedAndPlays() {
        val player = playUrl("g2")
        // Request log entries are maps whose "uri" holds the path alone, so this matches the file
        // that playUrl registered.
        assertTrue(server.requests().any { it["uri"] == "/media/g2.wav" })
        // A 3-second WAV should report 3000 ms, within 50 ms.
        assertEquals(3000.0, player.duration.toDouble(), 50.0)
        assertTrue(player.isPrepared)
    }

    @Test
    fun pauseSeekAndStopChangeTheEngine() {
        val player = playUrl("g5")
        player.pause()
        // Pausing is asynchronous, so the test waits for PAUSED before seeking.
        runUntil { player.state == PlayerState.PAUSED }
        assertTrue(player.seekTo(1500))
        // seekTo returning true only means the seek was accepted; the position is read after the
        // seekFinished event arrives.
        runUntil { "seekFinished" in events }
        assertEquals(1500L, player.currentPosition)
        // A tone may play out between two looks: a state is looked for among those passed.
        states.clear()
        player.play()
        runUntil { PlayerState.PLAYING in states }
        // stop is checked right away, with no runUntil, and it must clear media as well as set
        // STOPPED.
        player.stop()
        assertEquals(PlayerState.STOPPED, player.state)
        assertEquals(null, player.media)
    }

    @Test
    fun aReloadsPositionIsNotCarriedIntoTheNextSource() {
        val player = playUrl("g5r")
        player.pause()
        assertTrue(player.seekTo(2000))
        // The seek to 2000 has finished before the reload, so the reload starts with a non-zero
        // position to carry.
        runUntil { "seekFinished" in events }
        assertTrue(player.reload())
        // The next source is a different file. The check below allows 500 ms around zero, so a
        // leftover 2000 ms from the reload would fail it.
        player.playSource(UriSource(server.putMedia("g5r2.wav", wav(seconds = 3), "audio/wav")), until = PlayerState.PAUSED)
        assertEquals(0.0, player.currentPosition.toDouble(), 500.0)
    }

    @Test
    fun stateEventsReachObserversToTheEnd() {
        val player = playUrl("g7")
        // Waits for the 3-second tone to play to its end.
        runUntil { player.state == PlayerState.FINISHED }
        val start = listOf(PlayerState.LOADING, PlayerState.LOADED, PlayerState.INITIAL_BUFFERING, PlayerState.PLAYING)
        // Compares the whole list, so a repeated or extra state between LOADING and FINISHED fails
        // the test.
        assertEquals(start + PlayerState.FINISHED, states)
        assertEquals(listOf("playStarted"), events)
        // Played again, the same player starts the same way.
        player.playSource(player.source!!)
        // The list holds only the second run's opening states, without the first run's, so it is
        // reset between the two runs.
        assertEquals(start, states)
    }

    @Test
    fun vodLiveAndAudioReachTheirApisAndPlay() {
        val wavUrl = server.putMedia("g3.wav", wav(seconds = 3), "audio/wav")
        // The VOD and audio entries both point at the same WAV URL, while the live entry points at
        // a generated HLS playlist.
        server.putVideo("v3", "vod", wavUrl, 0, 0, 3.0)
        server.putLive("l3", "live", "STARTED", hlsLive("l3"))
        server.putAudio("a3", "audio", wavUrl, 3000)
        val vod = CalreDexPlayerInfo("g3", "vod", videoId = "v3", videoKey = "k3")
        val player = obtainPlayer(vod)
        // All three kinds of source are played in turn on one player.
        val sources = listOf(vod.toMediaSource()!!, LiveSource("l3"), AudioPlatformSource("a3", "partner"))
        // Only the live source should give media whose isLive is true.
        assertEquals(listOf(false, true, false), sources.map { source ->
            player.playSource(source)
            player.media!!.isLive
        })
        val uris = server.requests().map { it["uri"]!! }
        // Each kind of source must have called its own API. Prefix matching allows query strings,
        // and the assertion message names the missing path.
        for (api in listOf("/vod/v2/v3?", "/livecloud/lives/v2/l3/playback", "/audiopplayapiapp/play/app/audio/a3")) {
            assertTrue(api, uris.any { it.startsWith(api) })
        }
    }

    @Test
    fun liveStreamErrorIsRetriedUntilItPlaysOrTheTimeRunsOut() {
        val player = obtainPlayer(CalreDexPlayerInfo("g9", "live"))
        fun requests(name: String) = server.requests().count { it["uri"] == "/media/$name.m3u8" }
        for (name in listOf("g9a", "g9b")) {
            // Both live names get a playlist URL that serves plain text, which cannot be parsed.
            server.putLive(name, "live", "STARTED", server.putMedia("$name.m3u8", "not a playlist".toByteArray(), "text/plain"))
        }
        player.loadSource(LiveSource("g9a"))
        // The engine does not retry a playlist that fails to parse: the second request is the recovery policy's.
        runUntil { requests("g9a") >= 2 }
        // Re-registers g9a.m3u8 with a valid live playlist, so the next retry finds playable
        // media.
        hlsLive("g9a")
        runUntil { player.state == PlayerState.PLAYING }
        // A failure that recovers is not reported to observers as an error.
        assertEquals(listOf<PlayerError>(), errors)

        player.loadSource(LiveSource("g9b"))
        runUntil { requests("g9b") >= 1 }
        // Times from the first request for g9b, which never recovers, until ERROR. The window of
        // 14 to 18 seconds is how long the recovery policy keeps trying.
        val failedAt = SystemClock.elapsedRealtime()
        runUntil { player.state == PlayerState.ERROR }
        assertTrue(SystemClock.elapsedRealtime() - failedAt in 14_000..18_000)
        // All the failed retries together produce exactly one reported error.
        assertEquals(1, errors.size)
    }

    /** A source retried with the five-second back-off ends with its last error once its five retries have failed too. */
    @Test
    fun retriedSourceEndsWithItsLastErrorAfterFiveRetries() {
        // Installs the TestScheduler as the computation scheduler so that retryWhen's delays run
        // on virtual time. The finally block restores the default so later tests use real
        // schedulers.
        val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }
        try {
            var attempts = 0
            // defer builds a new failing Flowable for each subscription, so every retry counts one
            // more attempt and carries its number in the message.
            val subscriber = Flowable.defer { Flowable.error<Int>(IOException("attempt ${++attempts}")) }.retryWhen(RetryWithDelayFunction).test()
            // Five retries 5 seconds apart need 25 seconds; advancing 30 leaves room to show that
            // no seventh attempt follows.
            clock.advanceTimeBy(30, TimeUnit.SECONDS)
            // Six attempts: the first subscription plus five retries.
            assertEquals(6, attempts)
            // The error passed downstream is the last attempt's own error.
            subscriber.assertError { it.message == "attempt 6" }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun loadAndPrepareFailuresReachObserversAsErrors() {
        val player = obtainPlayer(CalreDexPlayerInfo("g9", "errors"))
        val broken = server.putMedia("broken.mp4", "not a video".toByteArray(), "video/mp4")
        // Three different failures: a URI that no loader accepts, a video id the server does not
        // know, and a file served as MP4 that is not a video.
        for (source in listOf(UriSource("no loader takes this"), VideoSource("missing", inKey = "k"), UriSource(broken))) {
            player.loadSource(source)
            // Each source is allowed to reach ERROR before the next one is loaded, so the errors
            // are recorded in this order.
            runUntil { player.state == PlayerState.ERROR }
        }
        val codes = listOf(PlayerCode.DEV_ILLEGAL_STATE, PlayerCode.NETWORK_UNSPECIFIED, PlayerCode.NETWORK_PARSING)
        assertEquals(codes.map { it.code }, errors.map { it.errorCode.code })
        // The second error's message carries the server's NOT_FOUND for the unknown video.
        assertTrue(errors[1].message!!.contains("NOT_FOUND"))
    }

    @Test
    fun liveStatusIsPolledAndReachesObservers() {
        val statuses = mutableListOf<LiveStatus>()
        server.putLive("l11", "live", "STARTED", hlsLive("l11"))
        val player = obtainPlayer(CalreDexPlayerInfo("g11", "live"))
        player.addObserver(object : PlayerEventListener {
            override fun onLiveStatusChanged(status: LiveStatus, previousStatus: LiveStatus?) { statuses += status }
        })
        player.loadSource(LiveSource("l11"))
        // Requires exactly one STARTED, so repeated polls of an unchanged status add nothing.
        runUntil { statuses == listOf(LiveStatus.STARTED) }
        // Switches the server's entry to ENDED with no playlist; the next poll must pick up that
        // change.
        server.putLive("l11", "live", "ENDED", null)
        runUntil { statuses == listOf(LiveStatus.STARTED, LiveStatus.ENDED) }
    }

    /** A speed in percent, as the viewer sets it, paces the engine; the snapshot and the time left follow it. */
    @Test
    fun speedInPercentPacesTheEngine() {
        AnalyticsPerMediaTest.prepare()
        // 150 frames at 30 a second make a 5-second video.
        val player = AnalyticsPerMediaTest.play("speed", MediaApi(), video = AnalyticsPerMediaTest.webm(frames = 150)) { it.state == PlayerState.PLAYING }
        // 150 percent plays at 1.5 times normal speed.
        player.playbackSpeed = 150
        val from = player.currentPosition
        // 100 steps of 10 ms is one second of looper time, so 1.5x speed should move the position
        // about 1500 ms, checked within 150 ms.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(2) }
        player.pause()
        assertEquals(1500.0, (player.currentPosition - from).toDouble(), 150.0)
        assertEquals(player.currentPosition to 150, player.snapshot!!.run { position to playbackSpeed })
        // The time left is measured in wall time, so it is the remaining media time divided by
        // 1.5: at duration 5000 and position 2000 it is 2000.
        assertEquals((player.duration - player.currentPosition) / 1.5, player.remainingPlayingTime.toDouble(), 1.0)
    }

    /** A callback at a playing position comes when playback reaches it. */
    @Test
    fun aCallbackAtAPositionComesWhenPlaybackReachesIt() {
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g5p", MediaApi(), video = AnalyticsPerMediaTest.webm(frames = 150)) { it.state == PlayerState.PLAYING }
        var at = -1L
        // Asks for a callback at 1000 ms, repeating every 1000 ms, and records the position at
        // which the first one arrives.
        player.onPlayingAt(1000, interval = 1000) { at = player.currentPosition }
        runUntil { at >= 0 }
        player.release()
        // Allows up to one interval of lateness after the 1000 ms mark.
        assertTrue("at $at", at in 1000L..2000L)
    }

    /** Effects in sequence take their summed time, effects together the longest one's. */
    @Test
    fun sequencedEffectsRunOneAfterAnotherAndTogetherAtOnce() {
        // sequence adds up its effects' durations (300 + 500 = 800), while together takes the
        // longest one (500).
        assertEquals(listOf(800L, 500L), listOf(sequence(delay(300), delay(500)), together(delay(300), delay(500))).map { it.duration })
    }

    /** A listener that throws keeps no later event from the others (the listener set's delivery mark is cleared). */
    @Test
    fun eventsReachListenersAfterOneThrew() {
        val listeners = PlayerEventListener.EventListenerSet()
        val failing = object : PlayerEventListener { override fun onCueText(text: String) = throw IllegalStateException(text) }
        val cues = mutableListOf<String>()
        listeners += failing
        listeners += object : PlayerEventListener { override fun onCueText(text: String) { cues += text } }
        // failing was added first, so its throw escapes the set before the second listener ever
        // sees "a".
        assertThrows(IllegalStateException::class.java) { listeners.onCueText("a") }
        listeners -= failing
        listeners.onCueText("b")
        // The main looper is idled before checking, so anything the set posted there has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Only "b" arrives: once the failing listener is removed, delivery to the remaining
        // listener goes on.
        assertEquals(listOf("b"), cues)
    }

    /**
     * Shared by every test class in the JVM, including AnalyticsPerMediaTest.
     */
    companion object {
        /** One per test JVM: the SDK keeps a host once it has read it. */
        val server = PlayerApiServer()

        /** A live HLS playlist of three 2 s segments of ADTS frames. */
        fun hlsLive(name: String): String {
            // All three segments reuse the same 2-second ADTS bytes, each stored under its own
            // name.
            val segment = adts(2)
            val playlist = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n")
            // No #EXT-X-ENDLIST tag is written, so the playlist reads as live.
            for (i in 0..2) playlist.append("#EXTINF:2.0,\n").append(server.putMedia("$name-$i.aac", segment, "audio/aac")).append("\n")
            // Returns the playlist's URL, ready to hand to putLive or to a master playlist.
            return server.putMedia("$name.m3u8", playlist.toString().toByteArray(), "application/vnd.apple.mpegurl")
        }

        /** A mono 8 kHz 16-bit PCM WAV file of a 440 Hz tone. */
        fun wav(seconds: Int): ByteArray {
            // One 16-bit sample per tick at 8000 a second: 3 seconds gives 24000 samples, 48000
            // data bytes and a 48044-byte buffer.
            val samples = 8000 * seconds
            // RIFF fields are little-endian, so the buffer is ordered that way before anything is
            // written.
            val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            // The RIFF size field counts every byte after the first eight: 36 header bytes plus
            // the data.
            buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(samples * 2)
            // A 440 Hz sine sampled at 8000 Hz with amplitude 8000, well inside the 16-bit range,
            // so nothing clips.
            for (i in 0 until samples) buffer.putShort((Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000).toInt().toShort())
            return buffer.array()
        }
    }
}
