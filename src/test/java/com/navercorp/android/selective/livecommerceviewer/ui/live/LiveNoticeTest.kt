/*
 * Checks the heads-up layer of live 1: host notices posted through CalreDex, a notice event
 * addressed to another broadcast, manager notices that come with the extras, and the link inside a
 * notice's title. Manager notices are posted to the server over HTTP before the page starts, so
 * the extras carry them. The page then shows them in its nx_card layer, which awaitTrue polls in
 * real time. The link test touches the title at the link's position in its text layout and reads
 * the URL that the modal web view loaded.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.event2.EventBus
import app.event2.ViewerEvents
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ShowExternalNoticeInfo
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The live page's heads-up layer: the host's external notice and the extras' layer notice. */
class LiveNoticeTest : PageStartTest("lives") {
    @Test
    fun hostNoticeShowsOnlyForItsOwnBroadcast() {
        // Waits for the extras request, so the page has its broadcast before any notice arrives.
        val viewer = start(1) { "v3/broadcast/1/extras" in paths() }
        // An external notice event for broadcast 2, which the page of broadcast 1 has to ignore.
        EventBus.post(ViewerEvents.ShowExternalNoticeEvent(ShowExternalNoticeInfo(2, "For another live")))
        CalreDex.showNotice("Sale in ten minutes")

        val layer = viewer.findViewById<View>(ResourceIds.Id.nx_card)
        awaitTrue { "Sale in ten minutes" in texts(layer) }
        assertFalse("For another live" in texts(layer))
    }

    @Test
    fun managersLayerNoticeShowsAsHeadsUpButAChatNoticeDoesNotAndAHostNoticeAfterItShows() {
        // Both notices are posted before the start, so the page receives them with the extras.
        postNotice("CHAT", "Chat notice")
        postNotice("LAYER", "Layer notice")
        val viewer = start(1) { "v3/broadcast/1/extras" in paths() }

        val layer = viewer.findViewById<View>(ResourceIds.Id.nx_card)
        awaitTrue { "Layer notice" in texts(layer) }
        assertFalse("Chat notice" in texts(layer))

        // The next heads-up shows once the first has slid out.
        CalreDex.showNotice("Sale in ten minutes")
        // Steps up to 15 seconds of looper time, long enough for the layer notice to leave.
        stepUntil(15_000) { "Sale in ten minutes" in texts(layer) }
        assertTrue("Sale in ten minutes" in texts(layer))
    }

    /** A tap on the link in a heads-up notice's title opens the link's page in the page's modal web view. */
    @Test
    fun aTapOnTheLinkInANoticesTitleOpensItsPage() {
        val viewer = start(1) { "v3/broadcast/1/extras" in paths() }
        // The URL inside the text becomes a link in the notice's title.
        CalreDex.showNotice("Sale at https://shop.example.com/sale")
        val layer = viewer.findViewById<View>(ResourceIds.Id.nx_card)
        awaitTrue { "Sale at https://shop.example.com/sale" in texts(layer) }
        // Advances the clock a second before the touch, so the shown notice has settled and any
        // click throttle has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The layer holds exactly one TextView, the notice's title.
        val title = views(layer).filterIsInstance<TextView>().single()
        // x is the horizontal position of the character two past the start of "https", shifted by
        // the left padding, so the touch falls inside the link rather than on its edge.
        val x = title.totalPaddingLeft + title.layout.getPrimaryHorizontal(title.text.indexOf("https") + 2)
        // A down and an up at the same point make a tap; y is one pixel below the top padding, on
        // the first text line.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { title.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, title.totalPaddingTop + 1f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()

        val modal = shown(viewer).filterIsInstance<ModalWebViewDialog>().single()
        // Compares the loaded URL without its query, so only the link's own address is checked.
        assertEquals("https://shop.example.com/sale", shadowOf(views(modal.view).filterIsInstance<WebView>().single()).lastLoadedUrl?.substringBefore('?'))
    }

    /**
     * Polls for up to 5000 ms of wall-clock time; idle runs only the tasks already due and does
     * not advance the looper's clock, and the 20 ms sleep lets other threads progress between
     * rounds.
     */
    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a timeout fails here.
        assertTrue(done())
    }

    /** A manager's notice, as the stand-in keeps it in the broadcast's recentNotice. */
    private fun postNotice(type: String, message: String) {
        // The manager's notice goes straight to the server's notice endpoint, not through the app.
        val connection = URL(server.url() + "/viewer_api_app/v1/notice").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Cookie", "NID_SES=viewer1")
        // The body names broadcast 1, the notice type and the message.
        connection.outputStream.use { it.write("""{"broadcastId":1,"noticeType":"$type","message":"$message"}""".toByteArray()) }
        // Reading the response code completes the exchange; any code below 300 counts as accepted.
        assertTrue(connection.responseCode < 300)
    }
}
