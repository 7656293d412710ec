/*
 * Checks that the event bus delivers posted events on the main looper, and that EventLogger
 * resolves one like into the click key for the viewer link and the live's status. It also checks
 * that a banner row's more button in the product strip both logs and opens the list, along with
 * runIfTrue and chained view animations. The tests share singletons: the Rx scheduler hooks,
 * EventLogger's recorded sentEvents, and the config manager's request info, live info and JalvoVan
 * result. Each test sets these before it logs, and tearDown resets them afterwards.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.event2.EventBus
import app.live.button.LiveButton
import app.live.button.LogEvent
import app.ui.binding.ConstraintRowsBinding
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.productmodule.ProductModuleCallbacks
import com.navercorp.android.selective.livecommerceviewer.tools.extension.runIfTrue
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexProductView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import jalvovan.CalreDexViewerJalvoVanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Events reach the bus's subscribers on the main thread; the logger writes the click key of the viewer and the broadcast's state. */
@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    @After
    fun tearDown() {
        // Undoes any scheduler hook a test installed, so a trampoline io scheduler does not carry
        // into the next test.
        RxJavaPlugins.reset()
        // EventLogger records every key it sends; clearing it keeps one test's keys out of the
        // next test's sentEvents.
        EventLogger.clear()
        // The tests set these singletons before logging; nulling them keeps each test's viewer and
        // broadcast state its own.
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(null)
        CalreDexViewerSdkConfigsManager.setLiveInfo(null)
        CalreDexViewerSdkConfigsManager.setJalvoVanResult(null)
    }

    /**
     * Joins a button's section, page and key with dots, the form sentEvents holds, so the expected
     * buttons are compared as strings.
     */
    private fun key(button: LiveButton) = "${button.getSectionName()}.${button.getPageName()}.${button.key}"

    @Test
    fun busDeliversPostedEventsOnTheMainThread() {
        // With io work run inline on the posting thread, the only hop left is to the main looper,
        // which idle() drains below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val received = mutableListOf<Pair<Any, Boolean>>()
        val subscription = EventBus.observeEvents().subscribe { received += it to (Looper.myLooper() == Looper.getMainLooper()) }
        // Posts from a worker thread and joins it, so the post itself happens off the main thread.
        Thread { EventBus.post("like") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        // Exactly one event, flagged true; a false flag would mean it was delivered on the posting
        // thread.
        assertEquals(listOf<Pair<Any, Boolean>>("like" to true), received)
    }

    @Test
    fun logEventsResolveByViewerAndBroadcastState() {
        // A lives link: the same LIVE_LIKE resolves by status, STANDBY to the STB key, ONAIR to
        // the plain key and END to the END key, in that order in the expected list.
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(CalreDexViewerRequestInfo("https://viewer.example/lives/1"))
        for (status in listOf("STANDBY", "ONAIR", "END")) {
            // Live info parsed with only its status set.
            CalreDexViewerSdkConfigsManager.setLiveInfo(Gson().fromJson("""{"status":"$status"}""", CalreDexViewerLiveInfoResult::class.java))
            EventLogger.sendEvent(LogEvent.LIVE_LIKE)
        }
        // A replays link: sendEvent logs its replayEvent argument, LIVE_LIVE_REPLAY_CART, in place
        // of LIVE_LIVE_LIKE.
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(CalreDexViewerRequestInfo("https://viewer.example/replays/2"))
        EventLogger.sendEvent(LiveButton.LIVE_LIVE_LIKE, replayEvent = LiveButton.LIVE_LIVE_REPLAY_CART)
        assertEquals(listOf(LiveButton.LIVE_LIVE_STB_LIKE, LiveButton.LIVE_LIVE_LIKE, LiveButton.LIVE_LIVE_END_LIKE, LiveButton.LIVE_LIVE_REPLAY_CART).map(::key),
            EventLogger.sentEvents)
    }

    /** The "more" of a banner-type product row in a short clip's external product strip sends the product-list click log. */
    @Test
    fun bannerProductRowMoreSendsTheListClickLog() {
        // A short-clip link under an external shop; both the request info and the JalvoVan result
        // are set before the product view is made.
        val clip = CalreDexViewerRequestInfo("https://viewer.example/externals/shop1/shortclips/99")
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(clip)
        // Two external products: first a represent banner titled Sale, then a plain item.
        val result = Gson().fromJson("""{"productExposeType":"ONLY","externalProducts":[{"id":5,"type":"BANNER","title":"Sale","represent":true},{"id":6,"title":"Mug"}]}""",
            CalreDexViewerJalvoVanResult::class.java)
        CalreDexViewerSdkConfigsManager.setJalvoVanResult(result)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val strip = FrameLayout(activity)
        val links = mutableListOf<String>()
        CalreDexProductView(activity).apply {
            initialize(strip, clip, object : ProductModuleCallbacks {
                override fun onUrlLoad(url: String) {}
                // Only link clicks are recorded; the other callbacks do nothing.
                override fun onLinkClick(url: String) { links += url }
                override fun onClose() {}
                override fun onUrlEvent(url: String, description: String?) {}
                override fun onUrlOpen(url: String) {}
            })
            showProducts(result)
        }
        // Two seconds of looper time let the rows appear before the tap on the first row's banner
        // more button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ConstraintRowsBinding.bind(strip.getChildAt(0)).layoutBannerMore.performClick()
        assertEquals(listOf(key(LiveButton.LIVE_SHORT_CLIP_ITEM_LIST)), EventLogger.sentEvents)
        // The same tap hands the result's landing URL for this clip to onLinkClick, once.
        assertEquals(listOf(result.getLandingUrl(clip)), links)
    }

    @Test
    fun runIfTrueRunsTheBlockOnlyWhenTheFlagIsTrue() {
        val runs = mutableListOf<Boolean>()
        // runIfTrue returns its flag and runs the block only when the flag is true, so runs ends
        // as just [true].
        assertFalse(runIfTrue({ runs += false }, false))
        assertTrue(runIfTrue({ runs += true }, true))
        assertEquals(listOf(true), runs)
    }

    @Test
    fun fadeOutStartedWhenTranslateEndsHidesTheView() {
        val view = View(RuntimeEnvironment.getApplication())
        var faded = false
        // The fade-out starts from the translate's end callback, so the two animations run one
        // after the other.
        CalreDexAnimationUtils.translateToZero(view, onEnd = { CalreDexAnimationUtils.fadeOut(view) { faded = true } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two idle seconds cover both animations; the fade-out leaves the view GONE and calls its
        // own end block.
        assertEquals(View.GONE, view.visibility)
        assertTrue(faded)
    }
}
