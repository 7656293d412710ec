/*
 * Tests the short-clip page opened through PageStartTest with the shortclips path. start(id,
 * query) opens the viewer, and each test then waits on the server's recorded paths, requests and
 * logs, or on views in the shown fragments. Helpers walk the shown fragments and dialog windows to
 * reach panels inside the single AlarmHostFragment, the product list fragment and loaded web view
 * URLs. Taps follow a second of idle time so throttled click listeners accept them. Tests that set
 * session preferences remove them from SharedPrefs at the end, so later tests in the run start
 * without them.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product.JalvoVanProductListFragment
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The short-clip page from the plugin's start call, its rewards panel and its products. */
class ShortClipStartTest : PageStartTest("shortclips") {
    @Test
    fun seededClipLoadsAfterTheHandshakeAndItsStreamGoesToThePlayer() {
        // The request for the clip's stream path marks the point where the page has read the clip
        // and handed its source to the player.
        val viewer = start(10) { "/media/clip.m3u8" in paths() }

        val paths = paths()
        for (path in listOf("v5/configurations/init-config", "v1/users", "v1/jalvovan/10", "/media/clip.m3u8")) {
            assertTrue("$path in $paths", path in paths)
        }
        // Ordering check: the users call is requested before the clip itself is read.
        assertTrue(paths.indexOf("v1/users") < paths.indexOf("v1/jalvovan/10"))
        val page = shown(viewer).filterIsInstance<AlarmHostFragment>().single()
        // The title comes from the view model held by the page fragment, so it reflects the clip
        // response rather than any view text.
        assertEquals("Clip ten", ViewModelProvider(page)[CalreDexViewerJalvoVanViewModel::class.java].getJalvoVanResult()?.title)
        // The player's source must be the server's base URL joined with the stream path, e.g. base
        // + "/media/clip.m3u8".
        assertEquals(server.url() + "/media/clip.m3u8", page.playerManager.player?.source?.url)
        assertEquals(View.GONE, page.requireView().findViewById<View>(app.resources.R.id.layout_standby_image).visibility)
    }

    @Test
    fun missingClipShowsItIsGoneAndPlaysNothing() {
        // For clip 99 the start call waits for a common dialog instead of a stream request.
        val viewer = start(99) { shown(viewer!!).any { it is CalreDexCommonDialog } }

        val dialog = shown(viewer).filterIsInstance<CalreDexCommonDialog>().single()
        assertTrue(viewer.getString(app.resources.R.string.deleted_error_title) in texts(dialog.requireView()))
        // The page fragment is still shown, but its player manager holds no player.
        assertNull(shown(viewer).filterIsInstance<AlarmHostFragment>().single().playerManager.player)
    }

    /**
     * Beacons are the server log entries whose kind is lcs.
     */
    private fun beacons() = server.logs().filter { it["kind"].asString == "lcs" }

    @Test
    fun clipsFirstReadSendsThePageViewBeaconWithTheClipsLink() {
        start(10) { beacons().isNotEmpty() }

        // Exactly one beacon is sent, and its u field starts with the clip's share path ending in
        // /shortclips/10.
        assertTrue(beacons().single()["u"].asString.startsWith(server.url() + "/externals/calredex/shortclips/10"))
    }

    /** The clip's description shows folded to two lines and a tap unfolds it; a clip cut from no live shows no live banner. */
    @Test
    fun descriptionShowsFoldedAndATapUnfoldsIt() {
        start(10) { "/media/clip.m3u8" in paths() }
        // A local finder, evaluated again on each poll because the text view may be bound late.
        fun description() = shownViews().filterIsInstance<TextView>().singleOrNull { it.text.toString() == "Brewed in the shop" }
        waitFor { description() != null }
        val description = description()!!
        // In the folded state the description is limited to two lines.
        assertEquals(2, description.maxLines)

        description.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap the description has no line limit, Int.MAX_VALUE.
        assertEquals(Int.MAX_VALUE, description.maxLines)
        assertEquals(View.GONE, panel(ResourceIds.Id.layoutA).visibility)
    }

    /**
     * Counts only POSTs to the rewards path; reading the same path does not count as a claim.
     */
    private fun claims() = server.requests().count { it["method"] == "POST" && it["path"] == "v1/jalvovan/10/rewards" }

    /**
     * viewer!! throws if no page has been started, so this helper is only usable after start.
     */
    private fun panel(id: Int) = shown(viewer!!).filterIsInstance<AlarmHostFragment>().single().requireView().findViewById<View>(id)

