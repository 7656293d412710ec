package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.plugin.CalreDexPlugin
import app.network.CalreDexApiManager
import app.plugin.MethodCallHandler
import app.product.ShoppingApiHolder
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.startingpoint.CalreDexViewerBeforeStarting
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.nio.file.Paths
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewer.api.CalreDexViewerApiHolder
import viewerapi.ViewerApiServer

/** The live page from the plugin's start call, against the viewer API stand-in (A7, B1). */
@RunWith(RobolectricTestRunner::class)
class LiveStartTest {
    private val server = ViewerApiServer(Paths.get("stubs/viewerapi/viewer-seed.json"))

    private var viewer: FragmentActivity? = null

    /**
     * Each test's own stand-in: the viewer's API clients are made again for its host, and the
     * handshake starts over without the token another stand-in issued.
     */
    @Before
    fun setUp() {
        System.setProperty("calredex.host", server.url() + "/")
        CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())
        newSession()
    }

    @After
    fun tearDown() {
        viewer?.finish()
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
        System.clearProperty("calredex.host")
        newSession()
    }

    private fun newSession() {
        listOf(CalreDexViewerApiHolder, ShoppingApiHolder, CalreDexApiManager).forEach { it.clearRetrofit() }
        CalreDexViewerBeforeStarting.firstRun = true
        CalreDexViewerExternalTokenManager::class.java.getDeclaredField("externalTokenInfo").apply { isAccessible = true }
            .set(CalreDexViewerExternalTokenManager, null)
        SharedPrefs.remove(PreferenceKeys.externalTokenKey)
    }

    /** Flutter's start call for the broadcast, then the root Activity it opened, run until [done]. */
    private fun start(broadcastId: Long, done: (FragmentActivity) -> Boolean): FragmentActivity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val messengers = BinaryMessenger.link()
        CalreDexPlugin().apply {
            onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messengers[0]))
            onAttachedToActivity(ActivityPluginBinding(activity))
        }
        val url = "${server.url()}/externals/calredex/lives/$broadcastId"
        MethodChannel(messengers[1], MethodCallHandler.CHANNEL)
            .invokeMethod("start", mapOf("url" to "garnotra://start?url=" + Uri.encode(url), "domain" to "shop.example"), null)
        val intent = shadowOf(activity).nextStartedActivity
        val viewer = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        this.viewer = viewer
        val end = System.currentTimeMillis() + 15_000
        while (!done(viewer) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return viewer
    }

    private fun paths() = server.requests().map { it["path"] }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::fragments)

    private fun dialogs(viewer: FragmentActivity) =
        viewer.supportFragmentManager.fragments.flatMap(::fragments).filterIsInstance<CalreDexCommonDialog>()

    @Test
    fun seededBroadcastLoadsAfterTheHandshakeAndItsStreamGoesToThePlayer() {
        val viewer = start(1) { "/media/live.m3u8" in paths() }

        val paths = paths()
        for (path in listOf("v5/configurations/init-config", "v1/users", "v1/broadcast/1", "v3/broadcast/1/extras", "v2/broadcast/1/play-info")) {
            assertTrue("$path in $paths", path in paths)
        }
        assertTrue(paths.indexOf("v1/users") < paths.indexOf("v1/broadcast/1"))
        assertTrue("/media/live.m3u8" in paths)
        assertTrue("Live one" in texts(viewer.window.decorView))
    }

    @Test
    fun missingBroadcastShowsTheServiceErrorAndLoadsNothingMore() {
        val viewer = start(99) { dialogs(it).isNotEmpty() }

        val dialogs = dialogs(viewer)
        assertEquals(1, dialogs.size)
        assertTrue(viewer.getString(app.resources.R.string.service_error_title) in texts(dialogs[0].requireView()))
        assertFalse(paths().any { "play-info" in it!! || "extras" in it })
    }
}
