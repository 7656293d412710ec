package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garnotra.ec.live.naver.CalreDexSessionConfigs
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's overlay widgets (B2) and header actions (B3) from the plugin's start. */
class LiveHeaderTest : PageStartTest("lives") {
    private val page get() = viewer!!

    /** A tap after the views' click throttle window (the clock under test starts near zero). */
    private fun tap(id: Int) = shown(page).mapNotNull { it.view?.findViewById<View>(id) }.last().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun extrasShowTheNoticeBannerWatermarkAndEventBannerThatClosesWithoutOpening() {
        start(1) { "v3/event-banner" in paths() && "v3/broadcast/1/extras" in paths() }
        val banner = page.findViewById<View>(R.id.nx_card_image)
        waitFor { banner.visibility == View.VISIBLE }

        assertTrue("Free shipping today" in texts(page.window.decorView))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.nx_badge_icon).visibility)
        val opened = shown(page).size
        tap(R.id.iv_event_banner_close)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(opened, shown(page).size)
    }

    @Test
    fun headerShowsTheTitleSharesTheHostsLinkAndCloses() {
        start(1) { "/media/live.m3u8" in paths() }
        assertEquals("Live one", page.findViewById<TextView>(R.id.label_view).text.toString())
        assertEquals(1L, CalreDexSessionConfigs.currentBroadcastId)

        tap(R.id.view_wait)
        tap(R.id.detail_fourth_layout)
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val share = shadowOf(page).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://shop.example/m/apps/navershoppinglive/naver_lives_Player.html?broadcastId=1&playMode=live", share.getStringExtra(Intent.EXTRA_TEXT))

        assertFalse(page.isFinishing)
        tap(R.id.view_via)
        assertTrue(page.isFinishing)
    }
}
