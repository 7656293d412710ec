package com.naver.zentemex.player.proxy

import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.player.ExoPlayerAdapter
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.player.createPlaybackMedia
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.utils.wrapInStreamSet
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProxyPlayerTest : PlayerTestBase() {

    /** An HLS stream reaches the engine through the local proxy server, which answers a missing resource as an error. */
    @Test
    fun hlsStreamPlaysThroughTheLocalProxy() {
        val url = Uri.parse(PlayerPlaybackTest.hlsLive("p15"))
        val engine = ExoPlayerAdapter(app)
        val proxy = ProxyPlayer(app, engine)
        val media = Media(mediaStreamSets = MediaStream(url, AudioQuality("a", 128_000)).wrapInStreamSet(), isLive = true)
        proxy.prepare(createPlaybackMedia(media), PlaybackParams(), true)
        runUntil { proxy.state == PlayerApi.PlayerState.PLAYING }

        val proxied = engine.source!!.startStream!!.uri
        // Only host and port change, and p15.m3u8 keeps its path. The origin sees a single
        // playlist request, made through the proxy.
        assertEquals("127.0.0.1" to url.path, proxied.host to proxied.path)
        assertNotEquals(url.port, proxied.port)
        assertEquals(1, requested("p15.m3u8"))
        // A path the upstream does not have is answered with 500, not 404.
        val missing = URL(proxied.buildUpon().path("/media/none.m3u8").build().toString()).openConnection() as HttpURLConnection
        assertEquals(500, missing.responseCode)
        proxy.release()
    }
}
