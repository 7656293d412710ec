/*
 * Starts live broadcast 1 through PageStartTest, waits for the coupon button that shows two
 * coupons, and drives the modal pager it opens. The pager opens on its coupon tab; switching to
 * the product tab lists the served products; a system back on the modal's dialog closes the whole
 * pager.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon.CouponListFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The product/coupon modal pager that the live page's coupon button opens. */
class ProductPagerTest : PageStartTest("lives") {

    @Test
    fun theCouponTabOpensFirstAndTheProductTabShowsTheBroadcastsProducts() {
        // start returns once the broadcast's extras have been requested.
        val page = start(1) { "v3/broadcast/1/extras" in paths() }
        // The button is matched by its description formatted with a count of 2, so the count shown
        // is checked too.
        val couponText = page.getString(R.string.shopping_live_viewer_live_l_couponcnt, 2)
        waitFor { shown(page).mapNotNull { it.view }.flatMap(::views).any { it.contentDescription == couponText && it.isShown } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Of the views carrying that description, the last one is clicked.
        shown(page).mapNotNull { it.view }.flatMap(::views).last { it.contentDescription == couponText }.performClick()
        waitFor { shown(page).any { it is CouponListFragment && it.view != null } }

        val pager = shown(page).filterIsInstance<ModalPagerFragment>().single()
        val tabs = views(pager.requireView()).filterIsInstance<TabLayout>().single()
        // Tab order is Products then Coupons, and index 1, Coupons, is selected when the pager
        // opens.
        assertEquals(listOf("Products", "Coupons"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!).single() })
        assertEquals(1, tabs.selectedTabPosition)

        tabs.getTabAt(0)!!.select()
        waitFor { shown(page).any { it is ProductModalFragment && it.view != null && "12,000 won" in texts(it.requireView()) } }
        val products = texts(shown(page).filterIsInstance<ProductModalFragment>().single().requireView()).filter { it.isNotBlank() }
        // Prices and names alternate per product; a "[Live]" prefix is stripped before comparing.
        assertEquals(listOf("12,000 won", "Red mug", "8,000 won", "Blue cup"), products.map { it.removePrefix("[Live]") })

        // The pager has no pages to go back through: the system back closes its modal.
        shown(page).filterIsInstance<ModalWebViewDialog>().single().requireDialog().onBackPressed()
        waitFor { shown(page).none { it is ModalPagerFragment } }
        assertTrue(shown(page).none { it is ModalPagerFragment })
    }
}
