package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungePageTest
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R

/** The in-app viewer (a link without an external service) opens its pages in its own web view screen: live (B6, B12, E1), replay (C5), short clip (D1). */
class LiveWebViewPipTest : LoungePageTest("lives") {
    private fun page() = shown(viewer!!).filterIsInstance<AlarmHostFragment>().singleOrNull { it.isResumed }

    /** Live 1 signed in, then switched by the host to its in-app link, or to the in-app [link] of another page. */
    private fun startInApp(link: String = "/lives/1") {
        startSignedIn(1) { "/media/live.m3u8" in paths() }
        val lounges = paths().count { it!!.endsWith("/lounge") }
        CalreDex.changeBroadCast(server.url() + link)
        stepUntil { page()?.viewerRequestInfo?.isExternal() == false && paths().count { it!!.endsWith("/lounge") } > lounges }
    }

    /** The URL the web view screen was started with, if it was. */
    private fun webScreen() = generateSequence { shadowOf(viewer).nextStartedActivity }
        .firstOrNull { it.component?.className == CommonWebViewActivity::class.java.name }?.getStringExtra("com.navercorp.android.selective.live.url")

    @Test
    fun loungeJoinOpensInTheWebViewScreenAndThePageKeepsItsPlayer() {
        startInApp()
        tapBannerThen("Join")

        assertEquals(server.url() + "/lounge/77/join", webScreen())
        assertNull(webPage())
        assertEquals(server.url() + "/media/live.m3u8", page()!!.playerManager.player?.source?.url)
    }

    @Test
    fun profileOfAChannelWithoutALinkOpensNothing() {
        startInApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page()!!.requireView().findViewById<View>(R.id.image_view_first_lottie_overlay).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(webScreen())
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun inAppReplaysLoungeOpensNothingOnCloseAndItsHomeInTheWebViewScreen() {
        startInApp("/replays/2")
        tapBannerThen("Close")
        assertNull(webScreen())

        tapBannerThen("Look around")
        assertEquals(server.url() + "/lounge/77", webScreen())
        assertNull(webPage())
    }

    @Test
    fun inAppShortClipsLoungeJoinOpensInTheWebViewScreen() {
        startInApp("/shortclips/10")
        tapBannerThen("Join")

        assertEquals(server.url() + "/lounge/77/join", webScreen())
        assertNull(webPage())
    }
}
