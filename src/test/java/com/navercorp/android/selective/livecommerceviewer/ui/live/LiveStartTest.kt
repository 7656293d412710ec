/*
 * Checks what the live page does after the plugin's start call, by driving the real viewer against
 * a server and reading which request paths it records and which views end up shown. Each test
 * seeds broadcast statuses, product configs or stored preferences first, then calls start with a
 * broadcast id, and that call waits until a given request path appears. Helpers from
 * PlayingPageTest do the stepping of the main looper, the polling, the clicks and the collection
 * of dialogs and texts. Because many checks compare positions in the recorded path list, each test
 * depends on the order in which the page sends its requests.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.binding.CardLottieBinding
import app.ui.binding.ProductListItemBinding
import com.google.gson.Gson
import com.naver.zentemex.player.Player.PlayerState
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.net.URL
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R
import token.ExternalTokenResponse

/** The live page from the plugin's start call, against the viewer API stand-in. */
class LiveStartTest : PlayingPageTest("lives") {
    /** The status layouts (standby, refresh, finish, blind) over the player. */
    private fun states() = ProductListItemBinding.bind(host().requireView().findViewById(R.id.nx_product_list_item))

    @Test
    fun seededBroadcastLoadsAfterTheHandshakeAndItsStreamGoesToThePlayer() {
        // start returns only once the stream request is recorded, so every request the page sends
        // before playback is already in the recorded paths.
        val viewer = start(1) { "/media/live.m3u8" in paths() }

        val paths = paths()
        // These are the handshake, user, broadcast, extras and play-info calls, and each one must
        // appear at least once. This loop does not check their order.
        for (path in listOf("v5/configurations/init-config", "v1/users", "v1/broadcast/1", "v3/broadcast/1/extras", "v2/broadcast/1/play-info")) {
            assertTrue("$path in $paths", path in paths)
        }
        // The user call must come before the broadcast call. The broadcast is only loaded after
        // the handshake has set up the user.
        assertTrue(paths.indexOf("v1/users") < paths.indexOf("v1/broadcast/1"))
        // A link from no tracked entry (no fm, sn, ea) and no saved context asks for no link tracking.
        assertFalse("v1/configurations/external-link-track" in paths)
        assertTrue("/media/live.m3u8" in paths)
        // The seeded broadcast title has to be drawn somewhere in the window, not only held in a
        // model.
        assertTrue("Live one" in texts(viewer.window.decorView))
        val badge = CardLottieBinding.bind(host().requireView().findViewById(R.id.nx_card_lottie))
        // The viewer count is filled in after the page has played, so the test polls for it before
        // reading it.
        waitFor { badge.tvViewerCount.text.isNotEmpty() }
        // The seeded 10 viewers and this page's view.
        assertEquals("11" to View.VISIBLE, badge.tvViewerCount.text.toString() to badge.layoutViewCountAndBadge.visibility)
    }

    /** A stream the media host does not serve stops the live with the reset dialog, whose button asks for the play info again: the stream served by then plays. */
    @Test
    fun aFailingStreamShowsTheResetDialogWhoseButtonPlaysTheLiveOnceItIsServed() {
        val page = start(1) { "/media/live.m3u8" in paths() }
        // The media host does not serve the stream yet. The test allows up to 15 seconds of
        // stepping for playback to fail and for the reset dialog to come up.
        stepUntil(15_000) { dialogs(page).isNotEmpty() }
        val dialog = views(dialogs(page).single().requireView()).filterIsInstance<TextView>()
        assertTrue(dialog.single { it.text == page.getString(R.string.selective_primary_video_reset_message) }.isShown)
        // Once the stream has failed, the page has released its player, so none is left.
        assertNull(player())

        // The stream is served from here on. This is what lets the reset button's second attempt
        // play.
        serve("/media/live.m3u8", live = true)
        // The dialog's last text view that carries the default input string is its button.
        click(dialog.last { it.text == page.getString(app.resources.R.string.defaultInputText) })
        stepUntil(15_000) { player()?.state == PlayerState.PLAYING }
        // There are exactly two play-info requests: one from the start and one from the reset
        // button. The failure did not retry by itself.
        assertEquals(2, paths().count { it == "v2/broadcast/1/play-info" })
        assertEquals(PlayerState.PLAYING, player()?.state)
    }

