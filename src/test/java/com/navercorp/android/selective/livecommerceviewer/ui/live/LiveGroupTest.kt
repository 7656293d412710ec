/*
 * Starts broadcast 1, whose group on the test server has id 9, and checks the group view model's
 * data and the page's group area. networkBack calls every registered network callback, which makes
 * the page poll again at once rather than after its interval. Together with a request count, this
 * proves that a fresh group info, whose next broadcast is not on air, leads to no request for
 * broadcast 2.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerGroupLiveViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The group live of the live page from the plugin's start: counts, info and the group's next broadcast. */
class LiveGroupTest : PageStartTest("lives") {
    /**
     * A viewer can show several host fragments; callers take single() when they need exactly one.
     */
    private fun pages() = shown(viewer!!).filterIsInstance<AlarmHostFragment>()

    /** The network comes back: the page's polling checks again at once. */
    private fun networkBack() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calls onAvailable on every callback registered with the shadow connectivity manager;
        // throws if there is no active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    /**
     * Grows by one with every group info poll.
     */
    private fun groupInfoRequests() = paths().count { it == "v1/broadcast-group/9" }

    @Test
    fun groupCountsAndInfoShowAndANextBroadcastNotOnAirChangesNothing() {
        start(1) { "v1/broadcast-group/9/counts" in paths() && "v1/broadcast-group/9" in paths() }
        val group = ViewModelProvider(pages().single())[CalreDexViewerGroupLiveViewModel::class.java]
        val area = viewer!!.findViewById<View>(ResourceIds.Id.nx_three_text)
        // Both are awaited because the area can still be hidden after the data arrives.
        stepUntil { group.groupLiveInfoData.value != null && area.visibility == View.VISIBLE }
        val info = group.groupLiveInfoData.value!!
        assertEquals(listOf("Group", server.url() + "/groups/9", 8L), listOf(info.title, info.linkUrl, info.likeCount))
        // Only a lower bound is checked for the view count.
        assertTrue(info.viewCount >= 50)
        // The page's group area shows the group's title and counts.
        val (title, viewers, followers) = texts(area)
        assertEquals(listOf(View.VISIBLE, "Group", "8"), listOf(area.visibility, title, followers))
        // The message shows the viewers text if it does not parse as a number of at least 50.
        assertTrue(viewers, viewers.toLong() >= 50)

        // The next broadcast is not on air yet: the group's info changes nothing.
        val asked = groupInfoRequests()
        networkBack()
        stepUntil { groupInfoRequests() > asked }
        // Half a second for any request that the new group info might set off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse("v1/broadcast/2" in paths())
    }

    /** A tap on the shown group area opens the group's page in the page's modal web view. */
    @Test
    fun aTapOnTheGroupAreaOpensTheGroupsPageInTheModal() {
        start(1) { "v1/broadcast-group/9" in paths() }
        val area = viewer!!.findViewById<View>(ResourceIds.Id.nx_three_text)
        stepUntil { area.isShown && "Group" in texts(area) }
        // Gets past the click throttle window before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        area.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val modal = shown(viewer!!).filterIsInstance<ModalWebViewDialog>().single()
        val web = views(modal.view).filterIsInstance<WebView>().single()
        // Only the part before the query is compared, so any parameters the page adds do not
        // matter.
        assertEquals(server.url() + "/groups/9", shadowOf(web).lastLoadedUrl?.substringBefore('?'))
    }
}
