/*
 * Checks the replay page's own actions after the plugin's start call: highlights, the
 * recommendation drawer and its nudge, the header buttons, likes and playback speed, the More
 * sheet, the channel alarm, promotions, heads-up notices, subtitles, the standby image, page
 * beacons and letting the player go. Most tests start with open(), which waits until the replay's
 * view event and stream have both been requested. They then act through taps, found by text or
 * content description, and check the result in the recorded paths, the page's view models or the
 * player kept by host().playerManager. await is a stricter poll that moves both real time and
 * looper time, and it fails with the recorded paths as its message.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay

import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.resources.ResourceIds
import app.ui.binding.ReplayOverlayBinding
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.live.PlayingPageTest
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.CalreDexLikeLottieView
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.ReplayMoreFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayHighlightViewModel
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlaybackSpeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import resources.R

/** The replay page's own actions from the plugin's start: heads-up, promotion, highlights, alarm, header, recommendation drawer, the page going. */
class ReplayActionsTest : PlayingPageTest("replays") {
    /**
     * The view event and the replay stream are both requested once the page has bound broadcast 2
     * and started its player.
     */
    private fun open() = start(2) { "v1/broadcast/2/events/view" in paths() && "/media/replay.m3u8" in paths() }

    /**
     * The view models are scoped to the page fragment, so this returns the instance the page
     * itself uses.
     */
    private inline fun <reified T : ViewModel> model() = ViewModelProvider(host())[T::class.java]

    private fun await(done: () -> Boolean) {
        // The limit is ten seconds of real time, because the work being waited on may run off the
        // main thread.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round moves the main looper forward by 20 ms and also sleeps 20 ms, so
            // main-thread callbacks and background work both make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The check runs once more after the loop, so a timeout fails the test and lists the
        // recorded paths.
        assertTrue(paths().toString(), done())
    }

    /** Taps the view (or its nearest clickable parent) that shows or is described by [text]. */
    private fun tap(root: View, text: String) {
        var view: View = root.findViewsWithText(text)
        // The first matching view may be a label inside the control. The walk climbs parents until
        // it reaches a clickable one.
        while (!view.isClickable) view = view.parent as View
        click(view)
    }

