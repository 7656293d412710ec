/*
 * Covers the live page's chat: posting comments and notices, replies and notices sent on the
 * session, comment polling while the session is refused, reporting, and the agreement flow. The
 * chat view model is taken from the page fragment, and the chat list is the recycler with the
 * recycler_list_recycler id, whose texts are compared whole. Opening the input goes through the
 * chat button and, when agree is set, the solution dialog's primary button. Sending sets the text
 * and taps the icon next to the input. Two tests switch to the in-app page with changeBroadCast
 * and use the resumed host whose request is not external.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import app.network.CalreDexWebBridge
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.live.button.LiveButton
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.UserChatItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import com.navercorp.android.selective.livecommerceviewer.ui.common.solution.SolutionDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R
import urls.ViewerUrls

/** The live page's chat from the plugin's start call. */
class LiveChatTest : ServedLivePageTest() {
    /**
     * Counts requests to the comment path, whatever their method.
     */
    private fun comments() = paths().count { it == "v1/broadcast/1/comment" }

    private fun chat() = ViewModelProvider(shown(viewer!!).filterIsInstance<AlarmHostFragment>().single())[CalreDexViewerLiveChatViewModel::class.java]

    /**
     * The page must hold exactly one recycler with this id.
     */
    private fun chatList(page: View) = views(page).filterIsInstance<RecyclerView>().single { it.id == app.resources.R.id.recycler_list_recycler }

    /** A tap after the views' click throttle window (the clock under test starts near zero). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A [tap] on [view] once the page shows it. */
    private fun tapShown(view: View) {
        waitFor { view.isShown }
        assertTrue(view.isShown)
        tap(view)
    }

    /** Opens the page's chat input through its chat button and, on an external page, the policy agreement, and gives the input. */
    private fun openInput(page: View, agree: Boolean = true): EditText {
        // The chat button is the image_view_sixth_lottie_overlay view.
        tapShown(page.findViewById(R.id.image_view_sixth_lottie_overlay))
        if (agree) {
            // Only when agree is set: the solution dialog must appear, and its primary button is
            // tapped.
            waitFor { shown(viewer!!).any { it is SolutionDialog } }
            shown(viewer!!).filterIsInstance<SolutionDialog>().single().requireView().findViewById<View>(R.id.btn_primary).performClick()
        }
        val input = page.findViewById<EditText>(R.id.comment_input_text)
        // The input counts as open once it is shown.
        waitFor { input.isShown }
        return input
    }

    /** Types [text] into the open input and taps its send button. */
    private fun send(input: EditText, text: String) {
        input.setText(text)
        // The send icon is looked up under the input's parent, so the input and the icon must
        // share a parent.
        tap((input.parent as View).findViewById(R.id.comment_icon))
    }

    @Test
    fun writtenCommentIsPostedAndListedAndAnEmptyOneIsNot() {
        val viewer = startSignedIn(1) { "/media/live.m3u8" in paths() }
        val page = shown(viewer).filterIsInstance<AlarmHostFragment>().single().requireView()
        val list = chatList(page)
        waitFor { texts(list).isNotEmpty() }
        // The list starts with the single seeded chat.
        assertEquals(listOf("guest hello"), texts(list))

        val input = openInput(page)
        assertTrue(input.isShown)
        send(input, "")
        send(input, "hi there")
        // The empty send adds nothing, so the list reaching two lines means the second send
        // arrived.
        waitFor { texts(list).size == 2 }

        // After both sends, exactly one comment request was made.
        assertEquals(1, comments())
        // Each listed line is the nickname joined to the message.
        assertEquals(listOf("guest hello", "viewer1 hi there"), texts(list))
        // The input is cleared after sending.
        assertEquals("", input.text.toString())
        // The back key closes the input.
        input.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(input.isShown)
    }

