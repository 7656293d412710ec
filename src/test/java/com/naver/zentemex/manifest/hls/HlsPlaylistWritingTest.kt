/*
 * Checks the exact HLS text built from in-memory playlist descriptions. An HlsManifestLoader built
 * over a ManifestResource serves master or media playlist bytes by name. MasterPlaylistWriter
 * renders video variants and audio renditions against a base URL. Every check compares whole
 * strings or exact substrings, so tag order, attribute order, six-decimal durations and summed
 * bandwidths are all fixed by the expected text.
 */
package com.naver.zentemex.manifest.hls

import com.naver.zentemex.HdrType
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.HlsManifestLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HlsPlaylistWritingTest {

    /**
     * Builds one master named "master" holding one video media playlist "v1", whose segment
     * template gives three segments numbered from 1 with durations 4.0, 4.0 and 2.5 seconds; each
     * test makes its own loader.
     */
    private fun loader() = HlsManifestLoader(
        ManifestResource(
            hlsManifestParams = listOf(
                MasterPlaylist(
                    masterUri = "master",
                    version = 3,
                    mediaPlaylists = linkedMapOf(
                        "v1" to HlsMediaParam(
                            fileName = "v1",
                            track = VideoTrack(id = "v1", bitrate = 1_000_000, width = 640, height = 360),
                            streamType = MediaType.VIDEO,
                            version = 3,
                            segmentTemplate = SegmentTemplate("seg_%03d.ts", listOf(4.0, 4.0, 2.5), 1)
                        )
                    )
                )
            )
        )
    )

    /** A template-built VOD (as PlayInfo gives it) served as master and media playlists. */
    @Test
    fun masterAndMediaPlaylistsFromTemplate() {
        val loader = loader()
        // The master has a single variant line: bandwidth is the track's 1,000,000 bitrate,
        // resolution is 640x360, VIDEO-RANGE is SDR although no HDR type is given, and the variant
        // URI is the bare file name "v1".
        assertEquals(
            "#EXTM3U\n#EXT-X-VERSION:3\n\n" +
                "#EXT-X-STREAM-INF:AVERAGE-BANDWIDTH=1000000,BANDWIDTH=1000000,RESOLUTION=640x360,VIDEO-RANGE=SDR\nv1\n",
            String(loader.load("master")!!)
        )
        // "seg_%03d.ts" with start number 1 gives seg_001.ts to seg_003.ts, each duration is
        // printed with six decimals, and the target duration 4 equals the longest segment, 4.0.
        val media = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXT-X-PLAYLIST-TYPE:VOD\n" +
            "#EXTINF:4.000000,\nseg_001.ts\n#EXTINF:4.000000,\nseg_002.ts\n#EXTINF:2.500000,\nseg_003.ts\n" +
            "#EXT-X-ENDLIST\n"
        // The media playlist is looked up by its map key "v1", the same string that the master
        // lists as the variant URI.
        assertEquals(media, String(loader.load("v1")!!))
        // a second request (another data source factory, a reload) gives the same playlist
        assertEquals(media, String(loader.load("v1")!!))
        // A name that matches neither the master nor any media playlist yields null, not an empty
        // playlist.
        assertNull(loader.load("other"))
    }

    @Test
    fun audioGroupsAreJoinedToEveryVideoVariant() {
        // Local helper for a 128 kbps stereo audio rendition in the given group, whose file name
        // and track id come from the language.
        fun audio(lang: String, group: String) = HlsMediaPlaylist(
            HlsMediaParam(
                fileName = "a_$lang.m3u8", groupId = group, streamType = MediaType.AUDIO,
                track = AudioQuality(id = lang, bitrate = 128_000, channelCount = 2, language = lang)
            )
        )
        val video = HlsMediaPlaylist(
            HlsMediaParam("v.m3u8", VideoTrack("v", 2_000_000, 1280, 720), streamType = MediaType.VIDEO)
        )
        // The expected text marks only the "en" rendition DEFAULT=YES, the language passed as
        // extraTag; the version written here is 6.
        val text = String(
            MasterPlaylistWriter("m", extraTag = "en").write(listOf(video, audio("ko", "aud"), audio("en", "aud")), "http://h/")!!
        )
        assertEquals(
            "#EXTM3U\n#EXT-X-VERSION:6\n\n" +
                "#EXT-X-MEDIA:TYPE=AUDIO,URI=\"http://h/a_ko.m3u8\",GROUP-ID=\"aud\",LANGUAGE=\"ko\",AUTOSELECT=YES,CHANNELS=\"2\"\n" +
                "#EXT-X-MEDIA:TYPE=AUDIO,URI=\"http://h/a_en.m3u8\",GROUP-ID=\"aud\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,CHANNELS=\"2\"\n" +
                "\n#EXT-X-STREAM-INF:AVERAGE-BANDWIDTH=2128000,BANDWIDTH=2128000,RESOLUTION=1280x720,VIDEO-RANGE=SDR,AUDIO=\"aud\"\n" +
                "http://h/v.m3u8\n",
            text
        )
    }

    @Test
    fun variantAndAudioGroupCodecsAreJoinedInCodecs() {
        val audio = HlsMediaPlaylist(
            HlsMediaParam("a.m3u8", AudioQuality("a", 128_000, channelCount = 2, codecs = "mp4a.40.2"), groupId = "aud", streamType = MediaType.AUDIO)
        )
        val video = HlsMediaPlaylist(
            HlsMediaParam("v.m3u8", VideoTrack("v", 2_000_000, 1280, 720, codecs = "avc1.64001f", hdrType = HdrType.NONE), streamType = MediaType.VIDEO)
        )
        val text = String(MasterPlaylistWriter("m").write(listOf(video, audio), "http://h/")!!)
        // CODECS holds the video codec followed by the audio group's codec, comma-joined, and sits
        // between BANDWIDTH and RESOLUTION.
        assertTrue(text, text.contains("#EXT-X-STREAM-INF:AVERAGE-BANDWIDTH=2128000,BANDWIDTH=2128000,CODECS=\"avc1.64001f,mp4a.40.2\",RESOLUTION"))
    }
}