    /** The signed-out viewer's token is made for no user, and its page on air offers no like, which the host's login would allow. */
    @Test
    fun aSignedOutViewersExternalTokenIsMadeForNoUserAndItGetsNoLikeButton() {
        // The like config asks for a host login. A signed-out viewer therefore must not get the
        // like button.
        server.setProductConfig("like", """{"loginType": "LOGIN"}""")
        val page = start(1) { "/media/live.m3u8" in paths() }

        // The single token-creation request's query shows which identity the token was made for.
        val token = server.requests().single { it["path"] == "token/live-solution/externals/create-token" }["query"]!!
        assertTrue(token, "externalServiceId=calredex" in token)
        assertFalse(token, "userId" in token || "nickname" in token)
        // The overlay title being filled shows that the page has bound its overlay. Only after
        // that does the hidden like overlay mean anything.
        waitFor { page.findViewById<android.widget.TextView>(R.id.text_view_lottie_overlay_title).text.isNotEmpty() }
        assertEquals(View.GONE, page.findViewById<View>(R.id.view_lottie_overlay).visibility)
    }

    /** Each status the refresh button finds decides the screen: standby image, then the stream, the finish view and the blind view. */
    @Test
    fun refreshTakesAStandbyBroadcastOnAirThenToItsEndAndBlind() {
        // The broadcast starts in STANDBY, so start waits only for extras: a standby page never
        // asks for play info.
        server.setStatus(1, "STANDBY")
        val page = start(1) { "v3/broadcast/1/extras" in paths() }
        val standby = page.findViewById<View>(R.id.layout_standby_image)
        val badge = CardLottieBinding.bind(host().requireView().findViewById(R.id.nx_card_lottie))
        // refresh sets the server status and lets the main looper run for a second. It then taps
        // the refresh layout and polls done, so each step sees the new status only through that
        // tap.
        fun refresh(status: String, done: () -> Boolean) = server.setStatus(1, status).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); states().layoutRefresh.performClick(); waitFor(done = done) }
        // In standby, the standby image and the standby layout show, and the viewer count badge
        // stays hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(standby.visibility, states().layoutStandby.visibility, badge.layoutViewCountAndBadge.visibility))
        assertEquals(page.getString(R.string.live_badge_plan_description), badge.lottieBadge.contentDescription)
        assertFalse("v2/broadcast/1/play-info" in paths())

        // ONAIR makes the refresh fetch the stream, which hides the standby image and switches the
        // badge to live.
        refresh("ONAIR") { "/media/live.m3u8" in paths() }
        assertEquals(View.GONE to page.getString(R.string.live_badge_live_description), standby.visibility to badge.lottieBadge.contentDescription)
        // END makes the page ask for the recommend popup and show the finish layout. The page also
        // drops its player.
        refresh("END") { "v1/broadcast/1/lives/recommend-popup" in paths() }
        assertEquals(View.VISIBLE to page.getString(R.string.live_badge_end_description), states().layoutFinish.visibility to badge.lottieBadge.contentDescription)
        assertNull(host().playerManager.player)
        // BLIND replaces the finish view. The label is disabled and the header stub is hidden.
        refresh("BLIND") { states().layoutBlind.isShown }
        assertTrue(states().layoutBlind.isShown)
        assertEquals(View.GONE, states().layoutFinish.visibility)
        assertFalse(page.findViewById<View>(R.id.label_view).isEnabled)
        assertEquals(View.GONE, host().requireView().findViewById<View>(R.id.nx_header_stub).visibility)
    }

    /** An ended broadcast keeps its (time machine) finish view: its group's next broadcast on air does not take the page's place meanwhile. */
    @Test
    fun anEndedBroadcastsFinishViewStaysThoughItsGroupsNextIsOnAir() {
        // Broadcast 1 has ended while broadcast 2, the next one in its group, is on air. Start
        // waits until the group lookup has been sent.
        server.setStatus(1, "END")
        server.setStatus(2, "ONAIR")
        start(1) { paths().count { it == "v1/broadcast-group/9" } > 0 }
        // The test gives the page two seconds to switch to broadcast 2, if it were going to. The
        // asserts below then show that it stayed on 1.
        stepUntil(2_000) { shown(viewer!!).filterIsInstance<AlarmHostFragment>().any { it.viewerRequestInfo?.viewerId == 2L } }

        assertEquals(1L, host().viewerRequestInfo?.viewerId)
        assertEquals(View.VISIBLE, states().layoutFinish.visibility)
    }

    /** An ended live's finish view offers a labelled replay link, which opens the replay in the page's modal. */
    @Test
    fun anEndedLivesReplayLinkOpensTheReplay() {
        // Broadcast 2 is seeded as ended, so start waits for its recommend popup, which the finish
        // view triggers.
        val page = start(2) { "v1/broadcast/2/lives/recommend-popup" in paths() }
        val replay = states().tvShowReplay
        // A width above zero shows that the link has been laid out, not just made visible.
        assertTrue(replay.isShown && replay.width > 0)
        assertEquals(page.getString(R.string.show_replay), replay.text.toString())

        // The main looper runs for a second before the tap, as the other taps in these tests do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        replay.performClick()
        waitFor { shown(page).any { it is ModalWebViewDialog } }
        val web = views(shown(page).filterIsInstance<ModalWebViewDialog>().single().view).filterIsInstance<CommonWebView>().single().currentWebView
        // The modal's web view loaded the replay page on the server for broadcast 2.
        assertEquals(server.url() + "/replays/2", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aTrackedEntrysLinkIsTrackedAndLaterRequestsCarryItsContext() {
        // The link carries all three tracking parameters. start waits until some request carries a
        // session context, which the tracking call provides.
        start(1, "?fm=push&sn=alarm&ea=open") { server.requests().any { it["slCtx"] != "null" } }

        // single fails if the page sent the tracking request twice or never.
        val track = server.requests().single { it["path"] == "v1/configurations/external-link-track" }["query"]!!
        assertTrue(track, "fm=push" in track && "sn=alarm" in track && "ea=open" in track)
        // Every request that carries a context carries the same one: the context saved in the
        // session preferences.
        assertEquals(setOf(SlSessionPreferences.userInfo?.slCtx), server.requests().map { it["slCtx"] }.filter { it != "null" }.toSet())
    }

    @Test
    fun missingBroadcastShowsTheServiceErrorAndLoadsNothingMore() {
        // No broadcast 99 is seeded, so start waits for the error dialog instead of a stream.
        val viewer = start(99) { dialogs(viewer!!).isNotEmpty() }

        val dialogs = dialogs(viewer)
        assertEquals(1, dialogs.size)
        assertTrue(viewer.getString(app.resources.R.string.service_error_title) in texts(dialogs[0].requireView()))
        // After the error, the page asks for no play info and no extras, so nothing more loads.
        assertFalse(paths().any { "play-info" in it!! || "extras" in it })
    }

    @Test
    fun expiredTokenOfAnEarlierSessionIsRenewedBeforeTheUsersAreAskedFor() {
        // A token is first issued by the server for the user key, so the saved token is one the
        // server recognises.
        val issued = URL(server.url() + "/viewer_api_app/token/live-solution/externals/create-token?externalServiceId=calredex&userId=esuk-1").readText()
        // The saved copy has its expire time set to "1", which the test treats as an expired token
        // left from an earlier session.
        SharedPrefs.putString(PreferenceKeys.externalTokenKey, Gson().toJson(Gson().fromJson(issued, ExternalTokenResponse::class.java).copy(accessTokenExpireTime = "1")))
        start(1, "?esuk=esuk-1") { "/media/live.m3u8" in paths() }

        val paths = paths()
        // The renew request must be present, which means its index is at least 0, and it must come
        // before the users request.
        assertTrue(paths.toString(), paths.indexOf("token/live-solution/externals/renew-access-token") in 0 until paths.indexOf("v1/users"))
        assertTrue(CalreDexViewerSdkConfigsManager.isLoggedIn())
    }
}
