package com.navercorp.android.selective.livecommerceviewer.ui.common.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.FlickingDirection

/**
 * The viewer's vertical pager: the requested broadcast is the first page, and a swipe up or down
 * moves to the previous or next one that [CalreDexViewerPagerViewModel] finds. Each page is an
 * AlarmHostFragment made by [PagerFragmentAdapter].
 */
class CalreDexViewerPagerFragment : Fragment() {

    companion object {
        private const val KEY_VIEWER_REQUEST_INFO = "viewerRequestInfo"

        fun newInstance(requestInfo: CalreDexViewerRequestInfo): CalreDexViewerPagerFragment =
            CalreDexViewerPagerFragment().apply { arguments = bundleOf(KEY_VIEWER_REQUEST_INFO to requestInfo) }
    }

    @Suppress("DEPRECATION")
    private val requestInfo: CalreDexViewerRequestInfo
        get() = requireNotNull(requireArguments().getParcelable(KEY_VIEWER_REQUEST_INFO))

    private val pagerViewModel: CalreDexViewerPagerViewModel by viewModels {
        viewModelFactory { initializer { CalreDexViewerPagerViewModel(requestInfo) } }
    }

    private val items = mutableListOf<PagerItemInfo>()
    private var selected = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply { orientation = ViewPager2.ORIENTATION_VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view as ViewPager2
        if (items.isEmpty()) items += PagerItemInfo(requestInfo.requestId, requestInfo)
        pager.adapter = PagerFragmentAdapter(items, this)
        pager.setCurrentItem(selected, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Each page learns how far it is from the middle: the page at position is
                // -positionOffset away, the pages after it one page further each.
                items.forEachIndexed { index, item -> item.offset = index - position - positionOffset }
            }

            override fun onPageSelected(position: Int) {
                if (position == selected) return
                val direction = if (position > selected) FlickingDirection.DOWN else FlickingDirection.UP
                selected = position
                pagerViewModel.checkSwipe(items.toList(), items[position].requestInfo, direction)
            }
        })
        pagerViewModel.pagerPair.observe(viewLifecycleOwner) { (prev, next) -> showAround(pager, prev, next) }
        pagerViewModel.checkSwipe(items.toList(), items[selected].requestInfo, FlickingDirection.IDLE)
    }

    /** Keeps the shown page and puts the found neighbours right before and after it. */
    private fun showAround(pager: ViewPager2, prev: PagerItemInfo?, next: PagerItemInfo?) {
        val current = items.getOrNull(selected) ?: return
        items.clear()
        prev?.let(items::add)
        items += current
        next?.let(items::add)
        selected = items.indexOf(current)
        pager.adapter?.notifyDataSetChanged()
        pager.setCurrentItem(selected, false)
    }
}
