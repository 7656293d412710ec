package com.navercorp.android.selective.livecommerceviewer.ui.replay

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The replay page's own actions from the plugin's start: highlights (C5), header (C2), the page going. */
class ReplayActionsTest : PageStartTest("replays") {
    private fun host() = shown(viewer!!).filterIsInstance<AlarmHostFragment>().single()

    private fun open() = start(2) { "v1/broadcast/2/events/view" in paths() && "/media/replay.m3u8" in paths() }

    private inline fun <reified T : ViewModel> model() = ViewModelProvider(host())[T::class.java]

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(paths().toString(), done())
    }

    /** Taps the view (or its nearest clickable parent) that shows or is described by [text]. */
    private fun tap(root: View, text: String) {
        var view: View = root.findViewsWithText(text)
        while (!view.isClickable) view = view.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.findViewsWithText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()

    @Test
    fun highlightsShowTheSeededIndicesAndATapPicksItsTime() {
        open()
        val highlights = model<ReplayViewModel2>()
        val items = highlights.getHighlightItems().also { it.observeForever {} }
        highlights.toggleIndexVisible()
        await { items.value?.size == 2 }
        // The overlay's list adapter shows each index; a tap on the second picks its time, which the page seeks to.
        val adapter = BindingItemAdapter(highlights.createDiffCallback()).apply { submitList(items.value) }
        val rows = (0..1).map { i -> adapter.createViewHolder(FrameLayout(viewer!!), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView }
        assertEquals(listOf("Intro", "Sale"), rows.map { texts(it).first() })

        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2000L, highlights.selectedTimestamp.value)
        highlights.toggleIndexVisible()
        assertEquals(null, highlights.selectedTimestamp.value)
    }

    @Test
    fun pipWithoutPipLeavesThePageAndCloseFinishesTheViewer() {
        val viewer = open()
        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_pip_btn))
        assertFalse(viewer.isFinishing || viewer.isInPictureInPictureMode)

        tap(host().requireView(), viewer.getString(res.R.string.primary_accessibility_close_btn))
        await { viewer.isFinishing }
    }

    @Test
    fun aPageThatGoesReleasesItsPlayer() {
        val viewer = open()
        val player = host().playerManager.player!!
        await { player.media != null }
        host().parentFragmentManager.beginTransaction().remove(host()).commitNow()

        assertEquals(null, player.media)
    }
}
