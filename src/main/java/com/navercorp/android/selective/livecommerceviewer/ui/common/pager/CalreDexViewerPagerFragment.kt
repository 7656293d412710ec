/*
 * Builds a drawer layout. Its first child is a vertical ViewPager2 over items, and its second is
 * the drawer screen at the end edge. items starts with the requested broadcast. Each selection
 * tells the contents view model which broadcast is on screen and asks the pager view model for
 * neighbours, with the swipe direction. pagerPair then rebuilds items around the page on screen.
 * items and selected are fields, so they outlive the view, and a rebuilt view reopens on the same
 * page. Pages hook into the drawer and the swiping through bindPage.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ScreenBinding
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.FlickingDirection
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerCustomDrawerLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.ContentsFactories
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ActivityWebViewOpener

/**
 * The viewer's vertical pager: the requested broadcast is the first page, and a swipe up or down
 * moves to the previous or next one that [CalreDexViewerPagerViewModel] finds. Each page is an
 * AlarmHostFragment made by [PagerFragmentAdapter]. The recommendation drawer opens from the right
 * over the pages, for the page on screen.
 */
class CalreDexViewerPagerFragment : Fragment() {

    companion object {
        private const val KEY_VIEWER_REQUEST_INFO = "viewerRequestInfo"

        fun newInstance(requestInfo: CalreDexViewerRequestInfo): CalreDexViewerPagerFragment =
            CalreDexViewerPagerFragment().apply { arguments = bundleOf(KEY_VIEWER_REQUEST_INFO to requestInfo) }
    }

    /**
     * Read from the arguments on every access; requireNotNull fails at once if the fragment was
     * made without newInstance.
     */
    @Suppress("DEPRECATION")
    private val requestInfo: CalreDexViewerRequestInfo
        get() = requireNotNull(requireArguments().getParcelable(KEY_VIEWER_REQUEST_INFO))

    /**
     * The factory hands the request to the view model, which is made on first use, after the
     * arguments exist.
     */
    private val pagerViewModel: CalreDexViewerPagerViewModel by viewModels {
        viewModelFactory { initializer { CalreDexViewerPagerViewModel(requestInfo) } }
    }

    private val contentsViewModel: CalreDexViewerContentsViewModel by viewModels()

