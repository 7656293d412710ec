/*
 * Checks the live page's header and overlay widgets after PageStartTest's start. It taps views by
 * id in the shown fragments and reads the results from view visibility, started activities, the
 * URLs loaded into web views, isFinishing and picture-in-picture mode. Server flags set before
 * start, such as landscape, time machine, product configs and session events, choose which widgets
 * appear. Tests that need real playback call serve before playing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.garnotra.ec.live.naver.CalreDexSessionConfigs
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import resources.R

/** The live page's overlay widgets and header actions from the plugin's start. */
class LiveHeaderTest : PlayingPageTest("lives") {
    /**
     * Reads viewer on each use; throws if start has not run.
     */
    private val page get() = viewer!!

    /** A tap after the views' click throttle window (the clock under test starts near zero). */
    private fun tap(id: Int) = shown(page).mapNotNull { it.view?.findViewById<View>(id) }.last().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The last loaded URL of every WebView in every shown fragment, as a set, so two views with
     * one URL count once.
     */
    private fun loaded() = shown(page).flatMap { views(it.view) }.filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.toSet()

    @Test
    fun extrasShowTheNoticeBannerWatermarkAndEventBannerThatClosesWithoutOpening() {
        start(1) { "v3/event-banner" in paths() && "v3/broadcast/1/extras" in paths() }
        val banner = page.findViewById<View>(R.id.nx_card_image)
        waitFor { banner.visibility == View.VISIBLE && "Free shipping today" in texts(page.window.decorView) }

        assertTrue("Free shipping today" in texts(page.window.decorView))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.nx_badge_icon).visibility)
        // Shown fragments before the close; an equal count after it proves the close opened
        // nothing.
        val opened = shown(page).size
        tap(R.id.iv_event_banner_close)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(opened, shown(page).size)
    }

    @Test
    fun headerShowsTheTitleSharesTheHostsLinkAndCloses() {
        start(1) { "/media/live.m3u8" in paths() }
        assertEquals("Live one", page.findViewById<TextView>(R.id.label_view).text.toString())
        // The session configs hold the broadcast in view.
        assertEquals(1L, CalreDexSessionConfigs.currentBroadcastId)
        // Not a landscape broadcast and not opened from a short clip: no rotation or back button.
        assertTrue(listOf(R.id.view_what, R.id.view_mare).none { page.findViewById<View>(it).visibility == View.VISIBLE })

        tap(R.id.view_wait)
        tap(R.id.detail_fourth_layout)
        // Waits until an activity start is recorded; nextStartedActivity then removes it from the
        // shadow's queue.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        // The started activity wraps the share intent in EXTRA_INTENT, which carries the text.
        val share = shadowOf(page).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://shop.example/m/apps/navershoppinglive/naver_lives_Player.html?broadcastId=1&playMode=live", share.getStringExtra(Intent.EXTRA_TEXT))

        // Checked before the close, so that isFinishing afterwards comes from the tap alone.
        assertFalse(page.isFinishing)
        tap(R.id.view_via)
        assertTrue(page.isFinishing)
    }

    @Test
    fun eventBannerTapOpensTheBroadcastsPromotionsPage() {
        start(1) { "v3/event-banner" in paths() }
        val banner = page.findViewById<View>(R.id.nx_card_image)
        waitFor { banner.visibility == View.VISIBLE }

        tap(R.id.nx_card_image)
        waitFor { loaded().isNotEmpty() }
        // Exactly one URL has been loaded, and it is the broadcast's promotions page.
        assertEquals(setOf(server.url() + "/lives/1/promotions"), loaded())
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun endedLivesReplayLinkOpensItsReplay() {
        // On the test server broadcast 2 has ended, so its page shows the replay link.
        start(2) { "v1/broadcast/2" in paths() }
        val replay = page.findViewById<TextView>(R.id.product_third_text)
        waitFor { replay.visibility == View.VISIBLE }

        tap(R.id.product_third_text)
        waitFor { loaded().isNotEmpty() }
        assertEquals(setOf(server.url() + "/replays/2"), loaded())
    }

    /** A landscape broadcast's rotation button swaps the header for the landscape one, which keeps the title, and back. */
    @Test
    fun rotationSwapsToTheLandscapeHeaderAndBack() {
        server.setLandscape(1, true)
        start(1) { "/media/live.m3u8" in paths() }
        // The title label's parent is the portrait header that the landscape header replaces.
        val portrait = page.findViewById<TextView>(R.id.label_view).parent as View

        tap(R.id.view_what)
        assertEquals("Live one", page.findViewById<TextView>(R.id.imageLabel).text.toString())
        assertEquals(View.GONE, portrait.visibility)
        // imageFifth, in the landscape header, returns to portrait.
        tap(R.id.imageFifth)
        assertEquals(View.VISIBLE, portrait.visibility)
    }

    /** The nudge follows the replay's rule: it shows on the page while the controls are hidden, in portrait and with no chat input, and a tap hides it. */
    @Test
    fun nudgeShowsWithoutControlsChatInputOrLandscapeAndATapHidesIt() {
        serve("/media/live.m3u8", live = true)
        // The right content layer is enabled and the broadcast is landscape, so both the nudge and
        // the rotation button are there.
        server.setProductConfig("contentLayer", """{"right": {"isEnabled": true}}""")
        server.setLandscape(1, true)
        playing(1)
        val nudge = page.findViewById<View>(R.id.nx_animation)
        val playerView = views(host().requireView()).filterIsInstance<ZenteMexView>().single()
        // Playback starts with the controls hidden, so the nudge shows at once.
        assertEquals(View.VISIBLE, nudge.visibility)

        // The first touch shows the controls and hides the nudge. The second hides the controls,
        // and the nudge comes back only after some steps.
        touch(playerView)
        assertEquals(View.GONE, nudge.visibility)
        touch(playerView)
        stepUntil { nudge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, nudge.visibility)
        val chat = ViewModelProvider(host())[CalreDexViewerLiveChatViewModel::class.java]
        chat.setStartWriteChat(true)
        // Opening the chat input hides the nudge without any looper steps.
        assertEquals(View.GONE, nudge.visibility)
        chat.setStartWriteChat(false)
        // Rotating to landscape hides it; rotating back shows it again.
        tap(R.id.view_what)
        assertEquals(View.GONE, nudge.visibility)
        tap(R.id.imageFifth)
        assertEquals(View.VISIBLE, nudge.visibility)

        tap(R.id.nx_animation)
        assertEquals(View.GONE, nudge.visibility)
    }

    /** A time-machine live played behind its live edge offers "watch real time", whose tap takes the player back to the edge. */
    @Test
    fun watchRealTimeShowsBehindTheLiveEdgeAndItsTapReturnsThere() {
        serve("/media/live.m3u8", live = true)
        server.setTimeMachine(1, true)
        playing(1)
        val realTime = page.findViewById<View>(R.id.nx_title_divider)
        val player = player()!!
        // It starts at the live edge, so the button first settles hidden.
        stepUntil { realTime.visibility == View.GONE }
        assertEquals(View.GONE, realTime.visibility)

        // As the live's seek bar does, dragged back.
        player.seekTo(0)
        stepUntil { realTime.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, realTime.visibility)
        tap(R.id.nx_title_divider)
        stepUntil { realTime.visibility == View.GONE }
        // A time shift of 0 means the player is back at the live edge.
        assertEquals(View.GONE to 0L, realTime.visibility to player.timeShift)
    }

    /** A real-time status that the live session sends slides its message in over the page. */
    @Test
    fun realTimeStatusSentOnTheSessionShowsItsMessage() {
        // Waits for the session's connect request, so the event sent below has a connected session
        // to reach.
        start(1) { "v1/broadcast/1/auth/connected" in paths() }
        // Frames wait for the clock: else they move it on through the whole slide, in and out, within one idle of the looper.
        ShadowChoreographer.setPaused(true)
        server.sendSessionEvent(1, "realTimeStatus", """{"message": "120 watching now", "messageType": "VIEW_COUNT"}""")
        val status = page.findViewById<TextView>(R.id.nx_subtitle_text)
        waitFor { status.isShown && status.text.toString() == "120 watching now" }

        assertTrue(status.isShown)
        assertEquals("120 watching now", status.text.toString())
    }

    @Test
    fun fromAShortClipTheBackButtonClosesTheLive() {
        // The link is encoded so it stays a single query value; its presence shows the back
        // button.
        start(1, "?jalvoVanUrl=" + Uri.encode(server.url() + "/clips/5")) { "/media/live.m3u8" in paths() }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.view_mare).visibility)

        tap(R.id.view_mare)
        assertTrue(page.isFinishing)
    }

    @Test
    fun pipButtonTakesThePlayingLiveIntoPip() {
        serve("/media/live.m3u8", live = true)
        server.setProductConfig("pip", """{"isEnabled": true}""")
        // Without this system feature the activity cannot enter picture-in-picture.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        playing(1)

        // The 1 s idle gets past the click throttle, and stepUntil then runs the mode change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.view_odd).performClick()
        stepUntil { page.isInPictureInPictureMode }
        assertTrue(page.isInPictureInPictureMode)
    }
}
