package com.navercorp.android.selective.livecommerceviewer.ui.replay

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.CalreDexApiManager
import app.plugin.CalreDexPlugin
import app.plugin.MethodCallHandler
import app.resources.ResourceIds
import app.ui.binding.CardLottieBinding
import app.product.ShoppingApiHolder
import com.google.gson.JsonObject
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting.CalreDexNaverNotificationSettingRetrofit
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.CalreDexViewerBeforeStarting
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import viewer.api.CalreDexViewerApiHolder
import viewerapi.ViewerApiServer

/** A test against the viewer API stand-in, which the viewer reaches from its first call. */
@RunWith(RobolectricTestRunner::class)
abstract class ViewerApiTest {
    protected val server = ViewerApiServer(Paths.get("stubs/viewerapi/viewer-seed.json"))

    @Before
    fun openViewerApi() {
        System.setProperty("calredex.host", server.url() + "/")
        CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())
        CalreDexViewerApiHolder.clearRetrofit()
    }

    @After
    fun closeViewerApi() {
        server.close()
        System.clearProperty("calredex.host")
    }
}

/** A page that the plugin's start call opens for a link to [kind]/{id}, against the viewer API stand-in. */
abstract class PageStartTest(private val kind: String) : ViewerApiTest() {
    protected var viewer: FragmentActivity? = null
    /** The calls the viewer made to the Flutter host (method and url). */
    protected val hostCalls = mutableListOf<String>()
    protected val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() = newSession()

    @After
    fun tearDown() {
        controllers.asReversed().forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
        newSession()
    }

    private fun newSession() {
        listOf(CalreDexViewerApiHolder, ShoppingApiHolder, CalreDexApiManager).forEach { it.clearRetrofit() }
        // The notification server's client keeps the base URL (the stand-in's port) it was first built with.
        CalreDexNaverNotificationSettingRetrofit.clearRetrofit()
        CalreDexViewerBeforeStarting.firstRun = true
        CalreDexViewerExternalTokenManager::class.java.getDeclaredField("externalTokenInfo").apply { isAccessible = true }
            .set(CalreDexViewerExternalTokenManager, null)
        SharedPrefs.remove(PreferenceKeys.externalTokenKey)
        SharedPrefs.remove(PreferenceKeys.viewerSlCtxKey)
        SharedPrefs.remove("pvStatistics")
        // A live's watching time, comment and reward marks (LiveRewardPreferences).
        SharedPrefs.removeByPrefix("live_")
        // The user's policy agreement record, kept under the user's id (which outlives the test that stored it).
        SharedPrefs.removeByPrefix("viewerAgreement_")
        CookieManager.getInstance().removeAllCookies(null)
        // A setting a test gave the viewer stays with its configuration: each test starts from the default.
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(null)
    }

    protected fun start(id: Long, query: String = "", done: () -> Boolean): FragmentActivity {
        val activity = Robolectric.buildActivity(Activity::class.java).also { controllers += it }.setup().get()
        val messengers = BinaryMessenger.link()
        CalreDexPlugin().apply {
            onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messengers[0]))
            onAttachedToActivity(ActivityPluginBinding(activity))
        }
        val url = "${server.url()}/externals/calredex/$kind/$id$query"
        MethodChannel(messengers[1], MethodCallHandler.CHANNEL)
            .apply { setMethodCallHandler { call, result -> hostCalls += "${call.method} ${call.argument<String>("url")}"; result.success(null) } }
            .invokeMethod("start", mapOf("url" to "garnotra://start?url=" + Uri.encode(url), "domain" to "shop.example"), null)
        val intent = shadowOf(activity).nextStartedActivity
        val viewer = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).also { controllers += it }.setup().get()
        this.viewer = viewer
        waitFor(15_000, done)
        return viewer
    }

    /** [start] as the host's signed-in user: its login cookie, and the user in the link the external token is made for. */
    protected fun startSignedIn(id: Long, query: String = "", done: () -> Boolean): FragmentActivity {
        CookieManager.getInstance().setCookie("https://naver.com", "NID_SES=viewer1")
        return start(id, "?esuk=esuk-1$query", done)
    }

    /** Runs the main looper until [done], or until [millis] have passed. */
    protected fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Steps the main looper 50 ms at a time until [done], or until [millis] have passed: the pages' polling timers keep posting to it. */
    protected fun stepUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** [view] and every view under it. */
    protected fun views(view: View?): List<View> = listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun paths() = server.requests().map { it["path"] }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::fragments)

    protected fun shown(viewer: FragmentActivity) = viewer.supportFragmentManager.fragments.flatMap(::fragments)

    protected fun dialogs(viewer: FragmentActivity) = shown(viewer).filterIsInstance<CalreDexCommonDialog>()
}

