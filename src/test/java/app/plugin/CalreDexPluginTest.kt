/*
 * Drives CalreDexPlugin through a linked pair of BinaryMessengers. The plugin attaches to one end,
 * and a MethodChannel on the other end plays the Flutter host; the host's replies are recorded in
 * answers as "success", the error code, or "notImplemented". Tests cover a call made without an
 * activity, an unknown method, bad arguments, a start call that launches
 * CalreDexViewerRootActivity with a request parsed from the broadcast link, and an empty link that
 * only shows a toast.
 */
package app.plugin

import android.app.Activity
import android.widget.Toast
import app.resources.R
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerRootActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalreDexPluginTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The two messengers are joined: the plugin attaches to index 0 and the host channel to index
     * 1, so a method invoked on one side is handled on the other.
     */
    private val messengers = BinaryMessenger.link()
    private val host = MethodChannel(messengers[1], MethodCallHandler.CHANNEL)
    private val answers = mutableListOf<String>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { answers += "success" }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += errorCode }
        override fun notImplemented() { answers += "notImplemented" }
    }

    /**
     * Each call attaches a fresh plugin to the same messenger. The first test shows that calls
     * made after the second attach are answered by the plugin that has an activity.
     */
    private fun attachPlugin(withActivity: Boolean) {
        val plugin = CalreDexPlugin()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messengers[0]))
        if (withActivity) plugin.onAttachedToActivity(ActivityPluginBinding(activity))
    }

    @Test
    fun attachedPluginAnswersCallsOnItsChannel() {
        attachPlugin(withActivity = false)
        host.invokeMethod("finish", null, result)
        attachPlugin(withActivity = true)
        host.invokeMethod("rewind", null, result)
        host.invokeMethod("start", mapOf("url" to "garnotra://start"), result)
        // The answers arrive in call order: finish without an activity, then rewind, which nothing
        // implements, then start given a bare link and no domain.
        assertEquals(listOf("NO_ACTIVITY", "notImplemented", "INVALID_ARGUMENT"), answers)
    }

    @Test
    fun startLinkOpensTheViewerForTheBroadcast() {
        attachPlugin(withActivity = true)
        val broadcast = "https://viewer.example/externals/shop1/lives/1234?tr=lim"
        // The broadcast link travels percent-encoded inside the url parameter and must reach
        // info.url decoded. From its path, liveId becomes 1234 and externalServiceId becomes
        // shop1; tr is taken from its query.
        host.invokeMethod("start", mapOf("url" to "garnotra://start?url=" + android.net.Uri.encode(broadcast), "domain" to "shop.example"), result)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CalreDexViewerRootActivity::class.java.name, started.component?.className)
        val info = started.getParcelableExtra("liveViewerRequestInfo", CalreDexViewerRequestInfo::class.java)!!
        assertEquals(broadcast, info.url)
        assertEquals(1234L, info.liveId)
        assertEquals("shop1", info.externalServiceId)
        assertEquals("lim", info.tr)
    }

    @Test
    fun emptyBroadcastUrlShowsToastAndOpensNothing() {
        attachPlugin(withActivity = true)
        // An empty url parameter still answers success. The user sees a long toast, and no
        // activity starts.
        host.invokeMethod("start", mapOf("url" to "garnotra://start?url=", "domain" to "shop.example"), result)

        assertEquals(listOf("success"), answers)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_broadcast_url), ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
