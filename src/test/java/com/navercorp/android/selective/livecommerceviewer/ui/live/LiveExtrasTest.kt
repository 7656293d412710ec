package com.navercorp.android.selective.livecommerceviewer.ui.live

import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The LCS page-view beacon of the live page from the plugin's start (B17). */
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
}