/** The replay page from the plugin's start call. */
class ReplayStartTest : PageStartTest("replays") {
    @Test
    fun seededReplayLoadsItsInfoExtrasAndHlsAndCountsTheView() {
        val viewer = start(2) { "v1/broadcast/2/events/view" in paths() && "/media/replay.m3u8" in paths() }

        val paths = paths()
        for (path in listOf("v1/broadcast/2", "v2/video/hls-url", "v2/broadcast/2/replays/extras", "v1/broadcast/2/watched", "v1/broadcast/2/events/view", "/media/replay.m3u8",
                "v1/broadcast/2/subtitles-info", "v1/broadcast/2/reply-comments", "v2/broadcast/2/faqs")) {
            assertTrue("$path in $paths", path in paths)
        }
        assertTrue("Replay two" in texts(viewer.window.decorView))
        assertEquals(server.url() + "/media/replay.m3u8", shown(viewer).filterIsInstance<AlarmHostFragment>().single().playerManager.player?.source?.url)
        val badge = CardLottieBinding.bind(viewer.findViewById(ResourceIds.Id.liveIncludedBanner))
        assertEquals("40" to View.VISIBLE, badge.tvViewerCount.text.toString() to badge.layoutViewCountAndBadge.visibility)
    }

    /** A viewer signed in where the service takes the platform login has its watching time go out at each reward poll, for the stand-in to add up. */
    @Test
    fun signedInReplayReportsItsWatchingTimeAtEachPoll() {
        server.setAuthAccountType("NAVER")
        val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }
        try {
            startSignedIn(2) { clock.advanceTimeBy(1, TimeUnit.SECONDS); "v1/broadcast/2/events/duration-time" in paths() }
        } finally {
            RxJavaPlugins.reset()
        }
        val sent = server.requests().filter { it["path"] == "v1/broadcast/2/events/duration-time" }.map { it["query"]!! }
        assertTrue(sent.toString(), sent.isNotEmpty() && sent.all { "durationTime=30000" in it && "collectDurationTime=true" in it && "statUniqueId=stat-2" in it })
    }

    /** A preview link asks for its preview video as the page is made, and a preview page counts no view. */
    @Test
    fun previewLinkAsksForItsVideoAndCountsNoView() {
        start(2, "?previewVid=vod-2") { "/media/replay.m3u8" in paths() }
        stepUntil(2_500) { false }

        assertEquals(2, paths().count { it == "v2/video/hls-url" })
        assertFalse(paths().toString(), "v1/broadcast/2/events/view" in paths())
    }

    /** A replay whose video the video service no longer has shows an error, not an empty page. */
    @Test
    fun replayWithoutItsVideoShowsAnError() {
        (ViewerApiServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject).getAsJsonObject("videos").remove("vod-2")
        val viewer = start(2) { shown(viewer!!).any { it is CalreDexCommonDialog } }

        assertTrue(paths().toString(), "v2/video/hls-url" in paths())
        assertEquals(1, dialogs(viewer).size)
    }

    @Test
    fun missingReplayShowsItIsGoneAndAsksForNoVideo() {
        val viewer = start(99) { shown(viewer!!).any { it is CalreDexCommonDialog } }

        val dialog = shown(viewer).filterIsInstance<CalreDexCommonDialog>().single()
        assertTrue(viewer.getString(app.resources.R.string.deleted_error_title) in texts(dialog.requireView()))
        assertFalse(paths().any { "hls-url" in it!! || "events/view" in it })
        // No view count came, so its badge is hidden.
        assertEquals(View.GONE, CardLottieBinding.bind(viewer.findViewById(ResourceIds.Id.liveIncludedBanner)).layoutViewCountAndBadge.visibility)
    }
}
