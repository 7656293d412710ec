/*
 * Checks that analytics reach the collectors named in a media's MediaApi. Each test obtains a
 * player through CalreDexZenteMexManager, mostly through play, and overrides the media's MediaApi
 * so its URLs point at a per-test ReportServer or at the shared PlayerApiServer. It then plays a
 * generated WAV or WebM and reads the event names or request bodies that arrived. prepare has to
 * run before any player is obtained; setUp calls it, and so do other test classes. idleUntil
 * advances Robolectric's main looper in 10 ms steps, and webm builds the video that the decoder
 * registered in prepare can play. A few tests check the factory's listener set, the missing ad
 * loader or PausableClock directly.
 */
package com.naver.zentemex.analytics

import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.Surface
import com.google.gson.JsonParser
import com.naver.zentemex.Clip
import com.naver.zentemex.DefaultPlayerFactory
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.UriSource
import com.naver.zentemex.VideoSource
import com.naver.zentemex.analytics.audio.AudioEventAnalytics
import com.naver.zentemex.analytics.trackings.TrackingType
import com.naver.zentemex.glad.GladAdSource
import com.naver.zentemex.glad.createAdLoader
import com.naver.zentemex.videoadvertise.AdSettings
import com.naver.zentemex.overrideMedia
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.utils.PausableClock
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import report.ReportServer
import java.nio.ByteBuffer