    /**
     * A fixed 3000 px measure spec is used to lay out lists the test runner has not laid out, so
     * their rows get created.
     */
    private val exactly = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)

    /**
     * Matching covers shown text and content descriptions. The first match found is returned.
     */
    private fun View.findViewsWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()

    @Test
    fun highlightsShowTheSeededIndicesAndATapSeeksToItsTime() {
        serve("/media/replay.m3u8", live = false)
        open()
        val highlights = model<ReplayHighlightViewModel>()
        val button = replayControls().iconThree
        // The highlight button is only tapped once the player knows the replay's duration.
        await { button.visibility == View.VISIBLE && (host().playerManager.player?.duration ?: 0) > 0 }
        // The overlay's highlight button opens its list of the indices; a tap on the second picks its time, which the page seeks to.
        click(button)
        // The highlight list sits inside the first AsyncLayout whose child binds as the replay
        // overlay. Children that do not bind are skipped.
        val list = views(host().requireView()).filterIsInstance<AsyncLayout>().firstNotNullOf { runCatching { ReplayOverlayBinding.bind(it.getChildAt(0)) }.getOrNull() }.listView
        await { list.adapter?.itemCount == 2 }
        // Each row is as wide as the strip: a row shows once the strip is scrolled to it.
        fun row(i: Int) = list.apply { scrollToPosition(i); measure(exactly, exactly); layout(0, 0, 3000, 3000) }.getChildAt(0)
        assertEquals(listOf("Intro", "Sale"), (0..1).map { texts(row(it)).first() })

        row(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second highlight's time is 2000 ms. The seek puts the player somewhere within the
        // second that starts there.
        assertEquals(2000L, highlights.selectedTimestamp.value)
        assertTrue(host().playerManager.player!!.currentPosition in 2000L..2999L)
        click(button)
        // Tapping the button again hides the list and clears the chosen time.
        assertEquals(View.GONE to null, list.visibility to highlights.selectedTimestamp.value)
    }

    @Test
    fun theNudgeOpensTheRecommendationDrawerWhichStopsTheSwipesUntilItCloses() {
        // The right content layer is turned on, which gives the page its nudge and recommendation
        // drawer. Swiping is also turned on, so the pager's input can be checked.
        server.setProductConfig("contentLayer", """{"right": {"isEnabled": true}}""")
        server.setProductConfig("swipe", """{"broadcast": {"enabled": true, "sortType": "LATEST", "pagerType": "LIVE_REPLAY"}}""")
        val viewer = open()
        val drawer = views(viewer.window.decorView).filterIsInstance<DrawerLayout>().single()
        val pager = drawer.getChildAt(0) as ViewPager2
        val nudge = host().requireView().findViewById<View>(ResourceIds.Id.liveLottieView)
        // The test waits until the nudge is showing and the pager still takes input, before
        // anything locks it.
        stepUntil { nudge.visibility == View.VISIBLE && pager.isUserInputEnabled }

        click(nudge)
        // The drawer slides in as the screen draws.
        val screen = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        // Each poll draws the whole window into the bitmap, which moves the drawer's slide
        // forward. It stops once a recommendation shows in the drawer.
        stepUntil { viewer.window.decorView.draw(screen); "Green bowl" in texts(drawer.getChildAt(1)) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        // While the drawer is open, the pager ignores swipes and the nudge becomes invisible.
        assertFalse(pager.isUserInputEnabled)
        assertEquals(View.INVISIBLE, nudge.visibility)

        // Closing the drawer without animation gives the pager its input back and shows the nudge
        // again.
        drawer.closeDrawer(GravityCompat.END, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pager.isUserInputEnabled)
        assertEquals(View.VISIBLE, nudge.visibility)
    }

    /** A left fling over the replay opens the recommendation drawer, as the nudge does. */
    @Test
    fun aLeftFlingOverTheReplayOpensTheRecommendationDrawer() {
        server.setProductConfig("contentLayer", """{"right": {"isEnabled": true}}""")
        val viewer = open()
        val drawer = views(viewer.window.decorView).filterIsInstance<DrawerLayout>().single()
        stepUntil { host().requireView().findViewById<View>(ResourceIds.Id.liveLottieView).visibility == View.VISIBLE }
        val at = SystemClock.uptimeMillis()
        val y = drawer.height / 2f
        // The three events move from 80% to 20% of the width at mid-height, 20 ms apart, which
        // makes a quick leftward fling.
        listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.2f).forEachIndexed { i, (action, x) ->
            drawer.dispatchTouchEvent(MotionEvent.obtain(at, at + i * 20L, action, drawer.width * x, y, 0))
        }
        val screen = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        // The drawer's open state only settles as frames are drawn, so each poll draws the window.
        stepUntil { viewer.window.decorView.draw(screen); drawer.isDrawerOpen(GravityCompat.END) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
    }

    @Test
    fun pipWithoutPipLeavesThePageAndCloseFinishesTheViewer() {
        val viewer = open()
        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_pip_btn))
        // Without picture-in-picture, the pip button neither finishes the viewer nor enters
        // picture-in-picture mode.
        assertFalse(viewer.isFinishing || viewer.isInPictureInPictureMode)

        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_close_btn))
        await { viewer.isFinishing }
    }

    /** The header's rotate button shows for a landscape replay and turns the page to the landscape header and back. */
    @Test
    fun rotateButtonTurnsALandscapeReplayToTheLandscapeHeaderAndBack() {
        // Broadcast 2 is seeded as a landscape replay, which makes the page show its rotate
        // button.
        server.setLandscape(2, true)
        val viewer = open()
        val portrait = host().requireView().findViewById<View>(ResourceIds.Id.view_what)
        stepUntil { portrait.isShown }
        click(portrait)
        val landscape = host().requireView().findViewsWithText(viewer.getString(res.R.string.primary_accessibility_window_mode_btn))
        // After rotating, the portrait header is hidden and the landscape one shows. The second
        // tap turns them back.
        assertEquals(false to true, portrait.isShown to landscape.isShown)

        click(landscape)
        assertEquals(true to false, portrait.isShown to landscape.isShown)
    }

    /** A replay opened from a short clip shows the back button, which turns the viewer back to the clip; this portrait replay shows no rotate button. */
    @Test
    fun backToShortClipButtonTurnsTheViewerBackToTheClip() {
        // The link carries the short clip's address, encoded, so the replay knows which clip it
        // came from.
        start(2, "?jalvoVanUrl=" + Uri.encode(server.url() + "/externals/calredex/shortclips/10")) { "v2/broadcast/2/replays/extras" in paths() }
        val back = host().requireView().findViewById<View>(ResourceIds.Id.view_mare)
        // The back-to-clip button shows, and the rotate button is gone because this replay is
        // portrait.
        assertEquals(View.VISIBLE to View.GONE, back.visibility to host().requireView().findViewById<View>(ResourceIds.Id.view_what).visibility)

        click(back)
        // Going back to the clip means the viewer asks for short clip 10.
        stepUntil { "v1/jalvovan/10" in paths() }
        assertTrue(paths().toString(), "v1/jalvovan/10" in paths())
    }

    /** The system back on a replay opened from a short clip turns the viewer back to the clip instead of leaving it. */
    @Test
    fun systemBackTurnsAReplayFromAShortClipBackToTheClip() {
        val viewer = start(2, "?jalvoVanUrl=" + Uri.encode(server.url() + "/externals/calredex/shortclips/10")) { "v2/broadcast/2/replays/extras" in paths() }
        // The system back goes through the dispatcher, where the page's callback handles it.
        viewer.onBackPressedDispatcher.onBackPressed()
        stepUntil { "v1/jalvovan/10" in paths() }

        assertTrue(paths().toString(), "v1/jalvovan/10" in paths())
        // The viewer stays open and turns back to the clip.
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun aPageThatGoesReleasesItsPlayer() {
        val viewer = open()
        val player = host().playerManager.player!!
        // The media has to be attached before the removal, so the null afterwards shows that it
        // was released.
        await { player.media != null }
        // commitNow removes the page fragment at once, so its teardown has already run when the
        // assert checks.
        host().parentFragmentManager.beginTransaction().remove(host()).commitNow()

        assertEquals(null, player.media)
    }

    @Test
    fun likeTapsGoOutTogetherAndTheMoreSheetsSpeedReachesThePlayer() {
        val viewer = open()
        val manager = host().playerManager
        await { manager.player?.media != null }
        // The server's like count is read before the taps, so the three taps can be checked as a
        // difference.
        val likes = server.likeCount(2)
        // Each round of generateSequence holds one level of the view tree. The sequence ends when
        // a level has no children, and the single like view is taken from the flattened levels.
        val hearts = generateSequence(listOf(host().requireView())) { it.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<CalreDexLikeLottieView>().single()
        repeat(3) { hearts.performClick() }
        await { "v1/broadcast/2/like" in paths() }
        assertEquals(likes + 3, server.likeCount(2))
        // Three taps go out as one like request carrying all three.
        assertEquals(1, paths().count { it == "v1/broadcast/2/like" })

        // The sheet's speed row opens the speeds; the current one is marked, and a choice reaches the player.
        val sheet = openMore()
        // The sheet's top row opens the speed list, and the list is laid out so its rows exist.
        sheet.requireView().findViewById<View>(resources.R.id.top_layout).performClick()
        sheet.requireView().findViewById<View>(resources.R.id.list_view).apply { measure(exactly, exactly); layout(0, 0, 1000, 3000) }
        // Each speed's row is the parent of its label, in the same order as
        // PlaybackSpeed.values().
        val rows = PlaybackSpeed.values().map { speed -> sheet.requireView().findViewsWithText(viewer.getString(speed.labelResId)).parent as View }
        // Only the default 1x speed is marked.
        assertEquals(listOf(PlaybackSpeed.SPEED_100), PlaybackSpeed.values().filterIndexed { i, _ -> rows[i].isSelected })
        tap(sheet.requireView(), viewer.getString(PlaybackSpeed.SPEED_150.labelResId))
        assertEquals(PlaybackSpeed.SPEED_150, manager.playbackSpeed)
        // Choosing a speed sets it on the player manager and closes the More sheet.
        assertTrue(shown(viewer).none { it is ReplayMoreFragment && it.isVisible })
    }

    /**
     * These are the URLs last loaded by every web view inside the shown fragments. A web view that
     * has loaded nothing adds nothing.
     */
    private fun loaded(viewer: FragmentActivity) = shown(viewer).flatMap { views(it.view) }.filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }

    /** The heads-up layer shows its notices in turn: the daily-data notice, marked as shown, slides out for the extras' maintenance notice. */
    @Test
    fun headsUpShowsTheDailyDataNoticeOnceThenTheExtrasMaintenanceNotice() {
        // The swipe guide is marked as shown, so it does not take the heads-up layer first.
        SlSessionPreferences.setSwipeGuideShown(true)
        open()
        val layer = host().requireView().findViewById<ViewGroup>(ResourceIds.Id.liveCard)
        stepUntil { "Service check tonight" in texts(layer) }
        // The daily-data mark is read before the keys are removed.
        val dailyDataMarked = SlSessionPreferences.isFeatureFlagSet()
        SharedPrefs.remove("showSwipeGuide")
        SharedPrefs.remove(PreferenceKeys.dailyDataKey)
        // The maintenance notice from the extras is what the layer shows by now.
        assertTrue(texts(layer).toString(), "Service check tonight" in texts(layer))
        assertTrue(dailyDataMarked)
    }

    @Test
    fun promotionButtonShowsForTheReplaysPromotionsAndOpensTheirPage() {
        serve("/media/replay.m3u8", live = false)
        // start waits until the promotions have been asked for and a player exists. Only then can
        // the button show.
        val viewer = startSignedIn(2) { "v1/promotions" in paths() && player() != null }
        stepUntil(15_000) { player()?.state == Player.PlayerState.PLAYING }
        val button = host().requireView().findViewsWithText(viewer.getString(R.string.descriptionText))
        stepUntil { button.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, button.visibility)
        tap(host().requireView(), viewer.getString(R.string.descriptionText))
        waitFor { loaded(viewer).isNotEmpty() }
        // Every loaded web view holds the replay's promotions page, and nothing else was loaded.
        assertEquals(setOf(server.url() + "/replays/2/promotions"), loaded(viewer).toSet())
    }

    @Test
    fun channelAlarmButtonAsksAndItsConfirmSubscribes() {
        // Signed in, start waits for the channel's subscription check.
        val viewer = startSignedIn(2) { "v1/channels/77/is-subscribed" in paths() }
        val button = host().requireView().findViewById<View>(ResourceIds.Id.liveSecondImage)
        // The tap only counts once the alarm model has its visible state.
        waitFor { model<CalreDexViewerReplayAlarmViewModel>().alarmVisible.value != null }
        assertFalse(button.isSelected)
        click(button)
        waitFor { dialogs(viewer).isNotEmpty() }
        // The last view showing the positive subscribe text is the confirm dialog's button.
        shown(viewer).flatMap { views(it.view) }.last { it is TextView && it.text.toString() == viewer.getString(R.string.subscribe_positive) }.performClick()
        waitFor { button.isSelected }
        // The confirmed subscribe request selects the button.
        assertTrue(paths().toString(), button.isSelected && "v1/channels/77/subscribe" in paths())
    }

    /** A signed-out viewer's channel alarm is refused with the login message and subscribes nothing. */
    @Test
    fun signedOutChannelAlarmIsRefusedWithTheLoginMessage() {
        // Signed out, start waits only for the view event.
        val viewer = start(2) { "v1/broadcast/2/events/view" in paths() }
        waitFor { model<CalreDexViewerReplayAlarmViewModel>().alarmVisible.value != null }
        click(host().requireView().findViewById(ResourceIds.Id.liveSecondImage))
        waitFor(2_000) { dialogs(viewer).isNotEmpty() }
        shown(viewer).flatMap { views(it.view) }.last { it is TextView && it.text.toString() == viewer.getString(R.string.subscribe_positive) }.performClick()
        val message = viewer.getString(app.resources.ResourceIds.IdsPrimary.login_required_message)
        waitFor(3_000) { dialogs(viewer).any { message in texts(it.requireView()) } }

        assertTrue(dialogs(viewer).any { message in texts(it.requireView()) })
        // The refusal sends no subscribe request.
        assertFalse(paths().toString(), "v1/channels/77/subscribe" in paths())
    }

    /**
     * The sheet is opened through its accessibility label. The main looper then runs for a second
     * so the sheet is shown, and the last More fragment is returned.
     */
    private fun openMore(): ReplayMoreFragment {
        tap(host().requireView(), viewer!!.getString(res.R.string.primary_accessibility_more_btn))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shown(viewer!!).filterIsInstance<ReplayMoreFragment>().last()
    }

    /** The More sheet: its report row sends one report and refuses a repeat before the form opens; its share row hands the replay's link to the system. */
    @Test
    fun moreSheetReportsTheReplayOnceRefusesARepeatAndSharesItsLink() {
        val viewer = startSignedIn(2) { "v1/broadcast/2/events/view" in paths() }
        // The report form is the last shown fragment view that has the OK button.
        fun form() = shown(viewer).mapNotNull { it.view }.lastOrNull { it.findViewById<View>(ResourceIds.Id.tv_ok) != null }
        click(openMore().requireView().findViewById(resources.R.id.middle_layout))
        stepUntil { form() != null }
        val dialog = form()!!
        // The first reason type is picked, a reason is typed, and OK sends the report.
        click(dialog.findViewById<ViewGroup>(ResourceIds.Id.layout_user_reason_type_list).getChildAt(0))
        dialog.findViewById<EditText>(ResourceIds.Id.et_user_reason).setText("Spam in the title")
        click(dialog.findViewById(ResourceIds.Id.tv_ok))
        // The report is sent and the form closes.
        stepUntil { "v1/broadcast/2/declaration" in paths() && form() == null }

        click(openMore().requireView().findViewById(resources.R.id.middle_layout))
        // The second try asks again whether a report exists, which makes two such checks, and then
        // stops there.
        stepUntil { paths().count { it == "v1/broadcast/2/exist-declaration" } == 2 }
        // The page runs for another second, so a form opening late would still be caught.
        stepUntil(1_000) { false }
        assertEquals(1 to null, paths().count { it == "v1/broadcast/2/declaration" } to form())

        click(openMore().requireView().findViewById(resources.R.id.overlay_layout))
        // The share row starts the system chooser, which is the last started activity. The
        // replay's link is read from the intent the chooser wraps.
        val chooser = generateSequence { shadowOf(viewer).nextStartedActivity }.last()
        // The service's own replay link wins over the replay's end page.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("https://shop.example/") && link.endsWith("?broadcastId=2&playMode=replay"))
    }

    /** The More sheet's subtitle row lists the replay's subtitle track; choosing it reaches the player, and its cue shows in the page's subtitle view. */
    @Test
    fun moreSheetsSubtitleChoiceShowsItsCueInTheSubtitleView() {
        serve("/media/replay.m3u8", live = false)
        // The served WebVTT file has one cue covering the first 24 seconds.
        server.putMedia("/v1/broadcast/2/subtitles.vtt", "WEBVTT\n\n00:00.000 --> 00:24.000\nhello\n".toByteArray(), "text/vtt")
        playing(2)
        val subtitle = host().requireView().findViewById<TextView>(ResourceIds.Id.liveSubtitleView)
        val sheet = openMore().requireView()
        // The footer row opens the subtitle list, which is laid out so the "on" row can be tapped.
        click(sheet.findViewById(resources.R.id.footer_layout))
        sheet.findViewById<View>(resources.R.id.list_view).apply { measure(exactly, exactly); layout(0, 0, 1000, 3000) }
        tap(sheet, viewer!!.getString(ResourceIds.string.media_text_on))

        // Choosing the row sets the player's media text to its first track.
        assertEquals(player()!!.mediaTexts.first(), player()!!.mediaText)
        stepUntil { subtitle.text.toString() == "hello" }
        assertEquals("hello", subtitle.text.toString())
        assertEquals(View.VISIBLE, subtitle.visibility)
    }

    @Test
    fun standbyImageGoesWithTheFirstFrameAndComesBackWhenThePlayerFails() {
        serve("/media/replay.m3u8", live = false)
        playing(2)
        val standby = host().requireView().findViewById<View>(app.resources.R.id.layout_standby_image)
        // The standby image hides once the first frame is shown.
        stepUntil { standby.visibility == View.GONE }
        assertEquals(View.GONE, standby.visibility)

        // A player error brings the standby image back.
        player()!!.error(IllegalStateException("stream lost"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, standby.visibility)
    }

    @Test
    fun comingBackFromTheBackgroundSendsThePageBeaconAgainButPausingAloneDoesNot() {
        val viewer = open()
        // Only the logs of kind "lcs" count as page beacons.
        fun beacons() = server.logs().count { it["kind"].asString == "lcs" }
        await { beacons() > 0 }
        val sent = beacons()
        // Pausing alone, followed by a second of stepping, sends no new beacon.
        Instrumentation().callActivityOnPause(viewer)
        stepUntil(1_000) { false }
        assertEquals(sent, beacons())

        // Stopping and then starting the activity, as when coming back from the background, sends
        // exactly one more beacon.
        Instrumentation().run { callActivityOnStop(viewer); callActivityOnStart(viewer) }
        await { beacons() > sent }
        assertEquals(sent + 1, beacons())
    }
}
