/*
 * Parses viewer URLs into CalreDexViewerRequestInfo and checks what each kind of path yields.
 * Live, replay, short-clip and external paths each give their viewer type and ids, and the query
 * flags are read. A URL that cannot be parsed or does not belong to the viewer yields no
 * broadcast, an id of 0 and no tr.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.garnotra.ec.live.naver.NaverLiveLauncher
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A broadcast URL, as CalreDex.start and the launcher hand it on, parsed into the viewer's request. */
@RunWith(RobolectricTestRunner::class)
class CalreDexViewerRequestInfoTest {

    @Test
    fun liveReplayAndShortClipUrlsNameTheirViewerAndId() {
        // The query carries tr, noti and swipe.
        val live = CalreDexViewerRequestInfo("https://viewer.example/lives/77?tr=lim&noti=true&swipe=false")
        assertEquals(BroadcastType.LIVE, live.viewerType)
        assertTrue(live.isLive)
        assertEquals(77L, live.liveId)
        assertEquals(TriState.TRUE, live.notification)
        // swipe=false means swiping is blocked.
        assertTrue(live.isSwipeBlocked())
        // Consuming the noti query turns notification from TRUE to EMPTY.
        live.consumeNotificationQuery("noti")
        assertEquals(TriState.EMPTY, live.notification)
        assertEquals("lim", live.tr)

        val replay = CalreDexViewerRequestInfo("https://viewer.example/replays/88")
        assertTrue(replay.isReplay && replay.isVod && !replay.isLive)
        assertEquals(88L, replay.broadcastId)
        // withLiveId swaps the path's id, 88 becoming 5, and keeps the replays path.
        assertEquals("https://viewer.example/replays/5", replay.withLiveId(5))

        // For a short clip, the path id 99 becomes jalvoVanId and the query's jalvoVanId=3 becomes
        // paramJalvoVanId. broadcastId stays 0 and liveId stays null.
        val clip = CalreDexViewerRequestInfo("https://viewer.example/shortclips/99?jalvoVanId=3")
        assertEquals(BroadcastType.SHORT_CLIP, clip.viewerType)
        assertEquals(99L, clip.jalvoVanId)
        assertEquals(0L, clip.broadcastId)
        assertNull(clip.liveId)
        assertEquals(3L, clip.paramJalvoVanId)
    }

    @Test
    fun externalUrlCarriesItsServiceAndUserParams() {
        // The service id sits between externals and lives. esuk, esun and disabledFeatures come
        // from the query.
        val url = "https://viewer.example/externals/shop1/lives/12?esuk=k1&esun=n1&disabledFeatures=contentLayer"
        val info = CalreDexViewerRequestInfo(url)
        assertTrue(info.isExternal())
        assertEquals("shop1", info.externalServiceId)
        // The launcher's extractExternalId reads the same service id from the raw URL.
        assertEquals("shop1", NaverLiveLauncher.extractExternalId(url))
        assertEquals(12L, info.liveId)
        assertEquals("k1", info.getExternalUserEsuk())
        // contentLayer in disabledFeatures turns off FEATURE_CONTENT_LAYER_RIGHT.
        assertTrue(info.isDisabledFeature(ViewerFeature.FEATURE_CONTENT_LAYER_RIGHT))
        assertFalse(CalreDexViewerRequestInfo("https://viewer.example/lives/12").isExternal())
    }

    @Test
    fun emptySwipeParamGivesTheDefaultPagerRequest() {
        val info = CalreDexViewerRequestInfo("https://viewer.example/lives/77?swipe=")
        // An empty swipe value still gives a pager request for the URL's id, 77.
        assertEquals(77L, CalreDexViewerPagerRequestInfo.makePagerRequestInfo(info).id)
    }

    @Test
    fun malformedUrlOpensNoBroadcast() {
        // A non-numeric id gives a null liveId.
        assertNull(CalreDexViewerRequestInfo("https://viewer.example/lives/abc").liveId)
        // A path outside the known kinds, a non-web scheme and an empty string all parse to no
        // broadcast.
        for (url in listOf("https://viewer.example/other/5", "mailto:x@y", "")) {
            val info = CalreDexViewerRequestInfo(url)
            assertFalse(url, info.isLive || info.isReplay || info.isJalvoVan)
            assertEquals(url, 0L, info.viewerId)
            assertNull(url, info.tr)
        }
    }
}