/** The analytics the viewer's player factory attaches per media send to the collectors the media names. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPerMediaTest {
    /**
     * A new collector for each test instance, closed in tearDown.
     */
    private val collector = ReportServer()

    @Before
    fun setUp() = prepare()

    @After
    fun tearDown() = collector.close()

    /**
     * The ev query value names the event, and events() reads it back from each hit.
     */
    private fun hit(ev: String) = Uri.parse("${collector.url()}/m?sn=g8&ev=$ev")

    private fun events() = collector.events().map { it["ev"] }

    @Test
    fun trackingBeaconsAndLivePingReachTheCollectors() {
        // Trackings at 0, 1500 and 1000 ms repeating. The COMPLETED one at 60000 ms lies beyond
        // the 100-frame video, about 3.3 s, so "late" never fires.
        val api = MediaApi(
            watching = MediaApi.Detail(hit("ping")),
            trackings = listOf(
                MediaTracking(TrackingType.START, 0, hit("start")),
                MediaTracking(TrackingType.PROGRESS, 1500, hit("progress")),
                MediaTracking(TrackingType.REPETITION, 1000, hit("repeat")),
                MediaTracking(TrackingType.COMPLETED, 60_000, hit("late"))
            )
        )
        // a video plays as the clock goes, so watching time passes with it
        play("g8", api, video = webm(frames = 100)) { events().count { e -> e == "repeat" } >= 2 && events().contains("progress") }
        val events = events()
        assertTrue("$events", events.containsAll(listOf("ping", "start", "progress")))
        assertTrue("$events", events.count { it == "repeat" } >= 2)
        // START is sent exactly once even though the video replays.
        assertEquals(listOf(1), events.filter { it == "start" }.map { 1 })
        assertTrue("$events", "late" !in events)
    }

    /** Play time: the time a video was watched is posted once, when the viewer releases its player. */
    @Test
    fun playTimeIsPostedOnceWhenThePlayerIsReleased() {
        val api = MediaApi(playCount = MediaApi.Detail(hit("pc")), playTime = MediaApi.Detail(hit("pt")))
        val player = play("g8pt", api, video = webm(frames = 100)) { it.state == PlayerState.PLAYING }
        // A second of playback passes without any play-time post.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue("${events()}", "pt" !in events())
        player.release()
        // Releasing the player is what posts play time.
        idleUntil { "pt" in events() }
        // Exactly one post, with no duplicate sent after release.
        assertEquals(1, events().count { it == "pt" })
    }

    /** Play count: posted once, when the first video frame of a VOD is drawn. */
    @Test
    fun playCountIsPostedOnceOnTheFirstVideoFrame() {
        // Waits until the play count has been posted for the first frame.
        val player = play("g8pc", MediaApi(playCount = MediaApi.Detail(hit("pc"))), video = webm(frames = 60)) { "pc" in events() }
        // Seeking back to 0 draws the first frame again and plays to the end, yet the play count
        // must not be posted a second time.
        player.seekTo(0)
        idleUntil { player.state == PlayerState.FINISHED }
        assertEquals(listOf("pc"), events())
    }

    @Test
    fun analyticsSetFollowsLiveClipAndApis() {
        val factory = object : DefaultPlayerFactory() {
            // Exposes the factory's listener set by simple class name; order matters in the
            // comparisons below.
            fun names(media: Media) = createAnalyticsListeners(media).map { it.javaClass.simpleName }
        }
        val detail = MediaApi.Detail(hit("x"))
        // A VOD with play-count and play-time APIs gets all six listeners.
        val vod = Media.MediaBuilder().mediaApi(MediaApi(playCount = detail, playTime = detail)).build()
        assertEquals(
            listOf("QoeAnalytics", "PlayCountAnalytics", "PlayTimeAnalytics", "TrackingAnalytics", "AudioAnalytics", "ErrorReportingEventListener"),
            factory.names(vod)
        )
        val live = vod.toBuilder().live(true).mediaApi(MediaApi(playCount = detail, watching = detail)).build()
        // A live media drops PlayCountAnalytics, PlayTimeAnalytics and AudioAnalytics even though
        // playCount is set, and adds LivePingSender for its watching API.
        assertEquals(listOf("QoeAnalytics", "TrackingAnalytics", "ErrorReportingEventListener", "LivePingSender"), factory.names(live))
        // A clip keeps PlayCountAnalytics and AudioAnalytics but drops QoeAnalytics and
        // PlayTimeAnalytics.
        assertEquals(
            listOf("PlayCountAnalytics", "TrackingAnalytics", "AudioAnalytics", "ErrorReportingEventListener"),
            factory.names(vod.toBuilder().clip(Clip(1000)).build())
        )
    }

    /** QoE: a VOD's play info names the stand-in as its QoE collector; the report the player's events make reaches it. */
    @Test
    fun qoeReportOfAPlayedVodReachesTheCollectorItsPlayInfoNames() {
        server.putVideo("q8", "tone", server.putMedia("q8.wav", PlayerPlaybackTest.wav(seconds = 4), "audio/wav"), 0, 0, 4.0)
        val info = CalreDexPlayerInfo("q8", "vod", videoId = "q8", videoKey = "k8")
        val player = CalreDexZenteMexManager.obtainPlayer(info, CalreDexViewerRequestInfo("https://viewer.example/lives/q8"))
        // Each QoE request body is JSON; the report checked is the first element of its ld array.
        fun reports() = server.requests().filter { it["uri"] == "/qoe/quality" }.map { JsonParser.parseString(it["body"]).asJsonObject["ld"].asJsonArray[0].asJsonObject }
        player.loadCalreDex(info.toMediaSource()!!)
        idleUntil { player.state == PlayerState.PLAYING }
        // The seek happens after PLAYING, so its start and end events go into the report.
        player.seekTo(2000)
        idleUntil { reports().isNotEmpty() }
        val report = reports()[0]
        // Track id, media id, media type and playback state, read from the report's nested
        // objects.
        assertEquals(listOf("t-q8", "q8", "VOD", "FINISHED"), listOf(report["ti"].asJsonObject["tid"], report["mi"].asJsonObject["mid"],
            report["mi"].asJsonObject["mt"], report["ss"].asJsonObject["ps"]).map { it.asString })
        // the seek's start and end, a short span, are both kept
        val events = report["e"].asJsonArray.map { it.asJsonObject.let { e -> "${e["n"].asString}=${e["v"].asString}" } }
        // Keeps only pause and seek events, so the order of play start, seek start and seek end is
        // checked on its own.
        assertEquals(listOf("pa=START", "sk=true", "sk=false"), events.filter { it.startsWith("pa") || it.startsWith("sk") })
        // The snapshot's sc must be exactly 1.
        assertEquals(1, report["incrementalSnapshot"].asJsonObject["sc"].asInt)
        player.release()
    }

    /** An audio event log kept on a player over two contents: the second content's first report names no previous event. */
    @Test
    fun audioEventLogOfASecondContentStartsWithNoPreviousEvent() {
        fun source(name: String): MediaItem {
            // The extras detail points at /playlog and carries cid callback data; the logs helper
            // matches that value in cpContentIds.
            val detail = MediaApi.Detail(Uri.parse("${server.url()}/playlog"), callbackData = mapOf("cid" to name))
            val url = server.putMedia("$name.wav", PlayerPlaybackTest.wav(seconds = 4), "audio/wav")
            return UriSource(url).overrideMedia { it.toBuilder().mediaApi(MediaApi(extras = mapOf("AudioMediaApi@Event" to detail))).build() }
        }
        fun logs(name: String) = server.requests().filter { it["uri"] == "/playlog?cpContentIds=$name" }
            .map { JsonParser.parseString(it["body"]).asJsonObject["logs"].asJsonArray[0].asJsonObject["evt"].asJsonObject }
        val player = CalreDexZenteMexManager.obtainPlayer(CalreDexPlayerInfo("g8e", "tone"), CalreDexViewerRequestInfo("https://viewer.example/lives/g8e"))
        // A second audio event analytics is added to the player alongside its own, so each content
        // gets two first reports.
        player.addAnalyticsListener(AudioEventAnalytics(deviceId = "d"))
        player.loadCalreDex(source("g8e1"))
        // the player's own audio analytics for each content and the kept log each send one first report
        idleUntil { player.state == PlayerState.PLAYING && logs("g8e1").size >= 2 }
        Thread.sleep(100) // their answers reach the listeners
        player.loadCalreDex(source("g8e2"))
        idleUntil { logs("g8e2").size >= 2 }
        // Keeps the reports whose event list includes PLAY, which are the two first reports of the
        // second content.
        val first = logs("g8e2").filter { it["cu"].asJsonArray.any { e -> e.asJsonObject["e"].asString == "PLAY" } }
        assertEquals(2, first.size)
        // Neither one names a previous event, so nothing from the first content carries over.
        assertEquals(listOf(null, null), first.map { it["pv"] })
        player.release()
    }

    /** With no ad loader on the class path, a GLAD source plays its content with no ad player or ad analytics. */
    @Test
    fun withNoAdLoaderTheAdPathsStayOff() {
        // No ad loader can be created, and a VideoSource does not enable ads.
        assertNull(createAdLoader(AdSettings.Builder().build()))
        assertFalse(VideoSource("v20", inKey = "k").adsEnabled)
        // A GLAD-wrapped source still reaches PLAYING on its content.
        val player = play("g20", MediaApi(), glad = true) { it.state == PlayerState.PLAYING }
        assertEquals(PlayerState.PLAYING, player.state)
        assertNull(player.media!!.mediaAdRequest)
        assertNull(player.adEventListener)
        // No ad request, ad listener or ad playback was set up.
        assertFalse(player.isPlayingAd)
    }

    /** A pausable clock runs from its start and while resumed, and stands still while paused. */
    @Test
    fun pausableClockStandsStillOnlyWhilePaused() {
        val clock = PausableClock()
        val start = clock.now()
        Thread.sleep(20)
        // The clock advances from its start.
        assertTrue(clock.now() > start)
        clock.setPaused(true)
        val paused = clock.now()
        Thread.sleep(20)
        // While paused, two readings 20 ms apart are equal.
        assertEquals(paused, clock.now())
        clock.setPaused(false)
        Thread.sleep(20)
        // After resuming it moves again.
        assertTrue(clock.now() > paused)
    }

    companion object {
        /**
         * The same server as PlayerPlaybackTest, so the SDK reads a single host.
         */
        val server get() = PlayerPlaybackTest.server

        /** The device's raw-audio decoder, the player API stand-in's keys and the viewer's start (CalreDex.start). */
        fun prepare() {
            // Each server key is published as the system property zentemex.key.<name> before the
            // SDK starts.
            server.keys().forEach { (n, url) -> System.setProperty("zentemex.key.$n", url) }
            PlayerTestBase.addDecoder(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_RAW) })
            // A raw-audio decoder and a 1920×1080 VP8 decoder, so both the WAV tone and the webm
            // video can be decoded.
            PlayerTestBase.addDecoder(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_VP8, 1920, 1080))
            // Starts the viewer SDK with the Robolectric application, which loadAnimation and the
            // player factory rely on.
            CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())
        }

        /** A WebM of [frames] VP8 frames (filler payloads) at 30 a second, for the decoder that [prepare] adds. */
        fun webm(frames: Int): ByteArray {
            // Builds one element: the id's bytes with leading zeros dropped, then an 8-byte size
            // whose first byte is 1 and whose other seven bytes hold the length high byte first,
            // then the body. A 4-byte body gives 01 00 00 00 00 00 00 04.
            fun el(id: Long, vararg body: ByteArray): ByteArray {
                val data = body.fold(ByteArray(0)) { a, b -> a + b }
                val idBytes = java.math.BigInteger.valueOf(id).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
                return idBytes + ByteArray(8) { i -> if (i == 0) 1 else (data.size.toLong() shr (8 * (7 - i))).toByte() } + data
            }
            // An element whose body is a 4-byte big-endian int.
            fun num(id: Long, v: Int) = el(id, ByteBuffer.allocate(4).putInt(v).array())
            // Each frame has a four-byte header whose middle two bytes are its time, it × 33 ms,
            // high byte first (frame 10 gives 330, bytes 01 4A), followed by 64 zero bytes of
            // filler.
            val blocks = Array(frames) { el(0xA3, byteArrayOf(0x81.toByte(), (it * 33 shr 8).toByte(), (it * 33).toByte(), 0x80.toByte()) + ByteArray(64)) }
            // The duration is written as a float of frames × 33, so 100 frames give 3300.
            return el(0x1A45DFA3, el(0x4282, "webm".toByteArray())) + el(0x18538067,
                el(0x1549A966, num(0x2AD7B1, 1_000_000), el(0x4489, ByteBuffer.allocate(4).putFloat(frames * 33f).array())),
                el(0x1654AE6B, el(0xAE, num(0xD7, 1), num(0x73C5, 1), num(0x83, 1), el(0x86, "V_VP8".toByteArray()), el(0xE0, num(0xB0, 320), num(0xBA, 240)))),
                el(0x1F43B675, num(0xE7, 0), *blocks))
        }

        /**
         * Waits up to 15 seconds of wall time and returns without throwing if the condition never
         * holds; the caller's next assertion then decides.
         */
        fun idleUntil(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!condition() && System.currentTimeMillis() < end) {
                // Advances the main looper 10 ms per step; the short real sleep lets work on other
                // threads go on.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                Thread.sleep(2)
            }
        }

        /**
         * Serves the video as WebM if one is given, otherwise a 4-second WAV, then overrides the
         * media's MediaApi with api. It returns when until holds or when idleUntil gives up.
         */
        fun play(name: String, api: MediaApi, glad: Boolean = false, video: ByteArray? = null, until: (Player) -> Boolean): Player {
            val url = if (video != null) server.putMedia("$name.webm", video, "video/webm") else server.putMedia("$name.wav", PlayerPlaybackTest.wav(seconds = 4), "audio/wav")
            val info = CalreDexPlayerInfo(name, "tone", playback = url, replay = true)
            val player = CalreDexZenteMexManager.obtainPlayer(info, CalreDexViewerRequestInfo("https://viewer.example/lives/$name"))
            // Video frames need a surface to render to; audio-only media gets none.
            if (video != null) player.surface = Surface(SurfaceTexture(0))
            val source = UriSource(url).overrideMedia { it.toBuilder().mediaApi(api).build() }
            // glad wraps the source in GladAdSource with a pid parameter.
            player.loadCalreDex(if (glad) GladAdSource(source, mapOf("pid" to "p")) else source)
            idleUntil { until(player) }
            return player
        }
    }
}