    @Test
    fun signedInServiceViewerSeesTheClipsWatchRewardButEarnsNoNaverReward() {
        start(10, "?esuk=esuk-1") { "v1/jalvovan/10/rewards" in paths() }
        // Steps the clock for four seconds with a condition that is never true, giving any reward
        // claim time to be sent before the checks.
        stepUntil(4_000) { false }

        assertEquals(View.VISIBLE, panel(ResourceIds.Id.player_overlay_layout_top).visibility)
        // The watch panel shows a count of 0.
        assertEquals("0", (panel(ResourceIds.Id.player_overlay_label_secondary) as TextView).text.toString())
        // The login icon is hidden, and no claim POST was sent.
        assertEquals(View.GONE, panel(ResourceIds.Id.player_overlay_image_a).visibility)
        assertEquals(0, claims())
    }

    @Test
    fun signedOutViewerSeesTheRewardsLoginIconAndItsTapAsksTheHostToLogIn() {
        start(10) { "v1/jalvovan/10/rewards" in paths() }
        val login = panel(ResourceIds.Id.player_overlay_image_a)
        waitFor(3_000) { login.visibility == View.VISIBLE }
        // A second of idle passes the icon's click throttle before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, login.visibility)
        // One of the host's recorded calls must be a loadMainWebViewUrl whose argument mentions
        // login.
        assertTrue(hostCalls.toString(), hostCalls.any { it.startsWith("loadMainWebViewUrl ") && "login" in it })
    }

    /**
     * Dialog fragments draw in their own window, so their decor views are walked as well as
     * fragment views; distinct drops any view reached twice.
     */
    private fun shownViews() = shown(viewer!!).flatMap { views(it.view) + views((it as? DialogFragment)?.dialog?.window?.decorView) }.distinct()

    /**
     * Only web views that have loaded something contribute a URL.
     */
    private fun loadedUrls() = shownViews().filterIsInstance<CommonWebView>().mapNotNull { shadowOf(it.currentWebView).lastLoadedUrl }

    /** The clip's product banner opens its product list; returns its texts. */
    private fun openProducts(): List<String> {
        start(10) { "/media/clip.m3u8" in paths() }
        val banner = panel(ResourceIds.Id.banner)
        // The banner becomes visible only after the clip's products are read, and its only text is
        // Clip.
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(listOf("Clip"), texts(banner))
        banner.performClick()
        // Waits until the list fragment's view shows Old tin, so the list is bound before its
        // texts are returned.
        waitFor { list()?.view?.let { "Old tin" in texts(it) } == true }
        return texts(list()!!.requireView())
    }

    private fun list() = shown(viewer!!).filterIsInstance<JalvoVanProductListFragment>().singleOrNull()

    private fun tapProduct(name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second of idle clears the click throttle. Of the clickable views whose texts contain
        // the name, the last one found is tapped.
        views(list()!!.view).last { it.isClickable && name in texts(it) }.performClick()
    }

    @Test
    fun productBannerListsTheClipsProductsAndAProductOpensItsPageAndClosesTheList() {
        val products = openProducts()

        // Tea pot must come before Old tin. If Tea pot is missing, indexOf gives -1, which falls
        // outside 0 until the index of Old tin.
        assertTrue(products.toString(), products.indexOf("Tea pot") in 0 until products.indexOf("Old tin"))
        tapProduct("Tea pot")
        stepUntil { loadedUrls().isNotEmpty() && list() == null }

        // The query string is cut off, so only the product page path, ending in /products/P-5, is
        // compared.
        assertEquals(server.url() + "/products/P-5", loadedUrls().single().substringBefore('?'))
        assertNull(list())
    }

    /** The error snack bar shows in the list's modal, which closes as for a product with a page. */
    @Test
    fun productWithoutAPageOpensNoneAndTheListCloses() {
        openProducts()
        tapProduct("Old tin")
        // Two seconds are stepped with no stop condition, which gives a page load time to happen
        // if one were triggered.
        stepUntil(2_000) { false }

        assertTrue(loadedUrls().isEmpty())
        assertNull(list())
    }

    @Test
    fun representativeProductGetsTheListsTooltipAndATapHidesIt() {
        openProducts()
        val tooltip = list()!!.requireView().findViewById<View>(res.R.id.tooltip)
        val message = viewer!!.getString(resource.R.string.short_clip_product_tooltip)
        waitFor { message in texts(tooltip) }
        assertTrue(texts(tooltip).toString(), message in texts(tooltip))

        tooltip.performClick()
        // The tap hides the tooltip at once, with no idling needed.
        assertEquals(View.GONE, tooltip.visibility)
    }

