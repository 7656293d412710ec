package example

import android.app.Activity
import app.plugin.CalreDexPlugin
import app.plugin.MethodCallHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the Flutter host's part: attaches the plugin to an engine and an Activity, sends the start
 * call with the link given as `-Dlink=...`, and prints what the program opened.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val link = System.getProperty("link")
        val messengers = BinaryMessenger.link()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val plugin = CalreDexPlugin()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messengers[0]))
        plugin.onAttachedToActivity(ActivityPluginBinding(activity))

        val host = MethodChannel(messengers[1], MethodCallHandler.CHANNEL)
        host.setMethodCallHandler { call, result ->
            println("host <- ${call.method} ${call.arguments}")
            result.success(null)
        }
        host.invokeMethod("start", mapOf("url" to link, "domain" to System.getProperty("domain")), object : MethodChannel.Result {
            override fun success(result: Any?) = println("start -> ok")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = println("start -> $errorCode $errorMessage")
            override fun notImplemented() = println("start -> not implemented")
        })

        val intent = shadowOf(activity).nextStartedActivity ?: return println("nothing opened")
        val viewer = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        println("opened ${viewer.javaClass.simpleName}: ${intent.extras?.get("liveViewerRequestInfo")}")
    }
}
