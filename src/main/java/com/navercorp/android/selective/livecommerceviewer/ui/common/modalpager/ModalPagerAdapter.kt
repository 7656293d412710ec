/*
 * Turns a tab list into pager pages and tab titles. Each position is looked up in tabs and yields
 * either a product fragment built from the request info or a new coupon list fragment, along with
 * the matching string resource.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon.CouponListFragment
import res.R

/** The pages of the product/coupon modal pager, one per tab, in the order of the tab list. */
internal class ModalPagerAdapter(
    private val fragment: Fragment,
    private val requestInfo: CalreDexViewerRequestInfo,
    private val tabs: List<CalreDexViewerModalPagerTab>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    /**
     * A tab list of [COUPON, PRODUCT] puts the coupon list at position 0.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        CalreDexViewerModalPagerTab.PRODUCT -> ProductModalFragment.newInstance(requestInfo)
        CalreDexViewerModalPagerTab.COUPON -> CouponListFragment()
    }

    /**
     * The title is resolved through the host fragment, which must be attached to a context.
     */
    fun getTabTitle(position: Int): String = fragment.getString(
        when (tabs[position]) {
            CalreDexViewerModalPagerTab.PRODUCT -> R.string.modal_pager_tab_product
            CalreDexViewerModalPagerTab.COUPON -> R.string.modal_pager_tab_coupon
        }
    )
}
