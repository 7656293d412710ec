/*
 * Checks video-quality and subtitle selection on multi-variant HLS that the tests build and serve
 * from the shared PlayerApiServer. master and vod write playlists to the server, and requested
 * counts how often a named file was fetched. That count shows which variant or subtitle playlist
 * the player actually loads after a selection. trackObserver records track-change callbacks in
 * changes, so each test can compare exactly what was reported. Two smaller checks cover track
 * extraction timing out and whether a stream keeps its media's dimension.
 */
package com.naver.zentemex

import android.net.Uri
import android.os.Looper
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.exocompat.extract
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.dimensionOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.util.concurrent.TimeoutException

/** Quality and subtitle selection on multi-variant HLS from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerTracksTest : PlayerTestBase() {
    /**
     * Video-track and subtitle changes are recorded in the order they were reported; a subtitle
     * turned off is recorded as null.
     */
    private val changes = mutableListOf<Any?>()
    private val trackObserver = object : PlayerEventListener {
        override fun onVideoTrackChanged(videoTrack: VideoTrack) { changes += videoTrack }
        override fun onMediaTextChanged(mediaText: MediaText?) { changes += mediaText }
    }

    /**
     * Variant i gets bandwidth (i + 1) × 400000 and size 640(i+1)×360(i+1), so two variants are
     * 640×360 and 1280×720. extra goes right after the header, and attributes are appended to
     * every variant line.
     */
    private fun master(name: String, variants: List<String>, extra: String = "", attributes: String = ""): String {
        val playlist = StringBuilder("#EXTM3U\n$extra")
        variants.forEachIndexed { i, url ->
            playlist.append("#EXT-X-STREAM-INF:BANDWIDTH=${(i + 1) * 400_000},RESOLUTION=${640 * (i + 1)}x${360 * (i + 1)},CODECS=\"mp4a.40.2\"$attributes\n$url\n")
        }
        return server.putMedia("$name.m3u8", playlist.toString().toByteArray(), "application/vnd.apple.mpegurl")
    }

    /**
     * One 4-second segment stored under name-0, and #EXT-X-ENDLIST makes the playlist a VOD.
     */
    private fun vod(name: String, segment: ByteArray, contentType: String) = server.putMedia(
        "$name.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\n${server.putMedia(name + "-0", segment, contentType)}\n#EXT-X-ENDLIST\n".toByteArray(),
        "application/vnd.apple.mpegurl")

    @Test
    fun choosingAQualityPlaysThatVariantAndReportsIt() {
        server.putLive("g6", "live", "STARTED", master("g6", listOf(PlayerPlaybackTest.hlsLive("g6-360"), PlayerPlaybackTest.hlsLive("g6-720"))))
        val player = obtainPlayer("g6").apply { addObserver(trackObserver) }
        player.playSource(LiveSource("g6"))
        // The master's variants, besides the live's own encoding track (of no size here).
        val tracks = player.videoTrackGroup.single().tracks.filter { it.height > 0 }
        assertEquals(listOf(360, 720), tracks.map { it.height })
        // Picks whichever variant is not playing now, so the switch does not depend on the
        // player's first choice.
        val other = tracks.first { it != player.videoTrack }
        val otherName = "g6-${other.height}.m3u8"
        // The other variant's playlist has not been fetched before it is selected.
        assertEquals(0, requested(otherName))

        player.videoTrack = other
        // Waits both for the new variant's playlist to be fetched and for playback to resume.
        runUntil { requested(otherName) > 0 && player.state == PlayerState.PLAYING }
        assertEquals(other, player.videoTrack)
        // Exactly one change is reported: the chosen track, with nothing for the player's first
        // choice.
        assertEquals(listOf<Any?>(other), changes)
    }

    @Test
    fun subtitleTrackTurnsOnAndOff() {
        val vtt = vod("g6s", "WEBVTT\n\n00:00.000 --> 00:04.000\nhello\n".toByteArray(), "text/vtt")
        val subtitles = "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"English\",LANGUAGE=\"en\",URI=\"$vtt\"\n"
        val url = master("g6t", listOf(vod("g6a", adts(4), "audio/aac")), subtitles, ",SUBTITLES=\"subs\"")
        val player = obtainPlayer("g6t").apply { addObserver(trackObserver) }
        player.playSource(UriSource(url))
        // The subtitle playlist is only fetched once a subtitle is selected.
        assertEquals(0, requested("g6s"))

        val english = MediaText("en", language = "en")
        player.mediaText = english
        // Waits for the subtitle segment itself, not only its playlist.
        runUntil { requested("g6s-0") > 0 }
        player.mediaText = null
        // Turning subtitles on and then off reports the text track and then null.
        assertEquals(listOf(english, null), changes)
        assertTrue(player.state == PlayerState.PLAYING && player.mediaText == null)
    }

    /** A track extraction that outlasts its timeout reports the timeout on the thread that asked for it. */
    @Test
    fun extractionTimeoutIsReportedOnTheCallersThread() {
        // Port 0 binds a free port that is never accepted or answered, so extraction can only end
        // through its 200 ms timeout.
        ServerSocket(0).use { silent ->
            var result: Pair<Throwable?, Looper?>? = null
            Uri.parse("http://127.0.0.1:${silent.localPort}/g6x.mp4").extract(RuntimeEnvironment.getApplication(), timeoutMs = 200) { _, error ->
                result = error to Looper.myLooper()
            }
            runUntil { result != null }
            assertTrue("${result?.first}", result?.first is TimeoutException)
            // The callback ran on the main looper, the thread that made the request.
            assertEquals(Looper.getMainLooper(), result?.second)
        }
    }

    /** A video stream keeps its media's dimension; only an audio-only one has none. */
    @Test
    fun onlyAnAudioStreamDropsTheMediasDimension() {
        val dimension = MediaDimension()
        val streams = listOf(VideoTrack("g6v"), AudioQuality("g6a", 0)).map { MediaStream(Uri.parse("https://media.example/g6d.m3u8"), it) }
        // The video stream keeps the dimension it was given; the audio quality returns
        // MediaDimension.EMPTY.
        assertEquals(listOf(dimension, MediaDimension.EMPTY), streams.map { it.dimensionOf(dimension) })
    }
}
