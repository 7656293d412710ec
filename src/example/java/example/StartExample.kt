/*
 * Drives the plugin end to end under Robolectric, against a local viewer API server and a shadow
 * AAC decoder registered in the codec list. Order matters: the server, the calredex.host property
 * and the media are in place before the plugin is attached, and the start call goes out only after
 * the plugin and the host channel share a linked pair of messengers. The activity the plugin asks
 * for is built by hand from the recorded intent. Then settle pumps the main looper until the
 * server stops receiving requests, and only after that are the fragment tree, the live pages' view
 * models and player, the visible texts and the request log printed.
 */
package example

import android.app.Activity
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.plugin.CalreDexPlugin
import app.plugin.MethodCallHandler
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast
import viewerapi.ViewerApiServer

/**
 * Plays the Flutter host's part: starts the viewer API stand-in seeded from
 * `stubs/viewerapi/viewer-seed.json`, attaches the plugin to an engine and an Activity, sends the
 * start call with the link given as `-Dlink=...` (by default the seeded on-air broadcast's link),
 * and prints what the program opened, what the page shows and which requests reached the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    /**
     * Prints rather than asserts, so the run fails only on an exception, for instance a seed with
     * no ONAIR broadcast or a started intent without a component.
     */
    @Test
    fun start() {
        val seed = Paths.get("stubs/viewerapi/viewer-seed.json")
        // use closes the server on every exit, including the early return when nothing opens, and
        // the host property set inside always names this run's server URL; the trailing slash lets
        // relative paths resolve beneath it.
        ViewerApiServer(seed).use { server ->
            System.setProperty("calredex.host", server.url() + "/")
            // The playlist, segment and decoder are registered before the start call, so they
            // already exist when the viewer asks for the stream.
            serveLiveMedia(server)
            // The pom's placeholder link (a localhost URL) stands for "no link given".
            val link = System.getProperty("link").takeUnless { it.isNullOrBlank() || "://localhost/" in it } ?: seededLink(seed, server)
            println("link: $link")
            // messengers[0] goes to the plugin and messengers[1] serves as the Flutter side, so a
            // channel with the same name on each end carries calls between them.
            val messengers = BinaryMessenger.link()
            // setup() drives the Activity through create, start and resume, so the plugin is
            // attached to a running Activity.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val plugin = CalreDexPlugin()
            // Attached to the engine first and to the Activity second, the order the Flutter
            // embedding uses.
            plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messengers[0]))
            plugin.onAttachedToActivity(ActivityPluginBinding(activity))

            val host = MethodChannel(messengers[1], MethodCallHandler.CHANNEL)
            // Calls the plugin sends back on the channel land here; each is printed and answered
            // with success(null) so the sender never waits.
            host.setMethodCallHandler { call, result ->
                println("host <- ${call.method} ${call.arguments}")
                result.success(null)
            }
            val domain = System.getProperty("domain").takeUnless { it.isNullOrBlank() } ?: "shop.example"
            // "ok" only says the call was answered; whether a viewer actually opened is read next
            // from the started intent.
            host.invokeMethod("start", mapOf("url" to link, "domain" to domain), object : MethodChannel.Result {
                override fun success(result: Any?) = println("start -> ok")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = println("start -> $errorCode $errorMessage")
                override fun notImplemented() = println("start -> not implemented")
            })

            // println returns Unit, so this return prints the latest toast and leaves start, and
            // use still closes the server.
            val intent = shadowOf(activity).nextStartedActivity ?: return println("nothing opened; toast: ${ShadowToast.getTextOfLatestToast()}")
            // Robolectric records started intents instead of launching them, so the target
            // Activity is built here from the intent's class name; an intent without an explicit
            // component throws on !!.
            val viewer = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            println("opened ${viewer.javaClass.simpleName}: ${intent.extras?.get("liveViewerRequestInfo")}")
            // Lets the viewer's start-up requests and playback callbacks run before anything is
            // inspected.
            settle(server)

            (viewer as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragments(it, "") }
            // ViewModelProvider(page) asks the page's own store, so it yields the view model the
            // page already holds under this class, or a new one if the page never asked for it.
            pages(viewer).forEach { page ->
                val live = ViewModelProvider(page)[CalreDexViewerLiveViewModel::class.java]
                val player = page.playerManager.player
                println("live page ${page.viewerRequestInfo?.liveId}: status=${live.statusLiveData.value} title=${live.title.value} viewers=${live.viewerCount.value}")
                println("player: ${player?.source?.url} state=${player?.state}")
            }
            // Only visible, non-blank TextView texts, collected depth first in child order.
            println("shown: " + texts(viewer.window.decorView).joinToString(" | "))
            // Every request the server recorded during the whole run, including those made before
            // the viewer opened.
            server.requests().forEach { println("stand-in <- ${it["method"]} ${it["path"]} ${it["query"]}") }
            viewer.finish()
            // Idling runs whatever finish posted to the main looper before use closes the server.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The link of the seeded broadcast that is on air, as the Flutter front would send it. */
    private fun seededLink(seed: java.nio.file.Path, server: ViewerApiServer): String {
        val broadcasts = JsonParser.parseString(Files.readString(seed)).asJsonObject.getAsJsonArray("broadcasts")
        // first throws NoSuchElementException when no broadcast's info.status is ONAIR; the first
        // match wins if several are.
        val live = broadcasts.map { it.asJsonObject }.first { it.getAsJsonObject("info").get("status").asString == "ONAIR" }
        // A linkUrl of {base}/x becomes the server URL followed by /x, so the seed works whatever
        // port the server picked.
        val url = live.get("linkUrl").asString.replace("{base}", server.url())
        // The inner URL is percent-encoded whole, so its own ? and & stay inside the url parameter
        // instead of splitting the outer query.
        return "garnotra://start?url=" + URLEncoder.encode(url, "UTF-8")
    }

    /**
     * The seeded live stream: an HLS playlist of one 3 s segment of silent AAC frames, and the
     * device's AAC decoder (Robolectric's codec shadow, passing its input through as PCM).
     */
    private fun serveLiveMedia(server: ViewerApiServer) {
        // One frame is the 7 header bytes of adts followed by 2048 zero bytes, 2055 bytes in all.
        val frame = 7 + 2048
        // Bytes 3 to 5 carry frame split by shifts: 2055 shr 11 = 1 gives byte 3 as 0x41, 2055 shr
        // 3 = 256 truncates to 0 in byte 4, and (2055 and 7) shl 5 = 224, or-ed with 0x1F, gives
        // 0xFF in byte 5.
        val adts = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x6C, (0x40 or (frame shr 11)).toByte(), (frame shr 3).toByte(), ((frame and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte())
        // 24 frames make 49,320 bytes; i % frame < 7 copies the header at the start of every frame
        // and leaves the rest zero.
        server.putMedia("/media/live0.aac", ByteArray(24 * frame) { i -> if (i % frame < 7) adts[i % frame] else 0 }, "audio/aac")
        // live0.aac is relative, so a player resolves it beside the playlist under /media/; with
        // no #EXT-X-ENDLIST tag the playlist counts as live under HLS rules.
        server.putMedia("/media/live.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:3.0,\nlive0.aac\n".toByteArray(), "application/vnd.apple.mpegurl")
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
            .setProfileLevels(arrayOf()).setColorFormats(intArrayOf()).build()
        // Listing the codec lets a lookup by the AAC MIME type find device.aac; addDecoder below
        // gives that name its behaviour.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.aac").setCapabilities(caps).build())
        // Input and output buffers both hold 65,536 bytes, and the callback copies each input
        // buffer into the output unchanged, so the decoded PCM is exactly the input bytes.
        ShadowMediaCodec.addDecoder("device.aac", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
    }

    /** Runs the main looper until no request has reached the stand-in for a second (at most 20 s). */
    private fun settle(server: ViewerApiServer) {
        // -1 matches no real size, so the first pass always resets quiet to 0.
        var count = -1
        var quiet = 0L
        val end = System.currentTimeMillis() + 20_000
        while (quiet < 1_000 && System.currentTimeMillis() < end) {
            // idleFor advances Robolectric's clock and runs the main-thread tasks that fall due,
            // while the real sleep gives work on other threads wall time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            val now = server.requests().size
            // Ten passes in a row with an unchanged count bring quiet to 1,000 and end the loop;
            // any new request sets it back to 0.
            quiet = if (now == count) quiet + 100 else 0
            count = now
        }
    }

    /**
     * Looks one level below the activity's fragments and keeps only AlarmHostFragment pages whose
     * request is live; an Activity that is not a FragmentActivity gives an empty list.
     */
    private fun pages(viewer: Activity): List<AlarmHostFragment> =
        (viewer as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AlarmHostFragment>().filter { it.viewerRequestInfo?.isLive == true }

    /**
     * Adds the page offset for an AlarmHostFragment, the visible texts for a DialogFragment that
     * has a view, and nothing otherwise; each level down indents two more spaces.
     */
    private fun printFragments(fragment: Fragment, indent: String) {
        val detail = (fragment as? AlarmHostFragment)?.let { " offset=${it.pageOffset}" } ?: (fragment as? DialogFragment)?.view?.let { " " + texts(it) }
        println("${indent}page: ${fragment.javaClass.simpleName}${detail.orEmpty()}")
        fragment.childFragmentManager.fragments.forEach { printFragments(it, "$indent  ") }
    }

    /**
     * A view that is INVISIBLE or GONE hides its whole subtree; blank TextViews, and views that
     * are neither TextView nor ViewGroup, add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
