/*
 * Gives every player test the same harness. Before each test, the server's keys become system
 * properties, pass-through decoders are added and the viewer's SDK is started. After each test,
 * every player the test holds is released. Players come from the viewer's manager with the shared
 * observer attached, which appends to states, errors and events; runUntil and playSource drive the
 * main looper until one of those lists shows the wanted result. PlayerSourcesTest then loads each
 * other kind of source through such a player and checks its duration, flags or reported errors.
 */
package com.naver.zentemex

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEventListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import io.reactivex.Single
import java.io.File
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import com.google.android.exoplayer2.MediaItem as ExoMediaItem

/** Players as the viewer obtains them, playing from the player API stand-in of [PlayerPlaybackTest]. */
abstract class PlayerTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    protected val server = PlayerPlaybackTest.server
    /**
     * These lists grow for the whole test; only playSource clears states.
     */
    protected val states = mutableListOf<PlayerState>()
    protected val errors = mutableListOf<PlayerError>()
    protected val events = mutableListOf<String>()
    private val players = mutableListOf<Player>()
    private val observer = object : PlayerEventListener {
        override fun onStateChanged(state: PlayerState) { states += state }
        override fun onError(e: PlayerError) { errors += e }
        override fun onPlayStarted() { events += "playStarted" }
        // Start and seek are recorded by the names the tests look for in events.
        override fun onSeekFinished(position: Long, isSeekByUser: Boolean) { events += "seekFinished" }
    }

    @Before
    fun setUpPlayers() {
        // The keys must be set before init, since the SDK keeps a host once it has read it. Each
        // key n becomes the property zentemex.key.n holding the server's URL.
        server.keys().forEach { (n, url) -> System.setProperty("zentemex.key.$n", url) }
        // Raw PCM decodes the WAV tones and AAC decodes the ADTS segments.
        for (mime in listOf(MediaFormat.MIMETYPE_AUDIO_RAW, MediaFormat.MIMETYPE_AUDIO_AAC)) addDecoder(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })
        // The viewer's start (CalreDex.start) makes this call before it opens the viewer.
        CalreDexViewerSdkManager.init(app)
    }

    @After
    fun releasePlayers() = players.forEach { it.release() }

    /** Observes [player]; one the test holds is released after it, one a focus holds goes with the focus. */
    protected fun watch(player: Player, release: Boolean = true) = player.also { it.addObserver(observer); if (release) players += it }

    protected fun obtainPlayer(name: String) = obtainPlayer(CalreDexPlayerInfo(name, name))

    /**
     * The request info's URL ends in the content id, and the player is watched, so it is observed
     * and later released.
     */
    protected fun obtainPlayer(info: CalreDexPlayerInfo): Player = watch(
        CalreDexZenteMexManager.obtainPlayer(info, CalreDexViewerRequestInfo("https://viewer.example/lives/${info.contentId}")))

    protected fun runUntil(condition: () -> Boolean) {
        // The deadline is wall time, while each pass advances the looper's clock 10 ms. The 2 ms
        // sleep gives the player's own threads time between passes.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(2)
        }
        // A condition still false at the deadline fails the test, with the states and errors seen
        // so far as the message.
        assertTrue("states $states errors $errors", condition())
    }

    protected fun Player.playSource(source: MediaItem, until: PlayerState = PlayerState.PLAYING) {
        // Clearing first makes `until in states` match only a state this load reached, not one
        // left from an earlier load.
        states.clear()
        loadSource(source)
        runUntil { until in states }
    }

    /**
     * Counts by path prefix, so requested("g6s") counts both g6s.m3u8 and g6s-0.
     */
    protected fun requested(name: String) = server.requests().count { it["uri"]!!.startsWith("/media/$name") }

    companion object {
        /** A device decoder of [format] that passes its input through as output (video ones give YUV 4:2:0). */
        fun addDecoder(format: MediaFormat) {
            // Only a video format carries a width, so only video decoders report the flexible YUV
            // 4:2:0 color format; audio ones list none.
            val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false).setProfileLevels(arrayOf())
                .setColorFormats(if (format.containsKey(MediaFormat.KEY_WIDTH)) intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible) else intArrayOf()).build()
            // The codec is named after its MIME type, for example test.audio/raw, so adding the
            // same format twice reuses the name.
            val name = "test." + format.getString(MediaFormat.KEY_MIME)
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps).build())
            // Input and output buffers are 64 KiB each, and every input buffer is copied unchanged
            // into its output.
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        }

        /** ADTS frames (an AAC-LC header over a filler payload) for [seconds] at 43.5 frames a second. */
        fun adts(seconds: Int): ByteArray {
            val frame = ByteArray(200)
            // The length field carries 200 across two bytes: 200 shr 3 = 25, and the low three
            // bits (0) are shifted into the top of the next byte. The other 193 bytes of the frame
            // stay zero.
            byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, 0x80.toByte(), (200 shr 3).toByte(), ((200 and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()).copyInto(frame)
            // 87 frames go into every 2 s, so 2 s gives 17400 bytes, or 87 frames. An odd second
            // count rounds down: 1 s gives 8700 bytes, 43 whole frames and a 100-byte zero tail.
            return ByteArray(200 * 87 * seconds / 2).also { for (i in 0 until it.size / 200) frame.copyInto(it, i * 200) }
        }
    }
}

