/*
 * Drives the product list in a replay product modal: it attaches an adapter to a RecyclerView and
 * observes three LiveData streams from the view model. Each emission updates the list, opens a
 * product detail page inside an enclosing ModalWebViewDialog, or shows a tooltip beside one
 * product. Construction runs initViews before observeViewModel, so the list is set up before any
 * data arrives. The view model's isVodProductTipShownOnce flag stops the tooltip from showing
 * twice and turns on the scroll handler that moves the tooltip with the list.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import app.product.tip.ProductTipAdapter
import android.graphics.Rect
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addFragmentWithAnimation
import com.navercorp.android.selective.livecommerceviewer.tools.extension.animateTooltip
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dp
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem as ProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem as ProductCardItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem as ProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail.ProductDetailFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipAlignment
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipPlacement
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipPlacement.LeftTooltipPlacement
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayProductViewModel
import app.ui.binding.ThreeCardBinding
import app.ui.binding.ProductModalBinding
import logging.DebugLog
import com.naver.zentemex.logger.Logger2
import app.resources.ResourceIds

/**
 * Build this only while the fragment's view exists, since init reads fragment.viewLifecycleOwner,
 * which the fragment only provides while its view is alive.
 */
internal class CalreDexViewerReplayProductModalViewController(
    private val binding: ProductModalBinding,
    private val fragment: ProductModalFragment,
    private val replayProductViewModel: CalreDexViewerReplayProductViewModel
) {

    companion object {
        private val TAG = CalreDexViewerReplayProductModalViewController::class.java.simpleName
    }

    /**
     * The adapter reports each tip event as a destructured (isExposed, position) pair, and the
     * view model decides whether a tip is needed.
     */
    private val productAdapter by lazy {
        ProductTipAdapter { (isExposed, position) -> replayProductViewModel.showVodProductTipIfNeeded(isExposed, position) }
    }

    /**
     * Read on each access, so observers always bind to the fragment's current view lifecycle.
     */
    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    init {
        initViews()
        observeViewModel()
    }

    /**
     * Example for left placement: an image at x 16 that is 64 wide gives 80 plus 11.dp.
     */
    private fun getTooltipX(
        view: View,
        tooltipPlacement: TooltipPlacement
    ): Float {
        // Left placement starts right of the item's image, otherwise at the item's left edge
        val gravityView = ThreeCardBinding.bind(view).firstImage

        val offset = when (tooltipPlacement) {
            is LeftTooltipPlacement -> gravityView.x + gravityView.width + 11.dp
            else -> view.x + 8.dp
        }

        return offset
    }

    /**
     * Left placement lifts the tooltip 12.dp above the given position. Other placements lift it by
     * the arrow's height and then lower it by 5.dp.
     */
    private fun getTooltipY(
        position: Float,
        tooltipPlacement: TooltipPlacement
    ): Float {
        return when (tooltipPlacement) {
            is LeftTooltipPlacement -> position - 12.dp
            else -> position - binding.viewProductTip.findViewById<View>(ResourceIds.Id.ivTooltipArrow).height + 5.dp
        }
    }

    /**
     * Stops any animation on the view first, so the hide is not undone by one that is still
     * running.
     */
    private fun hideTooltip() {
        val tooltipView = binding.viewProductTip
        tooltipView.clearAnimation()
        tooltipView.hide()
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and no
     * longer touch the binding.
     */
    private fun observeViewModel() {
        replayProductViewModel.run {
            observeLiveData(getProductListItemsLiveData(), viewLifecycleOwner, ::updateProductItemList)
            observeLiveData(getSelectedProductKeyLiveData(), viewLifecycleOwner, ::startProductDetailFragment)
            observeLiveData(getProductIndexLiveData(), viewLifecycleOwner, ::showTooltip)
        }
    }

    private fun initViews() {
        with(binding.rcvProductList) {
            adapter = productAdapter
            // Returning false keeps the list from scrolling on its own when a child asks to be
            // brought on screen.
            layoutManager = object : LinearLayoutManager(binding.root.context) {
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    return false
                }
            }

            // Submitted lists are applied without item change animations.
            itemAnimator = null

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateScrollDivider(recyclerView)

                    // Moves the tooltip with the content it points at. For example, scrolling down
                    // by dy 40 shifts it 40 px up. This runs only after the tooltip has been
                    // placed once.
                    if (replayProductViewModel.isVodProductTipShownOnce)
                        binding.viewProductTip.translationY -= dy
                }
            })

            // Checks the divider again after layout changes, since new contents can change the
            // offset without a scroll event.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateScrollDivider(this)
            }
        }
        binding.viewProductTip.setOnClickListener { hideTooltip() }
    }

    private fun updateScrollDivider(recyclerView: RecyclerView) {
        // The divider shows only when the list is scrolled away from the very top, where the
        // offset is 0.
        binding.ivScrollDivider.setVisible(recyclerView.computeVerticalScrollOffset() != 0)
    }

    private fun showTooltip(productIndex: Int) {
        val requestInfo = replayProductViewModel.viewerRequestInfo
        // A viewerId of 0 skips the tooltip.
        if (requestInfo.viewerId == 0L) return
        if (replayProductViewModel.isVodProductTipShownOnce) return

        // Waits for the next draw so that item positions and the tooltip's own height are
        // measured. If the item at productIndex is not laid out, it returns without setting the
        // flag, so a later index can try again.
        binding.viewProductTip.doOnPreDraw { view ->
            val layoutManager = binding.rcvProductList.layoutManager ?: return@doOnPreDraw
            val targetView = layoutManager.findViewByPosition(productIndex) ?: return@doOnPreDraw

            val tooltipView = view as? CalreDexViewerToolTipView
            tooltipView?.let {
                val tooltipText = it.context.getString(ResourceIds.IdsPrimary.productTooltipText)
                val tooltipPlacement = LeftTooltipPlacement(TooltipAlignment.CENTER)

                it.setInnerPadding(8, 4, 8, 4)
                it.setPointPositionInfo(tooltipPlacement)
                it.setToolTipText(tooltipText)

                // Lines the tooltip's bottom up with the item's bottom. For example, item y 200,
                // height 120 and tooltip height 50 give 270, before getTooltipY lifts it further.
                val position = targetView.y + targetView.height - it.height
                val offset = getTooltipX(targetView, tooltipPlacement)
                val tooltipY = getTooltipY(position, tooltipPlacement)

                it.translationX = offset
                it.translationY = tooltipY
                it.animateTooltip(tooltipPlacement.side, 400L, tooltipPlacement.showDelayMillis)

                // The flag is set only after positioning, which blocks repeats and starts the
                // scroll tracking above.
                replayProductViewModel.isVodProductTipShownOnce = true
            }
        }
    }

    private fun startProductDetailFragment(productKey: String?) {
        // Walks up the parent chain to the first ModalWebViewDialog and does nothing if there is
        // none.
        val modalParentFragment = generateSequence(fragment.parentFragment) { it.parentFragment }.firstNotNullOfOrNull { it as? ModalWebViewDialog } ?: return
        // A null or empty key is logged as an error, and no page is opened.
        if (productKey.isNullOrEmpty()) {
            Logger2.error(TAG, "$TAG > startProductDetailFragment > productKey is NullOrEmpty", NullPointerException())
            return
        }

        Logger2.debug(TAG, "$TAG > startProductDetailFragment > productKey is > $productKey")
        // The product detail is shown inside the modal through its parent's childFragmentManager
        val childFragmentManager = modalParentFragment.childFragmentManager
        childFragmentManager.addFragmentWithAnimation(
            fragment = ProductDetailFragment.newInstance(
                parent = modalParentFragment,
                productKey = productKey,
                requestInfo = replayProductViewModel.viewerRequestInfo,
                openProduct = { linkUrl -> replayProductViewModel.openProductAndDismiss(linkUrl) }
            ),
            containerViewId = ResourceIds.Id.productDetailContainer,
        )
    }

    /**
     * Debug-only trace of each item's badge text. Items of unknown types print "null".
     */
    private fun updateProductItemList(productList: List<BindingItem<*>>) {
        DebugLog.log(TAG, "TAG > initObservers > productList=${productList.map {
            when (it) {
                is ProductCardItem -> it.model?.productItemDisplay?.getBadgeText()
                is ProductBannerItem -> it.productInfo?.productItemDisplay?.getBadgeText()
                is ProductItem -> it.productInfo?.productItemDisplay?.getBadgeText()
                else -> "null"
            }
        }}")

        // An empty list still calls emitShowEvent and is then submitted as usual.
        if (productList.isEmpty()) {
            replayProductViewModel.emitShowEvent()
        }

        productAdapter.submitList(productList)
        // The tooltip is hidden on every new list, since the item it was placed against may have
        // moved or gone.
        hideTooltip()
    }
}
