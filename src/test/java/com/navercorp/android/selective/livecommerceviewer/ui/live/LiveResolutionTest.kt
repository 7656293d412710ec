/*
 * Serves broadcast 1's live master playlist with a 360p and a 720p variant, each a short live
 * playlist of generated MPEG-TS segments, and registers a test AVC decoder so the player can play
 * them. The test starts playback and checks that the 720p variant was not fetched. It then picks
 * 720p from the quality row of the "More" sheet, lets the playlists grow, waits for 720p segments
 * and checks the player's video track. Finally it sets the low-latency mode from the real-time
 * row. tsLive builds the segments byte by byte from TS packets, CRC-protected sections, PES
 * headers with timestamps and one H.264 frame.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.View
import android.widget.TextView
import app.ui.binding.ProductDetailBinding
import com.google.android.exoplayer2.util.Util
import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.player.LatencyMode
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.LiveMoreOptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import resources.R

/** Resolution choice on the live page: the "More" sheet's quality list picks a variant of the broadcast's master playlist. */
class LiveResolutionTest : PlayingPageTest("lives") {
    /**
     * The media server of PlayerPlaybackTest holds the segments and variant playlists, while the
     * master playlist is put on the page's server.
     */
    private val media = PlayerPlaybackTest.server

    /**
     * A live playlist of [count] 2 s MPEG-TS segments of 320x240 H.264 key frames (filler slices), ten a second;
     * its target duration keeps the player from taking it as stuck while the test opens the sheet.
     */
    private fun tsLive(name: String, count: Int = 3): String {
        // Appends the section's CRC-32, computed by ExoPlayer's Util.crc32 from an initial -1, as
        // four bytes with the highest byte first.
        fun crc(section: List<Int>) = section + Util.crc32(section.map(Int::toByte).toByteArray(), 0, section.size, -1).let { c -> (3 downTo 0).map { c shr (8 * it) and 0xFF } }
        // Builds one 188-byte TS packet: a 4-byte header, then an adaptation field that pads the
        // payload to 184 bytes.
        fun packet(pid: Int, start: Boolean, data: List<Int>, cc: Int): List<Int> {
            // Uses 183 rather than 184 to leave room for the adaptation field's length byte; data
            // of 184 bytes gives -1 and no adaptation field.
            val fill = 183 - data.size
            // The length byte fill, then a flags byte of 0 and fill - 1 stuffing bytes of 0xFF;
            // data of 183 bytes gives fill 0 and a field of the length byte alone, so 4 + 1 + 183
            // = 188.
            val adaptation = if (fill < 0) emptyList() else listOf(fill) + List(fill) { if (it == 0) 0 else 0xFF }
            // start sets the payload-start bit next to the pid's high bits, 0x10 marks payload
            // only and 0x30 adaptation plus payload, and cc is kept to its low four bits.
            return listOf(0x47, (if (start) 0x40 else 0) or (pid shr 8), pid and 0xFF, (if (fill < 0) 0x10 else 0x30) or (cc and 15)) + adaptation + data
        }
        // Writes the fields as one bit string; for example (2, 0) writes 3 as "11" after one
        // leading 0, giving "011".
        fun nal(vararg fields: Pair<Int, Int>): List<Int> {
            val bits = StringBuilder()
            // (value, width): a width of 0 writes the value as an unsigned Exp-Golomb code.
            for ((v, n) in fields) bits.append(if (n > 0) Integer.toBinaryString(v).padStart(n, '0') else Integer.toBinaryString(v + 1).let { "0".repeat(it.length - 1) + it })
            // The trailing stop bit.
            bits.append('1')
            // Pads with zeros to whole bytes, so 13 bits become 16, that is two bytes.
            return bits.padEnd((bits.length + 7) / 8 * 8, '0').chunked(8).map { it.toInt(2) }
        }
        val sps = listOf(0x67) + nal(66 to 8, 0 to 8, 30 to 8, 0 to 0, 0 to 0, 2 to 0, 1 to 0, 0 to 1, 19 to 0, 14 to 0, 1 to 1, 1 to 1, 0 to 1, 0 to 1)
        val pps = listOf(0x68) + nal(0 to 0, 0 to 0, 0 to 1, 0 to 1, 0 to 0, 0 to 0, 0 to 0, 0 to 1, 0 to 2, 0 to 0, 0 to 0, 0 to 0, 0 to 1, 0 to 1, 0 to 1)
        // Every frame repeats aud, sps, pps and one slice of 100 filler bytes, each prefixed with
        // the four-byte start code 0, 0, 0, 1.
        val frame = listOf(9, 0xF0).let { aud -> listOf(aud, sps, pps, listOf(0x65, 0x88) + List(100) { 0x55 }).flatMap { listOf(0, 0, 0, 1) + it } }
        val playlist = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n")
        for (i in 0 until count) {
            // The continuity counter of the frame packets restarts at 0 in each segment file.
            var cc = 0
            // Each segment opens with two section packets, each a pointer byte of 0 followed by a
            // CRC-protected section, before the 20 frames.
            val ts = packet(0, true, listOf(0) + crc(listOf(0, 0xB0, 13, 0, 1, 0xC1, 0, 0, 0, 1, 0xE1, 0)), 0) +
                packet(0x100, true, listOf(0) + crc(listOf(2, 0xB0, 18, 0, 1, 0xC1, 0, 0, 0xE1, 1, 0xF0, 0, 0x1B, 0xE1, 1, 0xF0, 0)), 0) +
                (0 until 20).flatMap { f ->
                    val pts = (i * 20 + f) * 9000L
                    // The PTS advances 9000 ticks per frame on the 90 kHz clock, a tenth of a
                    // second; frame 0 of segment 1 gets (1 * 20 + 0) * 9000 = 180000, that is 2 s.
                    // The 33-bit value is split across five bytes with marker bits.
                    val pes = listOf(0, 0, 1, 0xE0, 0, 0, 0x80, 0x80, 5, 0x21 or (pts shr 29 and 0x0E).toInt(), (pts shr 22 and 0xFF).toInt(),
                        (pts shr 14 and 0xFE or 1).toInt(), (pts shr 7 and 0xFF).toInt(), (pts shl 1 and 0xFE or 1).toInt()) + frame
                    // Cuts the PES into 184-byte payloads; only the first packet carries the start
                    // flag, and cc keeps counting across the segment's frames.
                    pes.chunked(184).mapIndexed { n, data -> packet(0x101, n == 0, data, cc++) }.flatten()
                }
            // Lists each segment at 2.0 s under the URL that putMedia returns.
            playlist.append("#EXTINF:2.0,\n").append(media.putMedia("$name-$i.ts", ts.map(Int::toByte).toByteArray(), "video/mp2t")).append("\n")
        }
        // Returns the playlist's URL, which the master playlist lists as a variant.
        return media.putMedia("$name.m3u8", playlist.toString().toByteArray(), "application/vnd.apple.mpegurl")
    }

