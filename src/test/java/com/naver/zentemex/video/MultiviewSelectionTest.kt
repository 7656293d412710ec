/*
 * Robolectric tests of multiview live playback built from PlayInfo JSON. PlayerTestBase's local
 * server serves HLS playlists of ADTS audio segments and counts the requests made for each path.
 * The first test checks that choosing another item moves segment fetches to that camera. The
 * second checks the selection frames of ListMultiViewLayout and MultiViewVideoView, and what a tap
 * on the camera already shown does.
 */
package com.naver.zentemex.video

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.naver.zentemex.LiveMediaSource
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.api.live.Live
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.component.multiview.ListMultiViewLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Multiview selection: the picked camera's segments take the place of the default camera's. */
@RunWith(RobolectricTestRunner::class)
class MultiviewSelectionTest : PlayerTestBase() {
    /**
     * Publishes a playlist of the given number of 2-second segments, each stored as "$name-$i.ts",
     * under "$name.m3u8" and returns the URL putMedia gives; a second call with more segments
     * replaces it under the same path with a longer list.
     */
    private fun camera(name: String, segments: Int): String {
        val playlist = StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n")
        for (i in 0 until segments) playlist.append("#EXTINF:2.0,\n").append(server.putMedia("$name-$i.ts", adts(2), "audio/aac")).append("\n")
        return server.putMedia("$name.m3u8", playlist.toString().toByteArray(), "application/vnd.apple.mpegurl")
    }

    @Test
    fun pickedCameraReplacesTheDefaultInLaterSegments() {
        // Each media entry ties a media id to a multiviewTrackInfoId; the track info then maps i1
        // and i2 to the track ids cam1 and cam2.
        fun media(id: String, path: String) = """{"mediaId":"$id","protocol":"HLS","path":"$path","encodingTrack":[{"audioOnly":false,"multiviewTemplateId":"t","multiviewTrackInfoId":"$id"}]}"""
        // cam2 is published before play and referenced by the server URL and path, so the test can
        // check it is not fetched until it is picked.
        camera("mv-cam2", 4)
        val playInfo = Live.playInfoOf("""{"meta":{"liveId":"mv","streamSeq":1,"cdnInfo":{}},"live":{"status":"STARTED"},
            "media":[${media("i1", camera("mv-cam1", 3))},${media("i2", server.url() + "/media/mv-cam2.m3u8")}],
            "multiview":[{"multiviewTemplateId":"t","canvas":{"composingCanvas":{"width":2,"height":1}},"composingFrameInfo":[],
            "multiviewTrackInfo":[{"multiviewTrackInfoId":"i1","trackId":"cam1"},{"multiviewTrackInfoId":"i2","trackId":"cam2"}]}]}""")!!
        val player = obtainPlayer("mv")
        player.playSource(LiveMediaSource(playInfo))
        // The items follow the track ids, in the order of the track info.
        assertEquals(listOf("cam1", "cam2"), player.items.map { it.id })
        // While cam1 plays, nothing of cam2 has been requested.
        assertEquals(0, requested("mv-cam2"))

        player.item = player.items[1]
        // cam1 is extended to four segments after the switch, so a fourth segment exists for both
        // cameras and only the picked one's may be fetched.
        camera("mv-cam1", 4)
        runUntil { requested("mv-cam2-3.ts") > 0 }
        assertEquals(0, requested("mv-cam1-3.ts"))
    }

    /**
     * The list layout over a composed two-camera stream: each dimension change keeps one selection frame, and a tap on
     * the camera already shown closes the list so that the next request opens it again.
     */
    @Test
    fun listLayoutKeepsOneFrameAndReopensAfterATapOnTheShownCamera() {
        val playInfo = Live.playInfoOf("""{"meta":{"liveId":"mvl","streamSeq":1,"cdnInfo":{}},"live":{"status":"STARTED"},
            "media":[{"mediaId":"i1","protocol":"HLS","path":"${camera("mvl", 3)}","encodingTrack":[{"audioOnly":false,"multiviewTemplateId":"t","multiviewTrackInfoId":"i1"}]}],
            "multiview":[{"multiviewTemplateId":"t","canvas":{"composingCanvas":{"width":2,"height":1}},
            "composingFrameInfo":[{"frameId":0,"x":0,"y":0,"width":1,"height":1},{"frameId":1,"x":1,"y":0,"width":1,"height":1}],
            "multiviewTrackInfo":[{"multiviewTrackInfoId":"i1","trackId":"mvl","frameIdAndTrackIdMappingList":["cam1","cam2"]}]}]}""")!!
        // The view is the content of a started activity, so it is attached to a window and
        // receives touches.
        val view = ZenteMexView(app).also { Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it) }
        val glView = MultiViewVideoView(app).also(view::addView)
        val layout = ListMultiViewLayout(app).also(view::addView)
        val player = obtainPlayer("mvl")
        view.bind(player)
        player.playSource(LiveMediaSource(playInfo))
        // The player's listener call, as each change of the media's dimension makes it.
        repeat(2) { layout.onDimensionChanged(player.media!!.mediaDimension) }
        assertEquals(1, layout.childCount)

        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The list sprites are all sprites except the one named "main".
        val list = { glView.glVideoSprites.filter { it.name != "main" } }
        // Enabling PIP opens the list; 400 ms of looper time lets its sprites show.
        view.uiContext.pipEnabled.value = true
        idle()
        assertTrue(list().all { it.shown })
        // Finds the list sprite that shows the same source as the first sprite; its target is a
        // rectangle in fractions of the video view, scaled below by the view's size to get pixels.
        val shown = list().first { it.source == glView.glVideoSprites.first().source }.target
        val t = SystemClock.uptimeMillis()
        // A down and an up at the sprite's centre form one tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, shown.centerX() * glView.width, shown.centerY() * glView.height, 0))
        }
        idle()
        // A tap on the camera already shown hides every list sprite.
        assertTrue(list().none { it.shown })
        // Setting pipEnabled to true again reopens the list, which shows that the tap cleared it.
        view.uiContext.pipEnabled.value = true
        idle()
        assertTrue(list().all { it.shown })
    }
}
