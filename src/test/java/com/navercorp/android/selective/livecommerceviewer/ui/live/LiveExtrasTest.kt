package com.navercorp.android.selective.livecommerceviewer.ui.live

import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The LCS page-view beacon and the extras' polling of the live page from the plugin's start. */
class LiveExtrasTest : PageStartTest("lives") {
    /** One beacon for the page, however far it loads, with the link's `from` as its referrer. */
    @Test
    fun pageViewBeaconCarriesTheBroadcastLinkAndItsReferrerOnce() {
        start(1, "?from=push") { server.logs().any { it["kind"].asString == "lcs" } && "/media/live.m3u8" in paths() }
        stepUntil(1_000) { false }

        val beacon = server.logs().single { it["kind"].asString == "lcs" }
        assertTrue(beacon["u"].asString.startsWith(server.url() + "/externals/calredex/lives/1"))
        assertEquals("push", beacon["r"]?.asString)
    }

    /** The extras' own polling interval (3 s here, not the default 30 s) times their next request, whose reply comment count replaces the first. */
    @Test
    fun extrasAreAskedAgainAtTheirPollingInterval() {
        server.setExtra(1, "extraPollingInterval", "3000")
        server.setExtra(1, "replyCommentCount", "0")
        val extras = { paths().count { it == "v3/broadcast/1/extras" } }
        start(1) { extras() >= 1 }
        val chat = ViewModelProvider(shown(viewer!!).filterIsInstance<AlarmHostFragment>().single())[CalreDexViewerLiveChatViewModel::class.java]
        server.setExtra(1, "replyCommentCount", "4")
        waitFor(5_000) { extras() >= 2 }

        assertEquals(2, extras())
        waitFor(1_000) { chat.alarmDetail.value?.replyCommentCount == 4L }
        assertEquals(4L, chat.alarmDetail.value?.replyCommentCount)
    }
}
