/*
 * Exercises the viewer from the host app's side. startViewer plays Flutter's start call through a
 * linked messenger pair and then builds the CalreDexViewerRootActivity the plugin asked for, so
 * later steps act on a live root. The host channel records every call the viewer sends back. Other
 * tests feed links to CommonWebView.handleSpecialUrl and read the next started Intent, change and
 * finish broadcasts through CalreDex, and trigger SDK callbacks that must reach Flutter.
 * CalreDexSessionConfigs holds the current broadcast id and whether a viewer is active.
 */
package app.plugin

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.resources.ResourceIds
import com.garnotra.ec.live.naver.CalreDexSessionConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexSolutionConfigs
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexStatusListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerRootActivity
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import urls.ViewerUrls

/** The host's side of the viewer: deep links and tapped links, control from the host, callbacks to Flutter. */
@RunWith(RobolectricTestRunner::class)
class HostSideTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val messengers = BinaryMessenger.link()
    private val host = MethodChannel(messengers[1], MethodCallHandler.CHANNEL)
    /**
     * Each call from the viewer to Flutter is logged as its method name followed by its url
     * argument, so a whole sequence of calls can be compared as strings.
     */
    private val hostCalls = mutableListOf<String>()
    private val broadcast = "https://viewer.example/externals/shop1/lives/1234?tr=lim"

    /** Flutter's start call, then the root Activity it asked for, as the OS would create it. */
    private fun startViewer(): ActivityController<CalreDexViewerRootActivity> {
        // The host handler is installed first, so no call made during start or during the root's
        // creation goes unrecorded. The handler answers success to every call.
        host.setMethodCallHandler { call, result -> hostCalls += "${call.method} ${call.argument<String>("url")}"; result.success(null) }
        val plugin = CalreDexPlugin()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, messengers[0]))
        plugin.onAttachedToActivity(ActivityPluginBinding(activity))
        host.invokeMethod("start", mapOf("url" to "garnotra://start?url=" + Uri.encode(broadcast), "domain" to "shop.example"))
        // Robolectric does not create started activities on its own. The Intent is taken from the
        // host activity's shadow, and the root is built from it, up to onCreate only.
        return Robolectric.buildActivity(CalreDexViewerRootActivity::class.java, shadowOf(activity).nextStartedActivity).create()
    }

    /**
     * Each read pops the oldest started Intent not yet read, so assertions must read Intents in
     * launch order. When none is left, the read gives null.
     */
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun deepLinkTappedInAViewerPageOpensTheViewer() {
        // A scheme link that carries only a live id is turned into the viewer URL for that id,
        // with its query kept unchanged.
        assertTrue(CommonWebView(activity).handleSpecialUrl("shoppingliveviewer://startshoppinglive/lives/77?tr=push"))

        val info = nextStarted().getParcelableExtra("liveViewerRequestInfo", CalreDexViewerRequestInfo::class.java)!!
        assertEquals(ViewerUrls.getLiveUrl(77) + "?tr=push", info.url)
        // A link's encoded query values reach the viewer still encoded.
        val back = "?tr=push&back=https%3A%2F%2Fshop.example%2Fa%3Fb%3D1%26c%3D2"
        assertTrue(CommonWebView(activity).handleSpecialUrl("shoppingliveviewer://startshoppinglive/lives/77$back"))
        assertEquals(ViewerUrls.getLiveUrl(77) + back, nextStarted().getParcelableExtra("liveViewerRequestInfo", CalreDexViewerRequestInfo::class.java)!!.url)

        // From inside a running viewer, the viewer it opens is the broadcast the host hears of.
        val root = startViewer().get()
        // An externals link that names live 77 is claimed. Building the activity it starts, as the
        // OS would, is what moves currentBroadcastId from 1234 to 77.
        assertTrue(CommonWebView(root).handleSpecialUrl("shoppingliveviewer://startshoppinglive/externals/shop1/lives/77"))
        Robolectric.buildActivity(CalreDexViewerRootActivity::class.java, shadowOf(root).nextStartedActivity).create()
        assertEquals(77L, CalreDexSessionConfigs.currentBroadcastId)
    }

    @Test
    fun tappedLinksGoToTheirAppsOrTheStore() {
        val page = CommonWebView(activity)
        // The named package is not registered with the package manager, so the link falls back to
        // the store's details page for that package.
        assertTrue(page.handleSpecialUrl("intent://item/9#Intent;scheme=shop;package=com.absent.app;end"))
        assertEquals("market://details?id=com.absent.app", nextStarted().dataString)
        // An intent link that names no app opens its intent.
        assertTrue(page.handleSpecialUrl("intent://item/9#Intent;scheme=shop;end"))
        assertEquals("shop://item/9", nextStarted().dataString)
        assertTrue(page.handleSpecialUrl("otherapp://open?id=1"))
        assertEquals(Intent.ACTION_VIEW, nextStarted().action)
        val installed = ComponentName("com.installed.app", "Main")
        // Registering a launcher activity makes the package count as installed, so the same kind
        // of intent link now opens its own intent instead of the store.
        shadowOf(app.packageManager).addActivityIfNotPresent(installed)
        shadowOf(app.packageManager).addIntentFilterForActivity(installed, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertTrue(page.handleSpecialUrl("intent://item/9#Intent;scheme=shop;package=com.installed.app;end"))
        assertEquals("shop://item/9", nextStarted().dataString)
        assertFalse(page.handleSpecialUrl("https://shop.example/page"))
        // The viewer's own scheme with an unknown host is still claimed, but it only shows the
        // unsupported-scheme toast.
        assertTrue(page.handleSpecialUrl("shoppingliveviewer://unsupported"))
        assertEquals(app.getString(ResourceIds.IdsPrimary.unsupported_scheme_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hostClosesTheViewerAndBringsItBack() {
        val viewer = startViewer()
        val root = viewer.get()
        assertEquals(1234L, CalreDexSessionConfigs.currentBroadcastId)
        // While the viewer is running, showing it again reorders the existing root to the front
        // instead of starting another one.
        CalreDex.showCalreDexFullViewer(activity)
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, nextStarted().flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // The host hears of each change of broadcast once, and of none that was refused.
        val changes = mutableListOf<Pair<Long, Long>>()
        val configs = CalreDexViewerSdkConfigsManager.getConfigs() as CalreDexSolutionConfigs
        // Kotlin delegation keeps every other callback of the installed listener and overrides
        // only onBroadcastChanged, so the viewer's own handling stays in place.
        configs.calreDexStatusListener = object : CalreDexStatusListener by configs.calreDexStatusListener!! {
            override fun onBroadcastChanged(oldId: Long, newId: Long) { changes += oldId to newId }
        }
        CalreDex.changeBroadCast("https://viewer.example/externals/shop1/lives/5678")
        assertEquals(5678L, root.viewerRequestInfo?.liveId)
        // A blank url is refused: a toast appears, liveId stays at 5678, and no change is
        // reported. The list therefore holds only the pair 1234 to 5678.
        CalreDex.changeBroadCast(" ")
        assertEquals(app.getString(ResourceIds.IdsPrimary.invalidLiveUrlMessage), ShadowToast.getTextOfLatestToast())
        assertEquals(5678L, root.viewerRequestInfo?.liveId)
        assertEquals(listOf(1234L to 5678L), changes)

        // The host's finish call only marks the root as finishing. Destroying the root, as the OS
        // would after finish, is what clears viewerActive; after that, showCalreDexFullViewer
        // starts nothing.
        host.invokeMethod("finish", null)
        assertTrue(root.isFinishing)
        viewer.destroy()
        assertFalse(CalreDexSessionConfigs.viewerActive)
        CalreDex.showCalreDexFullViewer(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun viewerCallbacksReachFlutter() {
        val root = startViewer().get()
        // The share URL is built from the domain sent with the start call, the broadcast id, and a
        // live play mode.
        assertEquals(
            "https://shop.example/m/apps/navershoppinglive/naver_lives_Player.html?broadcastId=1234&playMode=live",
            CalreDexViewerSdkConfigsManager.getServiceLiveShareUrl(1234)
        )
        // A request to open a service web page is forwarded to Flutter as loadMainWebViewUrl, and
        // the viewer stays open.
        CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested("https://shop.example/cart")
        assertFalse(root.isFinishing)
        // The button's own URL is not what gets forwarded: the host receives the preview page for
        // broadcast 1234 instead.
        CalreDexViewerSdkUiConfigsManager.onBridgeGoToButtonInWebClicked(1234, "https://shop.example/go")
        // loginExternal forwards the domain's login page, with the broadcast's mobile redirect
        // percent-encoded as returnUrl. By the end the root is finishing, though it was not after
        // the first callback.
        CalreDexViewerSdkConfigsManager.loginExternal()

        val preview = "https://shop.example/m/apps/navershoppinglive/naver_lives_preview.html?broadcastId=1234"
        val redirect = "https://shop.example/m/apps/navershoppinglive/naver_mobile_redirect.html?broadcast_id=1234"
        assertEquals(
            listOf(
                "loadMainWebViewUrl https://shop.example/cart",
                "loadMainWebViewUrl $preview",
                "loadMainWebViewUrl https://shop.example/m/member/login.html?returnUrl=" + Uri.encode(redirect)
            ),
            hostCalls
        )
        assertTrue(root.isFinishing)
    }
}
