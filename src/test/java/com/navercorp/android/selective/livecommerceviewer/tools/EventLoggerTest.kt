package com.navercorp.android.selective.livecommerceviewer.tools

import android.os.Looper
import android.view.View
import app.event2.EventBus
import app.live.button.LiveButton
import app.live.button.LogEvent
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.runIfTrue
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Events reach the bus's subscribers on the main thread; the logger writes the click key of the viewer and the broadcast's state. */
@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        EventLogger.clear()
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(null)
        CalreDexViewerSdkConfigsManager.setLiveInfo(null)
    }

    private fun key(button: LiveButton) = "${button.getSectionName()}.${button.getPageName()}.${button.key}"

    @Test
    fun busDeliversPostedEventsOnTheMainThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val received = mutableListOf<Pair<Any, Boolean>>()
        val subscription = EventBus.observeEvents().subscribe { received += it to (Looper.myLooper() == Looper.getMainLooper()) }
        Thread { EventBus.post("like") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        assertEquals(listOf<Pair<Any, Boolean>>("like" to true), received)
    }

    @Test
    fun logEventsResolveByViewerAndBroadcastState() {
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(CalreDexViewerRequestInfo("https://viewer.example/lives/1"))
        for (status in listOf("STANDBY", "ONAIR", "END")) {
            CalreDexViewerSdkConfigsManager.setLiveInfo(Gson().fromJson("""{"status":"$status"}""", CalreDexViewerLiveInfoResult::class.java))
            EventLogger.sendEvent(LogEvent.LIVE_LIKE)
        }
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(CalreDexViewerRequestInfo("https://viewer.example/replays/2"))
        EventLogger.sendEvent(LiveButton.LIVE_LIVE_LIKE, replayEvent = LiveButton.LIVE_LIVE_REPLAY_CART)
        assertEquals(listOf(LiveButton.LIVE_LIVE_STB_LIKE, LiveButton.LIVE_LIVE_LIKE, LiveButton.LIVE_LIVE_END_LIKE, LiveButton.LIVE_LIVE_REPLAY_CART).map(::key),
            EventLogger.sentEvents)
    }

    @Test
    fun runIfTrueRunsTheBlockOnlyWhenTheFlagIsTrue() {
        val runs = mutableListOf<Boolean>()
        assertFalse(runIfTrue({ runs += false }, false))
        assertTrue(runIfTrue({ runs += true }, true))
        assertEquals(listOf(true), runs)
    }

    @Test
    fun fadeOutStartedWhenTranslateEndsHidesTheView() {
        val view = View(RuntimeEnvironment.getApplication())
        var faded = false
        CalreDexAnimationUtils.translateToZero(view, onEnd = { CalreDexAnimationUtils.fadeOut(view) { faded = true } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, view.visibility)
        assertTrue(faded)
    }
}
