/*
 * Serves HLS playlists for two cameras from the test server and plays a live source whose
 * multiview info maps two media ids to tracks cam1 and cam2. The player lists the cameras as items
 * and loads only the default camera. After cam2 is picked, later segments come from cam2 and not
 * from cam1.
 */
package com.naver.zentemex.video

import com.naver.zentemex.LiveMediaSource
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.api.live.Live
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Multiview selection: the picked camera's segments take the place of the default camera's. */
@RunWith(RobolectricTestRunner::class)
class MultiviewSelectionTest : PlayerTestBase() {
    /**
     * Puts segments of 2 s ADTS audio and a playlist listing them on the server, and returns the
     * playlist's URL. For example, segments = 3 gives name-0.ts to name-2.ts. The playlist has no
     * end tag, so HLS treats it as live and reloads it.
     */
    private fun camera(name: String, segments: Int): String {
        val playlist = StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n")
        for (i in 0 until segments) playlist.append("#EXTINF:2.0,\n").append(server.putMedia("$name-$i.ts", adts(2), "audio/aac")).append("\n")
        return server.putMedia("$name.m3u8", playlist.toString().toByteArray(), "application/vnd.apple.mpegurl")
    }

    @Test
    fun pickedCameraReplacesTheDefaultInLaterSegments() {
        fun media(id: String, path: String) = """{"mediaId":"$id","protocol":"HLS","path":"$path","encodingTrack":[{"audioOnly":false,"multiviewTemplateId":"t","multiviewTrackInfoId":"$id"}]}"""
        // cam2's playlist is put on the server first, since its media entry names its path
        // directly.
        camera("mv-cam2", 4)
        val playInfo = Live.playInfoOf("""{"meta":{"liveId":"mv","streamSeq":1,"cdnInfo":{}},"live":{"status":"STARTED"},
            "media":[${media("i1", camera("mv-cam1", 3))},${media("i2", server.url() + "/media/mv-cam2.m3u8")}],
            "multiview":[{"multiviewTemplateId":"t","canvas":{"composingCanvas":{"width":2,"height":1}},"composingFrameInfo":[],
            "multiviewTrackInfo":[{"multiviewTrackInfoId":"i1","trackId":"cam1"},{"multiviewTrackInfoId":"i2","trackId":"cam2"}]}]}""")!!
        val player = obtainPlayer("mv")
        player.playSource(LiveMediaSource(playInfo))
        assertEquals(listOf("cam1", "cam2"), player.items.map { it.id })
        // At the start only the default camera, cam1, is loaded.
        assertEquals(0, requested("mv-cam2"))

        player.item = player.items[1]
        // cam1 gains a fourth segment. A player still reading cam1 would fetch mv-cam1-3.ts, so
        // zero requests for it shows that the switch took place.
        camera("mv-cam1", 4)
        runUntil { requested("mv-cam2-3.ts") > 0 }
        assertEquals(0, requested("mv-cam1-3.ts"))
    }
}