    @Test
    fun headsUpShowsTheClipsLayerNoticeAndThenItsRewardsStart() {
        // Both session flags are set before start so the heads-up card can run on this page.
        SlSessionPreferences.setSwipeGuideShown(true)
        SlSessionPreferences.setFeatureFlag(true)
        // The texts of each layer put in the card, in order: a running slide moves the looper's clock frame by frame even while
        // the looper is only idled, so the notice can be over, and the next layer in the card, before the test first looks.
        val layers = mutableListOf<List<String>>()
        // Added before the activity's onCreate, so the recursive fragment callback (true) is
        // already in place when the page's card view is created.
        val hook = ActivityLifecycleCallback { activity, stage ->
            if (stage == Stage.PRE_ON_CREATE && activity is FragmentActivity) activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    v.findViewById<ViewGroup>(ResourceIds.Id.card)?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(parent: View, child: View) { layers += texts(child) }
                        override fun onChildViewRemoved(parent: View, child: View) {}
                    })
                }
            }, true)
        }
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(hook)
        start(10) { "v1/jalvovan/10/rewards" in paths() }
        // Removed straight after start, so activities created later in the run are not hooked.
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(hook)
        val card = panel(ResourceIds.Id.card)
        stepUntil { "Watch to earn" in texts(card) }
        // The preferences this test set are cleared, so later tests start without them.
        SharedPrefs.remove("showSwipeGuide")
        SharedPrefs.remove(PreferenceKeys.dailyDataKey)

        // The first layer added to the card held the notice text.
        assertTrue(layers.toString(), "Tea tasting at noon" in layers.firstOrNull().orEmpty())
        assertTrue(texts(card).toString(), "Watch to earn" in texts(card) && "Tea tasting at noon" !in texts(card))
    }

    @Test
    fun headsUpWaitsUntilTheSwipeGuideHasBeenSeen() {
        start(10) { "v1/jalvovan/10/rewards" in paths() }
        stepUntil(2_000) { false }

        // Without the swipe guide flag set, the card stays gone and holds no text.
        assertEquals(View.GONE, panel(ResourceIds.Id.card).visibility)
        assertTrue(texts(panel(ResourceIds.Id.card)).isEmpty())
    }

    /**
     * The subscribe button is searched for across every shown view, including dialog windows; the
     * last match is taken.
     */
    private fun subscribeButton() = shownViews().lastOrNull { it is TextView && it.text.toString() == viewer!!.getString(resources.R.string.subscribe_positive) }

    @Test
    fun notificationLinkAsksForTheChannelAlarmAndItsAnswerSubscribes() {
        // The &noti=true query is added to the signed-in start, which waits for the channel's
        // subscription check.
        startSignedIn(10, "&noti=true") { "v1/channels/77/is-subscribed" in paths() }
        waitFor { subscribeButton() != null }
        subscribeButton()!!.performClick()
        // The alarm image is looked up before the answer arrives, so its selected state can be
        // checked afterwards.
        val alarm = panel(ResourceIds.Id.image1)
        // The alarm's message shows in a snack bar over the page.
        waitFor { "Tea store" in texts(viewer!!.window.decorView) }

        assertTrue(texts(viewer!!.window.decorView).toString(), "Tea store" in texts(viewer!!.window.decorView))
        // Both the subscribe request and the alarm image's selected state are required.
        assertTrue(paths().toString(), "v1/channels/77/subscribe" in paths() && alarm.isSelected)
    }

    /** Leaves the heads-up card animating, which stalls the card of a later test in the run; the name sorts it last. */
    @Test
    fun clipPollingRereadsTheClipAndAProductRunningLowGetsTheOutOfStockHeadsUp() {
        SlSessionPreferences.setSwipeGuideShown(true)
        SlSessionPreferences.setFeatureFlag(true)
        start(10) { "v1/jalvovan/10/rewards" in paths() }
        // Only the product with five or fewer left is named; the other is on sale with plenty.
        server.setClipProductStock(10, "P-5", 9)
        server.setClipProductStock(10, "P-6", 2)
        val card = panel(ResourceIds.Id.card)
        // Steps for up to 20 seconds, long enough for the clip to be polled again and the changed
        // stock to be read.
        stepUntil(20_000) { "Old tin" in texts(card) }
        SharedPrefs.remove("showSwipeGuide")
        SharedPrefs.remove(PreferenceKeys.dailyDataKey)

        assertTrue(texts(card).toString(), "Old tin" in texts(card) && "Tea pot" !in texts(card))
        // At least two reads of the clip show that it was polled again.
        assertTrue(paths().count { it == "v1/jalvovan/10" } >= 2)
        // The clip's later reads send no second page-view beacon.
        assertEquals(1, beacons().size)
    }

    /** The product list's modal header has the cart icon; a signed-out viewer's tap opens the cart page. */
    @Test
    fun productListsHeaderCartIconOpensTheCartPage() {
        openProducts()
        // Exactly one visible right icon must exist: the one in the list's modal header.
        shownViews().single { it.id == ResourceIds.Id.iv_right_icon && it.visibility == View.VISIBLE }.performClick()
        stepUntil { loadedUrls().isNotEmpty() }

        // The query is dropped, and the remaining URL must end in /cart.
        assertTrue(loadedUrls().toString(), loadedUrls().single().substringBefore('?').endsWith("/cart"))
    }
}
