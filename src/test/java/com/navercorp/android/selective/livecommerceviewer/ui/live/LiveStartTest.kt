package com.navercorp.android.selective.livecommerceviewer.ui.live

import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.net.URL
import org.junit.Test
import token.ExternalTokenResponse

/** The live page from the plugin's start call, against the viewer API stand-in (A7, B1). */
class LiveStartTest : PageStartTest("lives") {
    @Test
    fun seededBroadcastLoadsAfterTheHandshakeAndItsStreamGoesToThePlayer() {
        val viewer = start(1) { "/media/live.m3u8" in paths() }

        val paths = paths()
        for (path in listOf("v5/configurations/init-config", "v1/users", "v1/broadcast/1", "v3/broadcast/1/extras", "v2/broadcast/1/play-info")) {
            assertTrue("$path in $paths", path in paths)
        }
        assertTrue(paths.indexOf("v1/users") < paths.indexOf("v1/broadcast/1"))
        // A link from no tracked entry (no fm, sn, ea) and no saved context asks for no link tracking.
        assertFalse("v1/configurations/external-link-track" in paths)
        assertTrue("/media/live.m3u8" in paths)
        assertTrue("Live one" in texts(viewer.window.decorView))
    }

    @Test
    fun aSignedOutViewersExternalTokenIsMadeForNoUser() {
        start(1) { "v1/users" in paths() }

        val token = server.requests().single { it["path"] == "token/live-solution/externals/create-token" }["query"]!!
        assertTrue(token, "externalServiceId=calredex" in token)
        assertFalse(token, "userId" in token || "nickname" in token)
    }

    @Test
    fun aTrackedEntrysLinkIsTrackedAndLaterRequestsCarryItsContext() {
        start(1, "?fm=push&sn=alarm&ea=open") { server.requests().any { it["slCtx"] != "null" } }

        val track = server.requests().single { it["path"] == "v1/configurations/external-link-track" }["query"]!!
        assertTrue(track, "fm=push" in track && "sn=alarm" in track && "ea=open" in track)
        assertEquals(setOf(SlSessionPreferences.userInfo?.slCtx), server.requests().map { it["slCtx"] }.filter { it != "null" }.toSet())
    }

    @Test
    fun missingBroadcastShowsTheServiceErrorAndLoadsNothingMore() {
        val viewer = start(99) { dialogs(viewer!!).isNotEmpty() }

        val dialogs = dialogs(viewer)
        assertEquals(1, dialogs.size)
        assertTrue(viewer.getString(app.resources.R.string.service_error_title) in texts(dialogs[0].requireView()))
        assertFalse(paths().any { "play-info" in it!! || "extras" in it })
    }

    @Test
    fun expiredTokenOfAnEarlierSessionIsRenewedBeforeTheUsersAreAskedFor() {
        val issued = URL(server.url() + "/viewer_api_app/token/live-solution/externals/create-token?externalServiceId=calredex&userId=esuk-1").readText()
        SharedPrefs.putString(PreferenceKeys.externalTokenKey, Gson().toJson(Gson().fromJson(issued, ExternalTokenResponse::class.java).copy(accessTokenExpireTime = "1")))
        start(1, "?esuk=esuk-1") { "/media/live.m3u8" in paths() }

        val paths = paths()
        assertTrue(paths.toString(), paths.indexOf("token/live-solution/externals/renew-access-token") in 0 until paths.indexOf("v1/users"))
        assertTrue(CalreDexViewerSdkConfigsManager.isLoggedIn())
    }
}