/** Other sources: each kind reaches its loader through the viewer's player and plays, or fails as its loader reports. */
@RunWith(RobolectricTestRunner::class)
class PlayerSourcesTest : PlayerTestBase() {
    @Test
    fun clippedWrappedOfflineAndSecureSourcesPlay() {
        val url = server.putMedia("g4.wav", PlayerPlaybackTest.wav(seconds = 3), "audio/wav")
        val player = obtainPlayer("g4")
        player.playSource(ClippedMediaSource(UriSource(url), 1000, 2500))
        // The clip keeps 1000 to 2500 ms of the 3 s tone, so the duration is 1500.
        assertEquals(1500L, player.duration)

        // Wrapped: the loaded media plays again as it is, clip included.
        states.clear()
        // Loads the Media object already built rather than a source; the player wraps it, and its
        // clip still applies.
        player.loadMedia(player.media!!)
        runUntil { PlayerState.PLAYING in states }
        assertTrue(player.source is MediaWrapperSource && player.duration == 1500L)

        val file = File(app.filesDir, "g4.wav").apply { writeBytes(PlayerPlaybackTest.wav(seconds = 2)) }
        // A 2 s tone is written to the app's files dir and played by its file URI, so its duration
        // is 2000.
        player.playSource(OfflineMediaSource(ExoMediaItem.Builder().setMediaId("g4-offline").setUri(Uri.fromFile(file)).build()))
        assertEquals(2000.0, player.duration.toDouble(), 50.0)

        player.playSource(SecureVodSource("g4-secure", url, licenseUrl = "${server.url()}/licence"))
        // Giving a licence URL marks the media copy-protected, and its first stream's first
        // protection names SECURE_VOD.
        assertTrue(player.media!!.mediaDimension.copyProtected)
        assertEquals(DrmSystem.SECURE_VOD, player.media!!.mediaStreamSets[0].mediaStreams[0].contentProtections!![0].drmSystem)
    }

    @Test
    fun concatenatedSourcePlaysItsPartsInOrder() {
        // Each part is a finished playlist of one 2 s segment, listed by its full URL.
        fun part(name: String) = server.putMedia("$name.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\n" +
            server.putMedia("$name-0.ts", adts(2), "audio/aac") + "\n#EXT-X-ENDLIST\n").toByteArray(), "application/vnd.apple.mpegurl")
        val player = obtainPlayer("g4c")
        player.playSource(ConcatMediaSource(listOf(UriSource(part("g4c1")), UriSource(part("g4c2")))))
        // Two parts of 2 s play as one 4000 ms timeline.
        assertEquals(4000.0, player.duration.toDouble(), 100.0)
        // A position past 2500 ms means the first part played through and the second part's
        // segment was fetched.
        runUntil { player.currentPosition > 2500 && requested("g4c2-0.ts") > 0 }
    }

    @Test
    fun concatenatedPartsWithAQueryLoadTheirRelativeSegments() {
        fun part(name: String): String {
            server.putMedia("$name-0.ts", adts(2), "audio/aac")
            // The segment is listed by its bare name, and ?token=t is appended to the part's URL.
            return server.putMedia("$name.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\n$name-0.ts\n#EXT-X-ENDLIST\n".toByteArray(),
                "application/vnd.apple.mpegurl") + "?token=t"
        }
        val player = obtainPlayer("g4q")
        player.playSource(ConcatMediaSource(listOf(UriSource(part("g4q1")), UriSource(part("g4q2")))))
        // The bare name, resolved against the URL with the query, reaches the served segment and
        // fetches it exactly once.
        assertEquals(1, requested("g4q1-0.ts"))
    }

    @Test
    fun protectedAndMalformedSourcesFailAsTheirLoadersReport() {
        val url = server.putMedia("g4e.wav", PlayerPlaybackTest.wav(seconds = 1), "audio/wav")
        val player = obtainPlayer("g4e")
        // The clip's start, 2000, lies after its end, 1000; the hinted source has empty media and
        // a hint no loader knows.
        val sources = listOf(
            // The token is asked for first; without it the stream is never fetched.
            DrmTokenSource(UriSource(url)) { _: DrmTokenSource -> Single.error(IOException("no licence server")) },
            ClippedMediaSource(UriSource(url), 2000, 1000),
            HintedMediaSource("g4e", Media(emptyList<MediaStreamSet>()), "no.such.hint"),
        )
        sources.forEach { player.playSource(it, until = PlayerState.ERROR) }
        // None of the three sources got as far as fetching the WAV.
        assertEquals(0, requested("g4e.wav"))
        // The messages come in load order, and the hinted source's error carries none.
        assertEquals(listOf("no licence server", "Illegal clipping: start exceeds end.", null), errors.map { it.message })
    }
}