    /** The in-app page of a live its viewer manages shows the live's fixed notice; the input posts a notice, and the notice's delete button and dialog delete the fixed one. */
    @Test
    fun managersInputPostsANoticeAndTheFixedNoticesButtonDeletesIt() {
        startSignedIn(1) { "/media/live.m3u8" in paths() }
        // The in-app link: an external page's viewer is never a manager.
        CalreDex.changeBroadCast(server.url() + "/lives/1")
        // A lambda evaluated on each poll, because the host fragment changes after the switch.
        val host = { shown(viewer!!).filterIsInstance<AlarmHostFragment>().singleOrNull { it.isResumed && it.viewerRequestInfo?.isExternal() == false } }
        // Waits until the fixed notice label shows the seeded text.
        stepUntil { host()?.view?.findViewById<TextView>(R.id.recycler_list_label)?.text?.toString() == "Free shipping today" }
        val page = host()!!.requireView()
        assertEquals("Free shipping today", page.findViewById<TextView>(R.id.recycler_list_label).text.toString())

        // With agree = false no agreement dialog is expected; here the send goes to the notice
        // path instead of the comment path.
        send(openInput(page, agree = false), "Sale at noon")
        waitFor { "v1/notice" in paths() }
        tapShown(page.findViewById(R.id.live_chat_notice_delete))
        // The dialog's confirm is the TextView whose text equals the defaultInputText string.
        tap(views(dialogs(viewer!!).single().requireView()).last { it is TextView && it.text == viewer!!.getString(app.resources.R.string.defaultInputText) })
        waitFor { "v1/notice/7" in paths() }

        val notices = server.requests().filter { it["path"]!!.startsWith("v1/notice") }
        // Exactly one POST followed by one DELETE of notice 7, in that order.
        assertEquals(listOf("POST v1/notice", "DELETE v1/notice/7"), notices.map { "${it["method"]} ${it["path"]}" })
        // The delete carries the broadcast id in its query.
        assertTrue("broadcastId=1" in notices.last()["query"]!!)
        assertEquals(0, comments())
        // Neither request was refused: the chat shows no error.
        assertEquals(null, ViewModelProvider(host()!!)[CalreDexViewerLiveChatViewModel::class.java].viewerState.value)
    }

    /** A reply chat shows over the page and a chat notice in its chat list, as the live session sends them. */
    @Test
    fun replyChatAndChatNoticeSentOnTheSessionShow() {
        val viewer = start(1) { "v1/broadcast/1/auth/connected" in paths() }
        // Both events are sent before the page fragment is looked up; the wait below covers their
        // delivery.
        server.sendSessionEvent(1, "replyChat", """{"commentNickname": "guest", "commentMessage": "blue?", "replyMessage": "Yes, in blue", "keyword": "Yes"}""")
        server.sendSessionEvent(1, "chatNotice", """{"message": "Sale at noon"}""")
        val page = shown(viewer).filterIsInstance<AlarmHostFragment>().single().requireView()
        val list = chatList(page)
        // The reply is looked for anywhere in the page's shown views, not only in the chat list.
        val reply = { views(page).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "Yes, in blue" } }
        waitFor { reply() && "Sale at noon" in texts(list) }

