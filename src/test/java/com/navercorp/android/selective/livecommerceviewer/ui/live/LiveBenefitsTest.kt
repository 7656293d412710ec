package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveCouponViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's benefits from the plugin's start: channel alarm (B6), coupons (B7). */
class LiveBenefitsTest : PageStartTest("lives") {
    private val page get() = viewer!!

    /** The host's sign-in: its login cookie and the user in the link the external token is made for. */
    private fun startSignedIn(done: () -> Boolean) {
        CookieManager.getInstance().setCookie("https://naver.com", "NID_SES=viewer1")
        start(1, "?esuk=esuk-1", done)
    }

    private inline fun <reified T : ViewModel> vm(): T = ViewModelProvider(shown(page).filterIsInstance<AlarmHostFragment>().single())[T::class.java]

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownViews() = shown(page).mapNotNull { it.view }.flatMap(::views)

    private fun click(text: Int) = shownViews().last { it is TextView && it.text.toString() == page.getString(text) }.performClick()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stand-in's own answer for the seeded user, by the cookie. */
    private fun subscribed(): Boolean {
        val connection = URL(server.url() + "/viewer_api_app/v1/channels/77/is-subscribed").openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", "NID_SES=viewer1")
        return connection.inputStream.reader().readText().contains("true")
    }

    @Test
    fun channelAlarmGoesOnAndOffFromItsDialogs() {
        startSignedIn { "v1/channels/77/is-subscribed" in paths() }
        val alarm = vm<CalreDexViewerLiveAlarmViewModel>()
        waitFor { alarm.alarmVisible.value != null }
        assertEquals(false, alarm.alarmVisible.value)

        alarm.clearAlarmHelper()
        shadowOf(Looper.getMainLooper()).idle()
        click(R.string.subscribe_positive)
        waitFor { alarm.alarmVisible.value == true }
        assertTrue(alarm.alarmVisible.value == true && subscribed())

        alarm.clearAlarmHelper()
        shadowOf(Looper.getMainLooper()).idle()
        click(R.string.request_unsubscribe_positive)
        waitFor { alarm.alarmVisible.value == false }
        assertFalse(alarm.alarmVisible.value!! || subscribed())
    }

    @Test
    fun couponsAreListedFromTheExtras() {
        startSignedIn { "v3/broadcast/1/extras" in paths() }
        val coupons = vm<CalreDexViewerLiveCouponViewModel>()
        waitFor { coupons.couponListData.value?.size == 2 }
        assertEquals(listOf("10% off", "Alarm coupon"), coupons.couponListData.value!!.map { it.coupon.benefitPolicyName })
    }
}
