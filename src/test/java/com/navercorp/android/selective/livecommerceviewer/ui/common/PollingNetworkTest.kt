/*
 * Checks CalreDexViewerPollingManager's live-info timer in real wall-clock time: the manager
 * listens to NetworkCallbackHelper, polls every 100 ms, and its LIVE_INFO ticks are counted while
 * the main looper is idled over and over. Connectivity is faked through the ConnectivityManager
 * shadow, and the registered callbacks are invoked by hand to simulate losing and regaining the
 * network. tearDown releases both the manager and the helper so no timer or callback outlives the
 * test.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.polling.CalreDexViewerPollingManager
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingListener
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The live page's polling timers, stopped and resumed by the network callback. */
@RunWith(RobolectricTestRunner::class)
class PollingNetworkTest {
    /**
     * The SDK is initialised while the field is set up because the manager below is built during
     * the same initialisation.
     */
    private val app = RuntimeEnvironment.getApplication().also { CalreDexViewerSdkManager.init(it) }
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val manager = CalreDexViewerPollingManager(CalreDexViewerRequestInfo("https://viewer.example/lives/1"), null)
    /**
     * Every polling mode the target was called with, cleared at the start of each count.
     */
    private val ticks = mutableListOf<PollingMode>()

    @After
    fun tearDown() {
        manager.release()
        NetworkCallbackHelper.release()
    }

    /**
     * Sets whether the default network is active; when on, the active network also gets WiFi
     * transport capabilities.
     */
    private fun online(on: Boolean) {
        shadowOf(cm).setDefaultNetworkActive(on)
        if (on) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    /** Live-info ticks counted while the main looper runs for [millis]. */
    private fun infoTicks(millis: Long): Int {
        // Posted ticks only run when the looper is idled, so the loop idles it and sleeps 10 ms
        // until the real-time window ends; at 100 ms over 1,000 ms about 10 ticks are due, and the
        // test allows 5 to 12 for timing slack.
        ticks.clear()
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return ticks.count { it == PollingMode.LIVE_INFO }
    }

    @Test
    fun liveInfoPollsOnItsIntervalStopsOfflineAndResumesWhenTheNetworkReturns() {
        online(true)
        NetworkCallbackHelper.register()
        NetworkCallbackHelper.addListener(manager)
        manager.updatePollingTargets(listOf(object : PollingListener {
            override fun onPollingType(pollingType: PollingMode) { ticks += pollingType }
        }))
        manager.setPollingEnabled(true)
        // Only the second argument is set, which gives the 100 ms interval that getPollingInterval
        // then reports.
        manager.changePollingMode(null, 100, null, null, null, false)
        assertEquals(100L, manager.getPollingInterval())
        assertTrue(infoTicks(1_000) in 5..12)

        // The network is captured before going offline because onLost must be given the network
        // that was lost.
        val network = cm.activeNetwork!!
        online(false)
        // The shadow does not invoke callbacks by itself, so onLost is delivered to each
        // registered callback by hand.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isPolling())
        assertEquals(0, infoTicks(400))

        online(true)
        // onAvailable for the restored network must restart polling within 500 ms.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        assertTrue(infoTicks(500) > 0)

        // A network error passes with the network; a service error stops the page's polling.
        manager.applyPollingEvent(ErrorType.NETWORK_ERROR)
        assertTrue(manager.isPolling())
        manager.applyPollingEvent(ErrorType.SERVICE_ERROR)
        assertFalse(manager.isPolling())
    }
}
