/*
 * Exercises the live page's channel alarm, benefit alerts and coupons, started signed in or signed
 * out through ServedLivePageTest. Helpers reach the view models held by the single
 * AlarmHostFragment, find views by text across shown fragments, and tap after a second of idle to
 * clear click throttles. Results are checked both in the page's view models and on the server: its
 * recorded requests and logs, and its answers to direct HTTP calls carrying the seeded user's
 * cookie. The same direct calls set up server state before a test starts the page.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.IssueStatus
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon.CouponListFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveCouponViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's benefits from the plugin's start: channel alarm and benefit alerts, coupons, each also signed out. */
class LiveBenefitsTest : ServedLivePageTest() {
    /**
     * A getter, so each use reads viewer afresh; it throws if no page has been started.
     */
    private val page get() = viewer!!

    /**
     * The provider is scoped to the page fragment, so it returns the same view model instance the
     * page itself uses.
     */
    private inline fun <reified T : ViewModel> vm(): T = ViewModelProvider(shown(page).filterIsInstance<AlarmHostFragment>().single())[T::class.java]

    private fun shownViews() = shown(page).mapNotNull { it.view }.flatMap(::views)

    /**
     * The whole text must equal the resolved string; the last match in view order is clicked.
     */
    private fun click(text: Int) = shownViews().last { it is TextView && it.text.toString() == page.getString(text) }.performClick()

    /** The page's alarm view model, once it knows the channel's alarm state. */
    private fun alarm() = vm<CalreDexViewerLiveAlarmViewModel>().also { alarm -> waitFor { alarm.alarmVisible.value != null } }

    /** Taps [view] after its listener's throttle window (a second). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the page's channel alarm image and answers its dialog with [answer], ticking the options [ticks] first. */
    private fun tapAlarm(answer: Int, vararg ticks: Int) {
        // The alarm image is found through the activity, and each option is ticked before the
        // answer button is pressed.
        tap(page.findViewById(R.id.image_view_second_lottie_overlay))
        ticks.forEach(::tick)
        click(answer)
    }

    /** Ticks the shown dialog's option [text]. */
    private fun tick(text: Int) = shownViews().last { it.hasOnClickListeners() && page.getString(text) in texts(it) }.performClick()

    /** The live's benefit-alert banner, where the page shows it. */
    private fun banner() = shownViews().lastOrNull { it is TextView && it.isShown && "benefit alerts for this live" in it.text }

    /** The seeded user's own request to the stand-in, by the cookie. */
    private fun post(path: String) = (URL(server.url() + "/viewer_api_app/" + path).openConnection() as HttpURLConnection)
        .apply { requestMethod = "POST"; setRequestProperty("Cookie", "NID_SES=viewer1") }.responseCode

    /** The stand-in's own answer for the seeded user, by the cookie. */
    private fun subscribed(): Boolean {
        val connection = URL(server.url() + "/viewer_api_app/v1/channels/77/is-subscribed").openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", "NID_SES=viewer1")
        // Any occurrence of true in the response body counts as subscribed.
        return connection.inputStream.reader().readText().contains("true")
    }

    @Test
    fun channelAlarmGoesOnWithNightAlertsAndOffFromItsDialogs() {
        // Waits for the subscription check, so the alarm view model has a state to read.
        startSignedIn(1) { "v1/channels/77/is-subscribed" in paths() }
        val alarm = alarm()
        // The viewer starts unsubscribed.
        assertEquals(false, alarm.alarmVisible.value)

        tapAlarm(R.string.subscribe_positive, R.string.subscribe_night_accepted)
        // A notify entry in the server log shows the push request was made.
        val notified = { server.logs().any { it["kind"].asString == "notify" } }
        // The state change, the coupon request and the notify log all arrive asynchronously, so
        // one wait covers all three.
        waitFor { alarm.alarmVisible.value == true && "v1/channels/77/issue-subscribe-coupons" in paths() && notified() }
        assertTrue(alarm.alarmVisible.value == true && subscribed() && "v1/channels/77/issue-subscribe-coupons" in paths())
        // The single subscribe request carries both acceptances set to true in its query.
        assertTrue("nightPushAccepted=true&smartNotificationAccepted=true" in server.requests().single { it["path"] == "v1/channels/77/subscribe" }["query"]!!)
        // The notification server is asked to push the channel's alarms to this device.
        assertTrue(notified())

        tapAlarm(R.string.request_unsubscribe_positive)
        waitFor { alarm.alarmVisible.value == false }
        // After unsubscribing, the state is off both in the view model and on the server.
        assertFalse(alarm.alarmVisible.value!! || subscribed())
    }

    @Test
    fun channelAlarmTurnedOnElsewhereShowsWhenThePageResumes() {
        startSignedIn(1) { "v1/channels/77/is-subscribed" in paths() }
        val alarm = alarm()
        // The subscription is made directly at the server, outside the page; any status below 300
        // counts as success.
        assertTrue(post("v1/channels/77/subscribe") < 300)

        val host = shown(page).filterIsInstance<AlarmHostFragment>().single()
        // Moving the host fragment down to STARTED and back to RESUMED runs its resume path while
        // the page stays shown.
        host.parentFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        host.parentFragmentManager.beginTransaction().setMaxLifecycle(host, Lifecycle.State.RESUMED).commitNow()
        // The alarm view model must pick up the subscription made elsewhere after the resume.
        waitFor { alarm.alarmVisible.value == true }
        assertEquals(true, alarm.alarmVisible.value)
    }

