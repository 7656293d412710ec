/*
 * Checks the viewer opened from an in-app link, without an external service, where lounge banners
 * and sign-in prompts open a separate web view screen instead of a web page inside the viewer.
 * startInApp starts live 1 and has the host switch to an in-app link. It waits until the page is
 * not external and has sent a new lounge request. The tests then tap banner buttons and read the
 * intent that the viewer started. They build CommonWebViewActivity from that intent to follow the
 * screen's own back behaviour.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungePageTest
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebViewActivity
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon.CouponListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R

/** The in-app viewer (a link without an external service) opens its pages in its own web view screen: live, replay, short clip. */
class LiveWebViewPipTest : LoungePageTest("lives") {
    /**
     * The current page is the single resumed page fragment. Null means none is resumed, or more
     * than one is.
     */
    private fun page() = shown(viewer!!).filterIsInstance<AlarmHostFragment>().singleOrNull { it.isResumed }

    /** Live 1 signed in (or out), then switched by the host to its in-app link, or to the in-app [link] of another page. */
    private fun startInApp(link: String = "/lives/1", signedIn: Boolean = true) {
        if (signedIn) startSignedIn(1) { "/media/live.m3u8" in paths() } else start(1) { "/media/live.m3u8" in paths() }
        // The lounge requests are counted before the switch, so the wait below sees the lounge
        // request from the new link and not one from the start.
        val lounges = paths().count { it!!.endsWith("/lounge") }
        CalreDex.changeBroadCast(server.url() + link)
        // isExternal() returning false only counts once the page has been rebuilt from the in-app
        // link.
        stepUntil { page()?.viewerRequestInfo?.isExternal() == false && paths().count { it!!.endsWith("/lounge") } > lounges }
    }

    /** The intent the web view screen was started with, if it was. */
    private fun webScreenIntent() = generateSequence { shadowOf(viewer).nextStartedActivity }
        .firstOrNull { it.component?.className == CommonWebViewActivity::class.java.name }

    /** The URL the web view screen was started with, if it was. */
    private fun webScreen() = webScreenIntent()?.getStringExtra("com.navercorp.android.selective.live.url")

    /** The web view screen, run from the intent the page sent, loads the page; its back on that first page brings the viewer back to the front and closes. */
    @Test
    fun loungeJoinOpensInTheWebViewScreenAndThePageKeepsItsPlayer() {
        startInApp()
        // The banner's Join button is tapped on the live page.
        tapBannerThen("Join")

        val intent = webScreenIntent()!!
        assertEquals(server.url() + "/lounge/77/join", intent.getStringExtra("com.navercorp.android.selective.live.url"))
        // No web page opened inside the viewer, and the page still plays its live stream.
        assertNull(webPage())
        assertEquals(server.url() + "/media/live.m3u8", page()!!.playerManager.player?.source?.url)

        // The web view screen is run from the very intent the page sent.
        val screen = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup()
        val web = screen.get().findViewById<CommonWebView>(R.id.web_view)
        assertEquals(server.url() + "/lounge/77/join", shadowOf(web.currentWebView).lastLoadedUrl)
        // Back on the first page the screen has loaded brings the viewer activity forward, using
        // the reorder-to-front flag, and finishes the screen.
        screen.get().onBackPressed()
        val front = shadowOf(screen.get()).nextStartedActivity
        // ANDing with the flag keeps only that bit. The check therefore passes whatever other
        // flags the intent carries.
        assertEquals(viewer!!.javaClass.name to Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, front.component?.className to (front.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        assertTrue(screen.get().isFinishing)
        screen.close()
    }

    /** Signed out, the coupon icon opens the join page in the web view screen instead of the coupons. */
    @Test
    fun signedOutCouponTapOpensTheJoinPage() {
        startInApp(signedIn = false)
        // The coupon icon is found by its content description, which is formatted with a count of
        // 2, the seeded number of coupons. The last shown match wins.
        val icon = { views(page()!!.requireView()).lastOrNull { it.isShown && it.contentDescription == viewer!!.getString(R.string.shopping_live_viewer_live_l_couponcnt, 2) } }
        stepUntil { icon() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        icon()!!.performClick()
        var url: String? = null
        // The URL is captured inside the poll because webScreen consumes the intent it finds.
        stepUntil { webScreen()?.also { url = it } != null }

        assertEquals(server.url() + "/join", url)
        assertTrue(shown(viewer!!).none { it is CouponListFragment })
    }

    @Test
    fun profileOfAChannelWithoutALinkOpensNothing() {
        startInApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The profile image is tapped on a channel that has no link.
        page()!!.requireView().findViewById<View>(R.id.image_view_first_lottie_overlay).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(webScreen())
        // The tap started no screen and showed no toast.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun inAppReplaysLoungeOpensNothingOnCloseAndItsHomeInTheWebViewScreen() {
        startInApp("/replays/2")
        // The replay's Close banner button opens nothing.
        tapBannerThen("Close")
        assertNull(webScreen())

        tapBannerThen("Look around")
        // Look around opens the lounge home, not its join page.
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

    /** The drawer's coming live shows the day it starts, under its year; a live already on air shows no day. */
    @Test
    fun theDrawersComingLiveShowsTheDayItStarts() {
        val viewer = start(1) { "/media/live.m3u8" in paths() }
        val drawer = views(viewer.window.decorView).filterIsInstance<DrawerLayout>().single()
        // The drawer opens without animation, as in the swipe tests.
        drawer.openDrawer(GravityCompat.END, false)
        // The user scrolls the list down to the coming live.
        val list = views(drawer.getChildAt(1)).filterIsInstance<RecyclerView>().first()
        // Each poll scrolls to the last item the adapter has, so rows added later are reached too.
        // It stops once the coming live's title shows.
        stepUntil { list.adapter?.itemCount?.let { if (it > 0) list.scrollToPosition(it - 1) }; "Live three" in texts(drawer.getChildAt(1)) }

        // Only visible day fields count, so the live already on air, whose field is hidden, adds
        // nothing.
        val days = views(drawer.getChildAt(1)).filter { it.id == R.id.text_view_contents_delivery_info3 && it.visibility == View.VISIBLE }
        assertEquals(listOf("2026\n12.20"), days.map { (it as TextView).text.toString() })
    }
}
