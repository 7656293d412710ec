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

/** The in-app live viewer (a link without an external service) opens its pages in its own web view screen (B6, B12, E1). */
class LiveWebViewPipTest : LoungePageTest("lives") {
    private fun page() = shown(viewer!!).filterIsInstance<AlarmHostFragment>().singleOrNull { it.isResumed }

    /** Live 1 signed in, then switched by the host to its in-app link. */
    private fun startInApp() {
        startSignedIn(1) { "/media/live.m3u8" in paths() }
        CalreDex.changeBroadCast(server.url() + "/lives/1")
        stepUntil { page()?.viewerRequestInfo?.isExternal() == false && paths().count { it == "v1/broadcast/1/lounge" } == 2 }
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
}
