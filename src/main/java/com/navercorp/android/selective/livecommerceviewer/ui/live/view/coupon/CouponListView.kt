/*
 * Drives the coupon list overlay: construction installs a vertical list and the download button's
 * click handler and optional icon, then observes the view model's coupon list, enabled state and
 * message through the fragment's view lifecycle. The view model comes from the nearest
 * AlarmHostFragment ancestor, so the state belongs to that host. Without such an ancestor nothing
 * is observed and clicks do nothing. Callers pair registerObserver with unregisterObserver to
 * toggle scroll-to-top.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ListOverlayBinding
import app.resources.ResourceIds

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveCouponViewModel

internal class CouponListView(
    private val binding: ListOverlayBinding,
    private val fragment: CouponListFragment
) {
    private val couponList by lazy {
        binding.recyclerView
    }

    private val downloadLayout by lazy {
        binding.frameLayout
    }

    private val downloadText by lazy {
        binding.titleView
    }

    private val adapter by lazy {
        BindingItemAdapter(CouponItem.diffCallback)
    }

    /**
     * The search starts at the fragment's parent. The result is cached on first use in init, so a
     * null stays null for this instance.
     */
    private val viewModel: CalreDexViewerLiveCouponViewModel? by lazy {
        (generateSequence(fragment.parentFragment) { it.parentFragment }.firstOrNull { it is AlarmHostFragment } as? AlarmHostFragment)?.let {
            ViewModelProvider(it).get(CalreDexViewerLiveCouponViewModel::class.java)
        }
    }

    /**
     * Fragment.viewLifecycleOwner throws when the fragment has no view, so this class must be
     * built while that view exists.
     */
    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    /**
     * 항목이 변경되면 목록을 첫 항목 위치로 스크롤.
     */
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        // Only change notifications scroll; inserts, removals and moves do not. The cast relies on
        // the layout manager set in setupRecyclerView.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            (couponList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    private fun observeViewModel() {
        viewModel?.run {
            observeLiveData(couponListData, viewLifecycleOwner, ::submitCouponInfoList)
            observeLiveData(couponVisibleData, viewLifecycleOwner, ::setDownloadCouponsButtonIsEnabled)
            observeLiveData(messageData, viewLifecycleOwner, ::setDownloadCouponsButtonText)
        }
    }

    private fun setupRecyclerView() {
        couponList.run {
            // Inside run, adapter is the RecyclerView's property, hence the qualified reference.
            adapter = this@CouponListView.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }.also {
            downloadLayout.setThrottledClickListener {
                viewModel?.onCouponDownloadClick()
            }

            if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                downloadText.run {
                    setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableIds.downloadCouponIcon, 0, 0, 0)
                    setCompoundDrawablePadding(6.dpToPx)
                }
            }
        }
    }

    private fun setDownloadCouponsButtonIsEnabled(enabled: Boolean) {
        downloadLayout.isEnabled = enabled
        downloadText.isEnabled = enabled
    }

    private fun submitCouponInfoList(couponInfos: List<CalreDexViewerCouponInfo>) {
        // Fresh wrappers each time still reuse rows, because diffCallback matches by publication
        // number; an empty list clears the rows.
        val items = couponInfos.map { CouponItem(it) }
        adapter.submitList(items)
    }

    private fun setDownloadCouponsButtonText(text: String) {
        downloadText.text = text
    }

    fun registerObserver() {
        // Registering the same observer twice, or unregistering one that is absent, throws, so
        // each call needs exactly one partner.
        adapter.registerAdapterDataObserver(scrollObserver)
    }

    fun unregisterObserver() {
        adapter.unregisterAdapterDataObserver(scrollObserver)
    }

    init {
        setupRecyclerView()
        observeViewModel()
    }
}
