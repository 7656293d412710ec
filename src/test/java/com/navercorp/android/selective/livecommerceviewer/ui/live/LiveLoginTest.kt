/*
 * Checks what the live page does behind the host's login: the chat input, its one-time policy
 * agreement, the login hand-off and likes. Signed-out tests use start and signed-in ones
 * startSignedIn. Outcomes are read from the chat view model's startWriteChat, the host calls, the
 * dialogs and modal web views shown, and the server's request log and like count.
 * ServedLivePageTest serves the live stream before each test.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.solution.SolutionDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** What the live page keeps behind the host's login: chat and its policy agreement, likes. */
class LiveLoginTest : ServedLivePageTest() {
    private val page get() = viewer!!

    /** A tap after the views' click throttle window (the clock under test starts near zero). */
    private fun tap(id: Int) = page.findViewById<View>(id).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The single host fragment's chat view model, the same instance the page drives.
     */
    private fun chat() = ViewModelProvider(shown(page).filterIsInstance<AlarmHostFragment>().single())[CalreDexViewerLiveChatViewModel::class.java]

    @Test
    fun signedInChatWaitsForThePolicyAgreementOnce() {
        // Clears the stored agreement, so the first chat tap has to ask for it.
        SharedPrefs.remove(PreferenceKeys.viewerAgreementKey)
        // Waits until the signed-in viewer's data is saved, so the page treats the viewer as
        // signed in.
        startSignedIn(1) { SlSessionPreferences.getViewerData() != null }

        tap(R.id.image_view_sixth_lottie_overlay)
        // Agrees through the dialog's primary button.
        shown(page).filterIsInstance<SolutionDialog>().single().requireView().findViewById<View>(R.id.btn_primary).performClick()
        waitFor { chat().startWriteChat.value == true }
        // Closed again, so that the second tap alone has to reopen the input.
        chat().setStartWriteChat(false)
        tap(R.id.image_view_sixth_lottie_overlay)

        // One agreement request in all: the second tap, with the agreement stored, opens the chat
        // without asking. Only the query's first parameter is compared.
        assertEquals(listOf("types=LIVESOLUTION_OPERATE_POLICY"), server.requests().filter { it["path"] == "v2/user/agreement" }.map { it["query"]!!.substringBefore("&") })
        assertTrue(chat().startWriteChat.value == true)
    }

    @Test
    fun signedOutChatTapAsksTheHostToLogIn() {
        start(1) { "v3/broadcast/1/extras" in paths() }

        tap(R.id.image_view_sixth_lottie_overlay)
        // The login prompt is the only dialog; its last TextView with the default input text is
        // the login action.
        val dialog = dialogs(page).single().requireView()
        views(dialog).last { it is TextView && it.text == page.getString(app.resources.R.string.defaultInputText) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The host is asked to load a login URL in its main web view; the message lists every host
        // call on failure.
        assertTrue(hostCalls.toString(), hostCalls.any { it.startsWith("loadMainWebViewUrl ") && "login" in it })
        // The chat input stays closed for the signed-out viewer.
        assertTrue(chat().startWriteChat.value != true)
    }

    /** A service whose account type is NAVER: the signed-out viewer's login opens the login page in one modal over the page; the signed-in one gets none. */
    @Test
    fun naverAccountLoginOpensTheLoginPageInOneModal() {
        server.setAuthAccountType("NAVER")
        start(1) { "v3/broadcast/1/extras" in paths() }

        tap(R.id.image_view_sixth_lottie_overlay)
        views(dialogs(page).single().requireView()).last { it is TextView && it.text == page.getString(app.resources.R.string.defaultInputText) }.performClick()
        // The modal opens asynchronously after the click.
        waitFor { shown(page).any { it is ModalWebViewDialog } }

        val modal = shown(page).filterIsInstance<ModalWebViewDialog>().single()
        val web = views(modal.view).filterIsInstance<CommonWebView>().single().currentWebView
        assertTrue(shadowOf(web).lastLoadedUrl!!.startsWith("https://nid.naver.com/nidlogin.login"))
    }

    @Test
    fun naverAccountSignedInChatTapOpensNoLoginModal() {
        server.setAuthAccountType("NAVER")
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }

        tap(R.id.image_view_sixth_lottie_overlay)
        // A whole second of steps under a condition that never holds gives any login modal or
        // dialog time to appear.
        stepUntil(1_000) { false }

        // Its modal is the agreement page (LiveChatTest), not the login page.
        val loaded = shown(page).filterIsInstance<ModalWebViewDialog>().flatMap { views(it.view) }.filterIsInstance<CommonWebView>().mapNotNull { shadowOf(it.currentWebView).lastLoadedUrl }
        // No modal loaded the login page, and no dialog is shown.
        assertTrue(loaded.none { it.startsWith("https://nid.naver.com") } && dialogs(page).isEmpty())
    }

    /** A like count the live session sends shows at once, not at the next extras poll. */
    @Test
    fun likeCountSentOnTheSessionShowsAtOnce() {
        start(1) { "v1/broadcast/1/auth/connected" in paths() }
        val count = page.findViewById<TextView>(R.id.text_view_lottie_overlay_title)
        // The first count, 5, comes from the server's data.
        waitFor { count.text.toString() == "5" }
        server.sendSessionEvent(1, "likeCount", "42")
        // The 3 s limit is far below the extras' default 30 s polling, so only the session event
        // can explain the new count.
        waitFor(3_000) { count.text.toString() == "42" }

        assertEquals("42", count.text.toString())
        // The signed-out viewer gets no like animation over the page.
        assertFalse(page.findViewById<View>(R.id.nx_like_lottie).isShown)
    }

    @Test
    fun likeTapsOfTheSignedInViewerGoOutAsOneBatch() {
        // Likes require login, so only the signed-in viewer's taps count.
        server.setProductConfig("like", """{"loginType": "LOGIN"}""")
        startSignedIn(1) { "v3/broadcast/1/extras" in paths() }
        val like = page.findViewById<View>(R.id.view_lottie_overlay)
        val count = page.findViewById<TextView>(R.id.text_view_lottie_overlay_title)
        waitFor { like.visibility == View.VISIBLE && count.text.isNotEmpty() }
        assertEquals("5", count.text.toString())
        // The signed-in viewer of the page in view gets the like animation over it.
        assertTrue(page.findViewById<View>(R.id.nx_like_lottie).isShown)

        // Three quick taps inside one window.
        repeat(3) { like.performClick() }
        // Waits for the first like request to reach the server, then 1.1 s of real time and an
        // idle, so any further request from these taps would have been sent.
        waitFor { server.likeCount(1) > 5 }
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, paths().count { it == "v1/broadcast/1/like" })
        // 5 + 3 = 8: one request carried all three taps.
        assertEquals(8, server.likeCount(1))
        // A tap of the next window goes out alone.
        like.performClick()
        waitFor { server.likeCount(1) > 8 }
        // A second request raises the count by one, 8 + 1 = 9.
        assertEquals(2 to 9L, paths().count { it == "v1/broadcast/1/like" } to server.likeCount(1))
    }
}
