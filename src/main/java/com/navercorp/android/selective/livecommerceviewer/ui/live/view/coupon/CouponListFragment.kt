/*
 * Hosts the coupon list overlay. The fragment inflates the layout, and a list view bound to that
 * view observes its data from onViewCreated until onDestroyView.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ListOverlayBinding

/**
 * Shows the channel's coupon list; the list view lives with the fragment's view.
 */
internal class CouponListFragment : Fragment() {

    private var couponListView: CouponListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListOverlayBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated instead of inflating again, and starts observing
        // right away.
        couponListView = CouponListView(ListOverlayBinding.bind(view), this).apply { registerObserver() }
    }

    override fun onDestroyView() {
        // Unregistered and dropped together with the view, so a recreated view gets a fresh list
        // view.
        couponListView?.unregisterObserver()
        couponListView = null
        super.onDestroyView()
    }
}
