/*
 * Checks when the live page shows its tooltips, after a start that waits for the broadcast extras
 * to load. ViewerStateFlag.INSTANCE.enabled is set before start, and the alarm tooltip's showing
 * depends on that flag. Each test gives the page up to three seconds to show a tooltip and then
 * reads its visibility.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's tooltips. */
class LiveTooltipTest : PageStartTest("lives") {
    @Test
    fun recommendButtonShowsItsTooltip() {
        val page = start(1) { "v3/broadcast/1/extras" in paths() }
        val tip = page.findViewById<View>(R.id.third_tooltip)
        // The recommend tooltip is hidden before the button is tapped.
        assertEquals(false, tip.visibility == View.VISIBLE)
        // The main looper runs for a second before the tap, as the other taps in these tests do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        page.findViewById<View>(R.id.view_left).performClick()
        stepUntil(3_000) { tip.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, tip.visibility)
    }

    @Test
    fun liveWithoutLandscapeModeShowsTheAlarmTooltip() {
        // The flag is cleared, so the alarm tooltip counts as not yet shown in this launch.
        ViewerStateFlag.INSTANCE.enabled = false
        val page = start(1) { "v3/broadcast/1/extras" in paths() }
        val tip = page.findViewById<View>(R.id.second_tooltip)
        stepUntil(3_000) { tip.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, tip.visibility)
    }

    /** The alarm tooltip shows once per app launch: one already shown (the flag its showing sets) is not shown again. */
    @Test
    fun alarmTooltipShownEarlierInTheLaunchIsNotShownAgain() {
        ViewerStateFlag.INSTANCE.enabled = true
        val page = start(1) { "v3/broadcast/1/extras" in paths() }
        val tip = page.findViewById<View>(R.id.second_tooltip)
        // The page gets three seconds to show the tooltip, if it would. The flag was set
        // beforehand, so it must stay hidden.
        stepUntil(3_000) { tip.visibility == View.VISIBLE }

        assertEquals(false, tip.visibility == View.VISIBLE)
    }
}