    /**
     * The adapter holds this same list, so changes to it show once the adapter is notified.
     */
    private val items = mutableListOf<PagerItemInfo>()
    /**
     * Index into items of the page on screen.
     */
    private var selected = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CalreDexViewerCustomDrawerLayout(inflater.context).apply {
            // Child 0, which onViewCreated and bindPage find by this position.
            addView(ViewPager2(context).apply { orientation = ViewPager2.ORIENTATION_VERTICAL })
            // Child 1, full size, with gravity END so that it opens as the drawer from the end
            // edge.
            addView(ScreenBinding.inflate(inflater, this, false).root, DrawerLayout.LayoutParams(-1, -1, GravityCompat.END))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawer = view as DrawerLayout
        val pager = drawer.getChildAt(0) as ViewPager2
        bindContents(drawer)
        // The list is seeded only when empty, so a recreated view keeps the pages found before.
        if (items.isEmpty()) items += PagerItemInfo(requestInfo.requestId, requestInfo)
        pager.adapter = PagerFragmentAdapter(items, this)
        // Moves without animation, so a restored page shows at once.
        pager.setCurrentItem(selected, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // For example, at position 1 scrolled a quarter of the way, items 0, 1 and 2 get
            // offsets -1.25, -0.25 and 0.75.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Each page learns how far it is from the middle: the page at position is
                // -positionOffset away, the pages after it one page further each.
                items.forEachIndexed { index, item -> item.offset = index - position - positionOffset }
            }

            override fun onPageSelected(position: Int) {
                // showAround sets selected before moving the pager, so its own setCurrentItem
                // lands here and returns without a new request.
                if (position == selected) return
                // A higher index counts as DOWN (for example from 1 to 2), and a lower index
                // counts as UP.
                val direction = if (position > selected) FlickingDirection.DOWN else FlickingDirection.UP
                selected = position
                contentsViewModel.setRequestInfo(items[position].requestInfo)
                // toList passes a copy, so later edits to items do not reach the view model.
                pagerViewModel.checkSwipe(items.toList(), items[position].requestInfo, direction)
            }
        })
        // Each answer rebuilds the list around the page on screen; prev or next is null where no
        // neighbour was found.
        pagerViewModel.pagerPair.observe(viewLifecycleOwner) { (prev, next) -> showAround(pager, prev, next) }
        contentsViewModel.setRequestInfo(items[selected].requestInfo)
        // IDLE marks the first request, made without a swipe.
        pagerViewModel.checkSwipe(items.toList(), items[selected].requestInfo, FlickingDirection.IDLE)
    }

    /** Opening the drawer loads its contents; a tapped broadcast changes the viewer, a tapped link opens. */
    private fun bindContents(drawer: DrawerLayout) {
        // The drawer screen is child 1, added in onCreateView.
        val contents = ContentsFactories(ScreenBinding.bind(drawer.getChildAt(1)), viewLifecycleOwner, contentsViewModel)
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // slideOffset runs from 0 (closed) to 1 (open) and drives both the contents'
                // scroll state and the backdrop alpha.
                contentsViewModel.onScrolled(slideOffset)
                contents.setBackgroundAlpha(slideOffset)
            }
        })
        // The drawer closes whenever the contents report that they are finished.
        contentsViewModel.onFinish.observe(viewLifecycleOwner) { drawer.closeDrawer(GravityCompat.END) }
        // A tapped broadcast switches the viewer through the SDK manager, using its url.
        contentsViewModel.onChangeViewer.observe(viewLifecycleOwner) { CalreDexViewerSdkManager.changeLive(it.url) }
        // A tapped link opens in an activity web view.
        contentsViewModel.onOpenLink.observe(viewLifecycleOwner) { ActivityWebViewOpener().open(requireContext(), it) }
    }

    /**
     * A page's hold on the drawer and the swipes while its view lives: its requests open the
     * drawer or stop the pager's swipes, and [listener] hears the drawer slide, open and close.
     */
    fun bindPage(owner: LifecycleOwner, openDrawer: LiveData<Unit>, isPagerEnabled: LiveData<Boolean>, listener: DrawerLayout.DrawerListener) {
        // Nothing is bound while the fragment has no view, or when the view is not a drawer.
        val drawer = view as? DrawerLayout ?: return
        openDrawer.observe(owner) { drawer.openDrawer(GravityCompat.END) }
        // false stops the user from swiping between pages.
        isPagerEnabled.observe(owner) { (drawer.getChildAt(0) as ViewPager2).isUserInputEnabled = it }
        drawer.addDrawerListener(listener)
        // The listener is removed when the page's owner is destroyed, so a page that is gone stops
        // hearing drawer events; the LiveData observers end with the owner by themselves.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) drawer.removeDrawerListener(listener) })
    }

    /** Keeps the shown page and puts the found neighbours right before and after it. */
    private fun showAround(pager: ViewPager2, prev: PagerItemInfo?, next: PagerItemInfo?) {
        // If selected points past the list, the list is left as it is.
        val current = items.getOrNull(selected) ?: return
        // With items [A, B, C] and B on screen, the answer (X, null) gives [X, B] with selected 1;
        // every page except the current one is replaced.
        items.clear()
        prev?.let(items::add)
        items += current
        next?.let(items::add)
        selected = items.indexOf(current)
        // Positions can shift, so all pages are rebound.
        pager.adapter?.notifyDataSetChanged()
        // Keeps the same page on screen at its new index, without animation.
        pager.setCurrentItem(selected, false)
    }
}
