package com.navercorp.android.selective.livecommerceviewer.ui.replay

import android.app.Instrumentation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.resources.ResourceIds
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.live.PlayingPageTest
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.CalreDexLikeLottieView
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.ReplayMoreFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayViewModel2
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlaybackSpeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import resources.R

/** The replay page's own actions from the plugin's start: heads-up, promotion, highlights (C5), alarm (C4), header (C2), recommendation drawer (B19), the page going. */
class ReplayActionsTest : PlayingPageTest("replays") {
    private fun open() = start(2) { "v1/broadcast/2/events/view" in paths() && "/media/replay.m3u8" in paths() }

    private inline fun <reified T : ViewModel> model() = ViewModelProvider(host())[T::class.java]

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(paths().toString(), done())
    }

    /** Taps the view (or its nearest clickable parent) that shows or is described by [text]. */
    private fun tap(root: View, text: String) {
        var view: View = root.findViewsWithText(text)
        while (!view.isClickable) view = view.parent as View
        click(view)
    }

    private val exactly = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)

    private fun View.findViewsWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()

    @Test
    fun highlightsShowTheSeededIndicesAndATapSeeksToItsTime() {
        serve("/media/replay.m3u8", live = false)
        open()
        val highlights = model<ReplayViewModel2>()
        val items = highlights.getHighlightItems().also { it.observeForever {} }
        highlights.toggleIndexVisible()
        await { items.value?.size == 2 && (host().playerManager.player?.duration ?: 0) > 0 }
        // The overlay's list adapter shows each index; a tap on the second picks its time, which the page seeks to.
        val adapter = BindingItemAdapter(highlights.createDiffCallback()).apply { submitList(items.value) }
        val rows = (0..1).map { i -> adapter.createViewHolder(FrameLayout(viewer!!), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView }
        assertEquals(listOf("Intro", "Sale"), rows.map { texts(it).first() })

        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2000L, highlights.selectedTimestamp.value)
        assertTrue(host().playerManager.player!!.currentPosition in 2000L..2999L)
        highlights.toggleIndexVisible()
        assertEquals(null, highlights.selectedTimestamp.value)
    }

    @Test
    fun theNudgeOpensTheRecommendationDrawerWhichStopsTheSwipesUntilItCloses() {
        server.setProductConfig("contentLayer", """{"right": {"isEnabled": true}}""")
        server.setProductConfig("swipe", """{"broadcast": {"enabled": true, "sortType": "LATEST", "pagerType": "LIVE_REPLAY"}}""")
        val viewer = open()
        val drawer = views(viewer.window.decorView).filterIsInstance<DrawerLayout>().single()
        val pager = drawer.getChildAt(0) as ViewPager2
        val nudge = host().requireView().findViewById<View>(ResourceIds.Id.liveLottieView)
        stepUntil { nudge.visibility == View.VISIBLE && pager.isUserInputEnabled }

        click(nudge)
        // The drawer slides in as the screen draws.
        val screen = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        stepUntil { viewer.window.decorView.draw(screen); "Green bowl" in texts(drawer.getChildAt(1)) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        assertFalse(pager.isUserInputEnabled)
        assertEquals(View.INVISIBLE, nudge.visibility)

        drawer.closeDrawer(GravityCompat.END, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pager.isUserInputEnabled)
        assertEquals(View.VISIBLE, nudge.visibility)
    }

    @Test
    fun pipWithoutPipLeavesThePageAndCloseFinishesTheViewer() {
        val viewer = open()
        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_pip_btn))
        assertFalse(viewer.isFinishing || viewer.isInPictureInPictureMode)

        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_close_btn))
        await { viewer.isFinishing }
    }

    @Test
    fun aPageThatGoesReleasesItsPlayer() {
        val viewer = open()
        val player = host().playerManager.player!!
        await { player.media != null }
        host().parentFragmentManager.beginTransaction().remove(host()).commitNow()

        assertEquals(null, player.media)
    }

    @Test
    fun likeTapsGoOutTogetherAndTheMoreSheetsSpeedReachesThePlayer() {
        val viewer = open()
        val manager = host().playerManager
        await { manager.player?.media != null }
        val likes = server.likeCount(2)
        val hearts = generateSequence(listOf(host().requireView())) { it.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<CalreDexLikeLottieView>().single()
        repeat(3) { hearts.performClick() }
        await { "v1/broadcast/2/like" in paths() }
        assertEquals(likes + 3, server.likeCount(2))
        assertEquals(1, paths().count { it == "v1/broadcast/2/like" })

        // The sheet's speed row opens the speeds; the current one is marked, and a choice reaches the player.
        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_more_btn))
        val sheet = shown(viewer).filterIsInstance<ReplayMoreFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.requireView().findViewById<View>(resources.R.id.top_layout).performClick()
        sheet.requireView().findViewById<View>(resources.R.id.list_view).apply { measure(exactly, exactly); layout(0, 0, 1000, 3000) }
        val rows = PlaybackSpeed.values().map { speed -> sheet.requireView().findViewsWithText(viewer.getString(speed.labelResId)).parent as View }
        assertEquals(listOf(PlaybackSpeed.SPEED_100), PlaybackSpeed.values().filterIndexed { i, _ -> rows[i].isSelected })
        tap(sheet.requireView(), viewer.getString(PlaybackSpeed.SPEED_150.labelResId))
        assertEquals(PlaybackSpeed.SPEED_150, manager.playbackSpeed)
        assertTrue(shown(viewer).none { it is ReplayMoreFragment && it.isVisible })
    }

    private fun loaded(viewer: FragmentActivity) = shown(viewer).flatMap { views(it.view) }.filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }

    @Test
    fun headsUpShowsTheExtrasMaintenanceNotice() {
        SlSessionPreferences.setShowSwipeGuide(true)
        SlSessionPreferences.setFeatureFlag(true)
        open()
        val layer = host().requireView().findViewById<ViewGroup>(ResourceIds.Id.liveCard)
        stepUntil { "Service check tonight" in texts(layer) }
        SharedPrefs.remove("showSwipeGuide")
        SharedPrefs.remove(PreferenceKeys.dailyDataKey)
        assertTrue(texts(layer).toString(), "Service check tonight" in texts(layer))
    }

    @Test
    fun promotionButtonShowsForTheReplaysPromotionsAndOpensTheirPage() {
        serve("/media/replay.m3u8", live = false)
        val viewer = startSignedIn(2) { "v1/promotions" in paths() && player() != null }
        stepUntil(15_000) { player()?.state == Player.PlayerState.PLAYING }
        val button = host().requireView().findViewsWithText(viewer.getString(R.string.descriptionText))
        stepUntil { button.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, button.visibility)
        tap(host().requireView(), viewer.getString(R.string.descriptionText))
        waitFor { loaded(viewer).isNotEmpty() }
        assertEquals(setOf(server.url() + "/replays/2/promotions"), loaded(viewer).toSet())
    }

    @Test
    fun channelAlarmButtonAsksAndItsConfirmSubscribes() {
        val viewer = startSignedIn(2) { "v1/channels/77/is-subscribed" in paths() }
        val button = host().requireView().findViewById<View>(ResourceIds.Id.liveSecondImage)
        waitFor { model<CalreDexViewerReplayAlarmViewModel>().alarmVisible.value != null }
        assertFalse(button.isSelected)
        click(button)
        waitFor { dialogs(viewer).isNotEmpty() }
        shown(viewer).flatMap { views(it.view) }.last { it is TextView && it.text.toString() == viewer.getString(R.string.subscribe_positive) }.performClick()
        waitFor { button.isSelected }
        assertTrue(paths().toString(), button.isSelected && "v1/channels/77/subscribe" in paths())
    }

    @Test
    fun standbyImageGoesWithTheFirstFrameAndComesBackWhenThePlayerFails() {
        serve("/media/replay.m3u8", live = false)
        playing(2)
        val standby = host().requireView().findViewById<View>(app.resources.R.id.layout_standby_image)
        stepUntil { standby.visibility == View.GONE }
        assertEquals(View.GONE, standby.visibility)

        player()!!.error(IllegalStateException("stream lost"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, standby.visibility)
    }

    @Test
    fun comingBackFromTheBackgroundSendsThePageBeaconAgainButPausingAloneDoesNot() {
        val viewer = open()
        fun beacons() = server.logs().count { it["kind"].asString == "lcs" }
        await { beacons() > 0 }
        val sent = beacons()
        Instrumentation().callActivityOnPause(viewer)
        stepUntil(1_000) { false }
        assertEquals(sent, beacons())

        Instrumentation().run { callActivityOnStop(viewer); callActivityOnStart(viewer) }
        await { beacons() > sent }
        assertEquals(sent + 1, beacons())
    }
}