        assertTrue(reply())
        assertTrue(texts(list).toString(), "Sale at noon" in texts(list))
    }

    /** With the live session refused, the recent comments are polled at the server's comment interval (3 s, not the default 7 s). */
    @Test
    fun recentCommentsArePolledAtTheServersIntervalWhileTheSessionIsRefused() {
        server.refuseSession(1)
        val polls = { paths().count { it == "v1/broadcast/1/recent-comments" } }
        // start returns after the first poll.
        start(1) { polls() >= 1 }
        // At a 3 s interval the polls fall at about 0, 3 and 6 s, inside the 10 s wait. At 7 s the
        // third poll would only come at about 14 s.
        waitFor(10_000) { polls() >= 3 }

        // Exactly 3: the wait returns at the third poll, before a fourth is due.
        assertEquals(3, polls())
    }

    @Test
    fun recentCommentIsListedOnOpenItsRepeatedReportIsRefusedAndItsCancelIsLogged() {
        val viewer = startSignedIn(1) { "v1/broadcast/1/recent-comments" in paths() }
        val chat = chat()
        // Waits until the recent comments have filled the chat items.
        waitFor { chat.chatItems.value.orEmpty().isNotEmpty() }
        val hello = chat.chatItems.value!!.filterIsInstance<UserChatItem>().single()
        assertEquals("hello", hello.result.message)

        // Each press reopens the menu through the item's onLongClick, idles, and then taps the
        // last TextView whose text equals the given one.
        val button = { text: String ->
            hello.onLongClick!!(hello)
            shadowOf(Looper.getMainLooper()).idle()
            shown(viewer).mapNotNull { it.view }.flatMap(::views).last { it is TextView && it.text == text }.performClick()
        }
        // Waits until viewerState is a different instance, compared with !==, and then returns its
        // message.
        val report = {
            val before = chat.viewerState.value
            button(viewer.getString(R.string.chat_report_positive))
            waitFor { chat.viewerState.value !== before }
            chat.viewerState.value?.message
        }

        // The first report gets the completion message and the repeated report gets the error
        // info's message.
        assertEquals(listOf(viewer.getString(R.string.chat_report_complete_message), CalreDexViewerSnackBarInfo.createErrorInfo().message), listOf(report(), report()))
        // The dialog's cancel logs that the report was cancelled and sends none.
        button(viewer.getString(ResourceIds.IdsPrimary.defaultCloseText))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one logged event ends with the report-cancel key.
        assertEquals(1, EventLogger.sentEvents.count { it.endsWith("." + LiveButton.LIVE_LIVE_CHAT_REPORT_N.key) })
        // Only the two reports sent requests; the cancel sent none.
        assertEquals(2, paths().count { it == "v1/broadcast/1/comment-report" })
    }

    /** A NAVER member with no agreement stored: the in-app page's chat button opens the agreement page in the modal, and the input opens only once the page posts the agreement. */
    @Test
    fun naverMembersChatTapOpensTheAgreementPageAndTheInputOnlyOnceAgreed() {
        // The account type is set on the server before the signed-in start.
        server.setAuthAccountType("NAVER")
        val viewer = startSignedIn(1) { "/media/live.m3u8" in paths() }
        // The in-app page: on an external page a NAVER member's agreement opens no chat (AuthGuardedAction).
        CalreDex.changeBroadCast(server.url() + "/lives/1")
        val host = { shown(viewer).filterIsInstance<AlarmHostFragment>().singleOrNull { it.isResumed && it.viewerRequestInfo?.isExternal() == false } }
        // Waits until the in-app host shows its chat button.
        stepUntil { host()?.view?.findViewById<View>(R.id.image_view_sixth_lottie_overlay)?.isShown == true }
        val page = host()!!.requireView()
        tapShown(page.findViewById(R.id.image_view_sixth_lottie_overlay))
        waitFor { shown(viewer).any { it is ModalWebViewDialog && it.view != null } }
        val web = views(shown(viewer).filterIsInstance<ModalWebViewDialog>().single().view).filterIsInstance<CommonWebView>().single().currentWebView!!
        // The modal's web view loaded the agreement URL for broadcast 1.
        assertEquals(ViewerUrls.getAgreementUrl("1"), shadowOf(web).lastLoadedUrl)
        val input = page.findViewById<EditText>(R.id.comment_input_text)
        // The input stays hidden before the agreement is posted.
        assertFalse(input.isShown)

        (shadowOf(web).getJavascriptInterface(CalreDexWebBridge.INTERFACE_NAME) as CalreDexWebBridge).sendCalreDexData("""{"agreement":{"isAgreement":true}}""")
        // The agreement JSON posted through the bridge opens the input.
        waitFor { input.isShown }
        assertTrue(input.isShown)
    }
}
