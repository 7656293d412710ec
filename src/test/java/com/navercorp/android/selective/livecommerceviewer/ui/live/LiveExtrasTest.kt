package com.navercorp.android.selective.livecommerceviewer.ui.live

import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The LCS page-view beacon of the live page from the plugin's start (B17). */
class LiveExtrasTest : PageStartTest("lives") {
    @Test
    fun pageViewBeaconCarriesTheBroadcastLink() {
        start(1) { server.logs().any { it["kind"].asString == "lcs" } }

        val beacon = server.logs().single { it["kind"].asString == "lcs" }
        assertTrue(beacon["u"].asString.startsWith(server.url() + "/externals/calredex/lives/1"))
    }
}