    @Test
    fun signedOutAlarmIsRefusedWithTheLoginMessageAndSendsNothing() {
        // Uses the same promotion config as the signed-in banner test, so the banner's absence can
        // only come from being signed out.
        server.setProductConfig("promotion", """{"useEvent": true, "useSaving": true}""")
        start(1) { "v3/broadcast/1/extras" in paths() }
        val alarm = alarm()
        tapAlarm(R.string.subscribe_positive)
        val message = page.getString(app.resources.ResourceIds.IdsPrimary.login_required_message)
        // The login message is searched for in any shown dialog for up to three seconds.
        waitFor(3_000) { dialogs(page).any { message in texts(it.requireView()) } }

        assertTrue(dialogs(page).any { message in texts(it.requireView()) })
        assertFalse(alarm.alarmVisible.value!! || "v1/channels/77/subscribe" in paths())
        // No benefit-alert banner for a signed-out viewer.
        assertEquals(null, banner())
    }

    @Test
    fun benefitAlertBannerSubscribesWithNightAlertsAndGoes() {
        server.setProductConfig("promotion", """{"useEvent": true, "useSaving": true}""")
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }
        waitFor { banner() != null }
        tap(banner()!!)
        tick(R.string.notification_subscribe_option)
        click(R.string.notification_subscribe_confirm)
        // Its completion tells the time it was subscribed at.
        val done = { vm<CalreDexViewerLiveAlarmViewModel>().viewerState.value?.title == page.getString(R.string.snackbar_date_title) }
        waitFor(done = done)

        // The notifications subscribe query must start with night push accepted, followed by a
        // viewer service id whose value is not checked.
        assertTrue(server.requests().single { it["path"] == "v1/notifications/subscribe" }["query"]!!.startsWith("nightPushAccepted=true&viewerServiceId="))
        // Completion is shown, and the banner has gone.
        assertTrue(done() && banner() == null)
    }

    /** Taps the coupon icon (its listener drops taps within 500 ms of the clock's start) and gives the list that opens. */
    private fun openCoupons(): View {
        // Waits until the coupon view model marks the icon visible, then idles past the throttle.
        waitFor { vm<CalreDexViewerLiveCouponViewModel>().couponVisibleData.value == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The icon is matched by its content description, formatted with the count 2.
        shownViews().last { it.contentDescription == page.getString(R.string.shopping_live_viewer_live_l_couponcnt, 2) }.performClick()
        waitFor { shown(page).any { it is CouponListFragment && it.view != null } }
        return shown(page).filterIsInstance<CouponListFragment>().single().requireView()
    }

    /**
     * The download control inside the list is its frame layout.
     */
    private fun download(list: View) = list.findViewById<View>(app.R.id.frame_layout).performClick()

    @Test
    fun couponListDownloadsAllOnceTheChannelAlarmIsOn() {
        startSignedIn(1) { "v1/channels/77/is-subscribed" in paths() }
        val alarm = alarm()
        tapAlarm(R.string.subscribe_positive)
        waitFor { alarm.alarmVisible.value == true }

        val list = openCoupons()
        // Both coupon amounts and the download-all label must be listed.
        val listed = { listOf("10%", "1,000won", page.getString(R.string.coupon_download_all)).all { it in texts(list) } }
        waitFor(done = listed)
        assertTrue(listed())
        download(list)
        waitFor { page.getString(R.string.coupon_downloaded) in texts(list) }
        // The download request names all three publications in order; everything from &sl on is
        // cut off before comparing.
        assertEquals("couponPublicationNos=C-1&couponPublicationNos=C-2&couponPublicationNos=C-3", server.requests().single { it["path"] == "v2/members/77/coupons" }["query"]!!.substringBefore("&sl"))
        assertTrue(page.getString(R.string.coupon_downloaded) in texts(list))
        // Afterwards every coupon in the view model is issued.
        assertTrue(vm<CalreDexViewerLiveCouponViewModel>().couponListData.value!!.all { it.coupon.couponIssueStatusType == IssueStatus.ISSUE })
    }

    @Test
    fun couponNeedingTheChannelAlarmAsksForItFromTheListAndTheAnswerSubscribes() {
        startSignedIn(1) { "v1/channels/77/is-subscribed" in paths() }
        val alarm = alarm()
        download(openCoupons())
        waitFor { dialogs(page).isNotEmpty() }
        click(R.string.confirm)
        val downloads = { paths().count { it == "v2/members/77/coupons" } }
        // The confirm answer subscribes; a second download request shows the refused download was
        // sent again.
        waitFor { alarm.alarmVisible.value == true && downloads() == 2 }
        // Once subscribed from the coupon list, its refused download is asked for once more.
        assertTrue(subscribed() && downloads() == 2)
    }

    @Test
    fun loungeCouponLeftAloneIsDownloadedOnceTheLoungeIsChecked() {
        // Before start, the user is subscribed and two coupons are downloaded directly at the
        // server, so the page opens with them already held.
        post("v1/channels/77/subscribe")
        post("v2/members/77/coupons?couponPublicationNos=C-1&couponPublicationNos=C-2")
        startSignedIn(1) { "v1/channels/77/is-subscribed" in paths() }
        download(openCoupons())
        // All coupons, including those downloaded beforehand, must end up issued.
        val issued = { vm<CalreDexViewerLiveCouponViewModel>().couponListData.value!!.all { it.coupon.couponIssueStatusType == IssueStatus.ISSUE } }
        waitFor(done = issued)
        assertTrue(issued())
    }

    @Test
    fun couponDownloadSignedOutAsksForLoginAndSendsNothing() {
        start(1) { "v3/broadcast/1/extras" in paths() }
        download(openCoupons())
        waitFor { dialogs(page).isNotEmpty() }
        assertTrue(page.getString(R.string.coupon_login_required) in texts(dialogs(page).single().requireView()))
        // No request under v2/members of any kind was made.
        assertFalse(paths().any { it!!.startsWith("v2/members") })
    }
}
