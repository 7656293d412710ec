/*
 * Starts the replay page against the seeded ViewerApiServer and checks three extras. With
 * ViewerStateFlag off, the AlarmHostFragment's tooltip view turns visible. The lounge path is
 * requested exactly once, even after extra looper time. Taps on the like view send no like request
 * when the product config requires a login and no session is set.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay

import android.view.View
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.CalreDexLikeLottieView
import com.navercorp.android.selective.livecommerceviewer.ui.live.PlayingPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The replay page's tooltips and lounge, and its like behind the login. */
class ReplayExtrasTest : PageStartTest("replays") {
    @Test
    fun replayWithoutLandscapeModeShowsTheAlarmTooltip() {
        // Set before start so the page is built with the flag already off.
        ViewerStateFlag.INSTANCE.enabled = false
        val viewer = start(2) { "v2/broadcast/2/replays/extras" in paths() }
        val tip = shown(viewer).filterIsInstance<AlarmHostFragment>().single().requireView().findViewById<View>(ResourceIds.Id.liveToolTipView)
        // stepUntil returns quietly when it times out, so a tooltip that never appears within 3
        // seconds fails only at the assertion below.
        stepUntil(3_000) { tip.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, tip.visibility)
    }

    @Test
    fun replayWithALoungeAsksForItOnce() {
        start(2) { "v1/broadcast/2/lounge" in paths() }
        // The condition never holds, so all 2 seconds of timer steps always run, giving a repeated
        // lounge request time to reach the server before the count.
        stepUntil(2_000) { false }

        assertEquals(1, paths().count { it == "v1/broadcast/2/lounge" })
    }

    @Test
    fun signedOutLikeIsDroppedWhenLikesNeedALogin() {
        // Configured before start so the viewer reads this like setting when the page loads.
        server.setProductConfig("like", """{"loginType": "LOGIN"}""")
        val viewer = start(2) { "v2/broadcast/2/replays/extras" in paths() }
        val like = views(shown(viewer).filterIsInstance<AlarmHostFragment>().single().requireView()).filterIsInstance<CalreDexLikeLottieView>().single()
        repeat(3) { like.performClick() }
        stepUntil(1_500) { false }

        assertFalse("v1/broadcast/2/like" in paths())
    }
}