    /**
     * Counts media requests by URI prefix: "e4-720" matches the variant playlist and its segments,
     * "e4-720-" only the segments.
     */
    private fun requested(name: String) = media.requests().count { it["uri"]!!.startsWith("/media/$name") }

    @Test
    fun choosingAResolutionInTheMoreSheetPlaysThatVariant() {
        serve("/media/live.m3u8", live = true)
        // The decoder declares AVC baseline up to 1920x1080, which covers both variants.
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(false)
            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel31 }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc").setCapabilities(caps).build())
        // Copies each input buffer to the output unchanged.
        ShadowMediaCodec.addDecoder("test.avc", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        // The 720p variant asks more than any link gives, so only a choice plays it.
        val variants = listOf(360 to 400_000, 720 to 900_000_000).joinToString("") { (height, bandwidth) ->
            "#EXT-X-STREAM-INF:BANDWIDTH=$bandwidth,RESOLUTION=${height * 16 / 9}x$height,CODECS=\"avc1.42001e\"\n${tsLive("e4-$height")}\n"
        }
        // The master playlist listing both variants replaces the served live.m3u8.
        server.putMedia("/media/live.m3u8", "#EXTM3U\n$variants".toByteArray(), "application/vnd.apple.mpegurl")
        playing(1)
        // Before any choice, neither the 720p playlist nor its segments were requested.
        assertEquals(0, requested("e4-720"))

        // view_wait opens the "More" sheet, a LiveMoreOptionsFragment.
        click(views(viewer!!.window.decorView).single { it.id == R.id.view_wait })
        val sheet = ProductDetailBinding.bind(shown(viewer!!).single { it is LiveMoreOptionsFragment }.requireView())
        // thirdLayout is the quality row.
        click(sheet.thirdLayout)
        var item: View = views(sheet.list).filterIsInstance<TextView>().single { it.text == "720p" }
        // Climbs from the text to its first clickable ancestor, the row that takes the tap.
        while (!item.isClickable) item = item.parent as View
        click(item)
        // The broadcast goes on: the next segments are those of the chosen variant.
        listOf(360, 720).forEach { tsLive("e4-$it", count = 5) }
        // Waits up to 15 seconds for a 720p segment request, which comes only after the playlists
        // are refreshed.
        stepUntil(15_000) { requested("e4-720-") > 0 }
        // The player's current video track is the chosen variant.
        assertEquals("720p", player()!!.videoTrack?.displayName)
        assertTrue(requested("e4-720-") > 0)

        // The real-time mode row sets the player's latency mode.
        click(views(viewer!!.window.decorView).single { it.id == R.id.view_wait })
        // Takes the last sheet, since the earlier one may still be among the shown fragments.
        val again = ProductDetailBinding.bind(shown(viewer!!).filterIsInstance<LiveMoreOptionsFragment>().last().requireView())
        // firstLayout is the real-time mode row.
        click(again.firstLayout)
        item = views(again.list).filterIsInstance<TextView>().single { it.text == viewer!!.getString(R.string.latency_low_title) }
        while (!item.isClickable) item = item.parent as View
        click(item)
        // The low-latency row set the player's latency mode.
        assertEquals(LatencyMode.LOW_LATENCY, player()!!.latencyMode)
    }
}
