/*
 * Tests the live page of broadcast 1 beyond playback: the view count and watching-time polls, and
 * the watching reward notice. It also covers the promotion button, with its pulses, its policy
 * dialog, a promotion added by the session, the winner popup and the signed-out tap. Each test
 * starts the page, signed in or not, and waits for given request paths. It then drives the looper
 * and reads the server's requests and logs, the page's views and texts, the WebViews' loaded URLs
 * or the dialogs shown.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.resources.ResourceIds
import com.google.gson.JsonObject
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.ChatUserDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.solution.SolutionDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import viewerapi.ViewerApiServer

/** The live page's promotions, watch statistics and watching reward from the plugin's start; its lounge is in LoungeTest. */
class LiveMoreEventsTest : ServedLivePageTest() {

    /**
     * The server's logs whose kind field equals kind.
     */
    private fun logs(kind: String) = server.logs().filter { it["kind"].asString == kind }

    @Test
    fun pageViewIsCountedOnceAndTheWatchingTimeIsPolled() {
        // With the platform login as the account type, the signed-in page counts one view and
        // keeps polling its watching time.
        server.setAuthAccountType("NAVER")
        startSignedIn(1) { "v1/broadcast/1/events/view" in paths() }
        stepUntil { logs("duration").size >= 2 }

        assertEquals(listOf("stat-1"), logs("view").map { it["statUniqueId"].asString })
        // At least two duration logs, each with 2000 and collectDurationTime false; the failure
        // message lists them all.
        assertTrue(logs("duration").toString(), logs("duration").size >= 2 && logs("duration").all { it["durationTime"].asString == "2000" && it["collectDurationTime"].asString == "false" })
    }

    @Test
    fun watchingRewardNoticeWaitsForACommentAndThenShows() {
        // Reward turned on in the product config; its notice is read as text under the nx_card
        // layer.
        server.setProductConfig("reward", """{"isEnabled": true}""")
        val page = startSignedIn(1) { "/media/live.m3u8" in paths() }
        val layer = page.findViewById<View>(ResourceIds.Id.nx_card)
        val rewarded = { texts(layer).any { "earn 10 points" in it } }
        // Past the reward's two seconds of watching, but no comment yet.
        stepUntil(3_000, rewarded)
        assertFalse(rewarded())

        // Sends a comment through the chat view model of the page's AlarmHostFragment; only after
        // it does the notice show.
        val chat = ViewModelProvider(shown(page).filterIsInstance<AlarmHostFragment>().single())[CalreDexViewerLiveChatViewModel::class.java]
        chat.updateWriteContents("hi")
        chat.onSendClicked()
        stepUntil(done = rewarded)
        assertTrue(texts(layer).toString(), rewarded())
    }

    /**
     * The last URL each WebView under the shown fragments loaded, skipping WebViews that loaded
     * none.
     */
    private fun loaded(page: FragmentActivity) = shown(page).flatMap { views(it.view) }.filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }

    /** Taps the page's promotion button once it shows (after its listener's throttle window). */
    private fun tapPromotion(page: FragmentActivity) {
        val promotion = page.findViewById<View>(ResourceIds.Id.nx_top_layout)
        stepUntil { promotion.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, promotion.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Taps the first view described as the promotion button.
        shown(page).flatMap { views(it.view) }.first { it.contentDescription == page.getString(ResourceIds.string.promotion_button_description) }.performClick()
        // Runs what the tap posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun promotionButtonShowsForTheBroadcastsPromotionsAndOpensTheirPageOnceThePolicyIsAgreedTo() {
        val page = startSignedIn(1) { "v1/promotions" in paths() && "/media/live.m3u8" in paths() }
        tapPromotion(page)
        // Presses the policy dialog's primary button; only then does the promotions page load in a
        // WebView.
        shown(page).filterIsInstance<SolutionDialog>().single().requireView().findViewById<View>(resources.R.id.btn_primary).performClick()
        val promotions = server.url() + "/lives/1/promotions"
        stepUntil { promotions in loaded(page) }
        // The promotions request carried this broadcast's id in its query.
        assertTrue(server.requests().any { it["path"] == "v1/promotions" && "broadcastId=1" in it["query"]!! })
        assertTrue(loaded(page).toString(), promotions in loaded(page))
    }

    /** The promotion button pulses three times and stays, to be tapped later. */
    @Test
    fun promotionButtonStaysAfterItsPulses() {
        // Signed out is enough here; the button only has to show.
        val page = start(1) { "v1/promotions" in paths() && "/media/live.m3u8" in paths() }
        val button = shown(page).flatMap { views(it.view) }.first { it.contentDescription == page.getString(ResourceIds.string.promotion_button_description) }
        stepUntil { button.isShown }
        // Ten seconds of looper time cover the three pulses; the button is still shown after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(button.isShown)
    }

    /** A live with no promotions gets one from its session: the promotion button shows. */
    @Test
    fun promotionTheSessionAddsShowsThePromotionButton() {
        ((ViewerApiServer::class.java.getDeclaredField("broadcasts").apply { isAccessible = true }.get(server) as Map<*, *>)[1L] as JsonObject).remove("promotions")
        // With the promotions removed from the seeded broadcast, the session's product event with
        // status PROGRESS is what shows the button.
        val page = startSignedIn(1) { "v1/promotions" in paths() && "v1/broadcast/1/auth/connected" in paths() }
        server.sendSessionEvent(1, "product", """{"id": "P-2", "name": "Quiz", "status": "PROGRESS"}""")
        val promotion = page.findViewById<View>(ResourceIds.Id.nx_top_layout)
        stepUntil { promotion.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, promotion.visibility)
    }

    /**
     * The live session's winner event names the signed-in viewer: the winner popup shows. A page recreated from its
     * saved state closes the restored popup, whose winner is not kept, and the page's winner event shows it again.
     */
    @Test
    fun promotionWinnerEventOfTheSessionShowsTheWinnerPopup() {
        val page = startSignedIn(1) { "v1/broadcast/1/auth/connected" in paths() }
        // The winner ids include esuk-1, the user that startSignedIn puts in the link.
        server.sendSessionEvent(1, "promotionWinner", """{"id": "P-1", "name": "Quiz", "chatWinnerIdNos": ["esuk-1"]}""")
        waitFor { shown(page).any { it is ChatUserDialog } }

        assertTrue(shown(page).any { it is ChatUserDialog })
        // Recreates the last controller, the viewer, as from its saved state.
        val recreated = controllers.last().recreate().get() as FragmentActivity
        val popups = { shown(recreated).filterIsInstance<ChatUserDialog>() }
        // Waits for a single popup with its view made, then checks that it is on screen.
        waitFor { popups().size == 1 && popups()[0].view != null }
        assertTrue(popups().toString(), popups().size == 1 && popups()[0].requireView().isShown)
    }

    @Test
    fun signedOutPromotionTapAsksForTheLoginAndOpensNoPage() {
        val page = start(1) { "v1/promotions" in paths() && "/media/live.m3u8" in paths() }
        tapPromotion(page)
        // A signed-out tap shows a common dialog, and no WebView loads a page.
        waitFor(3_000) { dialogs(page).isNotEmpty() }
        assertTrue(dialogs(page).isNotEmpty() && loaded(page).isEmpty())
    }
}
