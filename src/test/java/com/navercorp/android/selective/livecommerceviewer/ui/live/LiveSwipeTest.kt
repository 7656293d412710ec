/*
 * Checks the live page's vertical pager of broadcasts and the recommendation drawer after the
 * plugin's start call. Tests turn on swiping with the "swipe" product config, move the ViewPager2
 * or hand it a fake drag, and then find the page now showing through page(id). page(id) accepts
 * only a resumed fragment with a view for that broadcast, so it also shows which page has left.
 * Other tests switch the broadcast from the host or from the drawer. Each result is read from the
 * recorded request paths and from the URL of the player's source.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import resources.R

/** The live page's video pager and recommendations from the plugin's start. */
class LiveSwipeTest : PageStartTest("lives") {
    /** The page on screen, once it shows broadcast [id]. */
    private fun page(id: Long) = shown(viewer!!).filterIsInstance<AlarmHostFragment>().singleOrNull { it.isResumed && it.view != null && it.viewerRequestInfo?.viewerId == id }

    @Test
    fun swipeOpensTheNextBroadcastsPageAndPlaysIt() {
        // Swiping is turned on with the latest-first sort over lives and replays. This makes the
        // page ask the video pager for neighbours.
        server.setProductConfig("swipe", """{"broadcast": {"enabled": true, "sortType": "LATEST", "pagerType": "LIVE_REPLAY"}}""")
        // The test waits for both the pager request and broadcast 1's stream, so the neighbour
        // list is requested before the swipe.
        val viewer = start(1) { "v1/video-pager/1" in paths() && "/media/live.m3u8" in paths() }
        val pager = views(viewer.window.decorView).filterIsInstance<ViewPager2>().single()
        // Two items means broadcast 1 plus the single neighbour the pager returned.
        stepUntil { pager.adapter!!.itemCount == 2 }

        // Moving to item 1 makes the new page fetch and play broadcast 2's replay stream.
        pager.currentItem = 1
        stepUntil { "/media/replay.m3u8" in paths() }
        val page = page(2)!!
        assertEquals(server.url() + "/media/replay.m3u8", page.playerManager.player?.source?.url)
        assertTrue("Replay two" in texts(page.requireView()))

        // And back to the previous one.
        pager.currentItem = 0
        // Going back rebuilds or resumes page 1. The test polls until that page has a player again
        // before reading its source.
        stepUntil { page(1)?.playerManager?.player != null }
        assertEquals(server.url() + "/media/live.m3u8", page(1)!!.playerManager.player?.source?.url)
    }

    /** A drag let go before the next page takes over leaves this page in place, still working: its session's like count shows at once. */
    @Test
    fun aPageDraggedAndLetGoStillShowsTheLikeCountItsSessionSends() {
        server.setProductConfig("swipe", """{"broadcast": {"enabled": true, "sortType": "LATEST", "pagerType": "LIVE_REPLAY"}}""")
        val viewer = start(1) { "v1/broadcast/1/auth/connected" in paths() && "v1/video-pager/1" in paths() }
        val pager = views(viewer.window.decorView).filterIsInstance<ViewPager2>().single()
        val count = viewer.findViewById<TextView>(R.id.text_view_lottie_overlay_title)
        // A like count of "5" shows that the page's session is connected and has delivered its
        // first count before the drag.
        stepUntil { pager.adapter!!.itemCount == 2 && count.text.toString() == "5" }

        pager.beginFakeDrag()
        // The drag moves up by a tenth of the pager height, too short to change pages.
        pager.fakeDragBy(-pager.height / 10f)
        pager.endFakeDrag()
        // The pager is given two seconds to settle back after the release.
        stepUntil(2_000) { false }
        // The count arrives as a session event after the drag. It can only show if the page kept
        // its session alive.
        server.sendSessionEvent(1, "likeCount", "42")
        stepUntil(3_000) { count.text.toString() == "42" }
        assertEquals("42", count.text.toString())
    }

    @Test
    fun aLinkThatBlocksSwipingAsksForNoOtherBroadcasts() {
        server.setProductConfig("swipe", """{"broadcast": {"enabled": true, "sortType": "LATEST", "pagerType": "LIVE_REPLAY"}}""")
        // The link's swipe=false overrides the config that turns swiping on.
        val viewer = start(1, "?swipe=false") { "/media/live.m3u8" in paths() }
        // The page runs for a second, so a late pager request would still be recorded.
        stepUntil(1_000) { false }

        assertFalse(paths().any { it!!.startsWith("v1/video-pager") })
        // The adapter holds only the opened broadcast.
        assertEquals(1, views(viewer.window.decorView).filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
    }

    @Test
    fun theGroupsNextBroadcastOnAirTakesThePagesPlace() {
        // Broadcast 2, the next one in broadcast 1's group, is on air. The page moves there
        // without any swipe.
        server.setStatus(2, "ONAIR")
        start(1) { page(2) != null }
        stepUntil { "Replay two" in texts(page(2)!!.requireView()) }

        assertTrue("Replay two" in texts(page(2)!!.requireView()))
        // The page for broadcast 2 is opened as a live, even though its seeded texts are those of
        // a replay.
        assertTrue(page(2)!!.viewerRequestInfo!!.isLive)
        assertEquals(null, page(1))
    }

    @Test
    fun theHostsChangeOfBroadcastOpensItsPage() {
        start(1) { "/media/live.m3u8" in paths() }
        // The host passes a replay link for broadcast 2. The test waits for its stream to be
        // requested.
        CalreDex.changeBroadCast(server.url() + "/externals/calredex/replays/2")
        stepUntil { "/media/replay.m3u8" in paths() }

        assertEquals(server.url() + "/media/replay.m3u8", page(2)!!.playerManager.player?.source?.url)
        assertEquals(null, page(1))
    }

    @Test
    fun theDrawerListsTheRecommendationsTheApiGivesOnceOpenedAndItsShortClipOpens() {
        val viewer = start(1) { "/media/live.m3u8" in paths() }
        val drawer = views(viewer.window.decorView).filterIsInstance<DrawerLayout>().single()
        // The drawer's contents are not fetched before it opens.
        assertFalse("v1/broadcast/1/contents" in paths())

        // false opens the drawer without animating, so its list can be read without stepping
        // through frames.
        drawer.openDrawer(GravityCompat.END, false)
        val list = views(drawer.getChildAt(1)).filterIsInstance<RecyclerView>().first()
        stepUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The rows the user sees while scrolling the list down to its end.
        val shown = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); stepUntil(200) { false }; texts(drawer.getChildAt(1)) }
        for (text in listOf("More lives", "Replay two", "Picked items", "Green bowl", "Clip ten")) assertTrue("$text in $shown", text in shown)
        // Scrolling through the drawer reused the first fetch and asked for the contents only
        // once.
        assertEquals(1, paths().count { it == "v1/broadcast/1/contents" })

        // Tapping the short clip's row opens the clip.
        views(drawer.getChildAt(1)).last { it.hasOnClickListeners() && "Clip ten" in texts(it) }.performClick()
        stepUntil { page(10) != null }
        // The page opened for id 10 is a short clip, not a broadcast.
        assertTrue(page(10)!!.viewerRequestInfo!!.isJalvoVan)
    }
}
