/*
 * Wires the product list screen to its view model. The constructor sets up the RecyclerView, the
 * scroll and layout listeners and the tooltip click, then subscribes to view-model data on the
 * fragment's view lifecycle. Each emitted list goes to the adapter. When a blocked row attaches,
 * the adapter's callback passes its index to onSelectedIndexChanged, and each index emitted by
 * selectedIndexData places and animates the tooltip over that row. Scrolling moves the tooltip by
 * the scroll delta and shows or hides the divider image from the scroll offset.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.android.selective.livecommerceviewer.tools.EventObserver
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.findParentFragment
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.replaceFragmentWithAnimation
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.animateTooltip
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail.ProductDetailFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.CalreDexViewerToolTipView
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipPlacement
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanProductViewModel
import app.ui.binding.LiveViewerTooltipBinding
import logging.DebugLog
import com.naver.zentemex.logger.Logger2
import app.resources.ResourceIds

/**
 * 쇼핑라이브 시청자 간편 동영상 상품 리스트 컨트롤러
 */
internal class CalreDexViewerJalvoVanProductListViewController(
    private val binding: LiveViewerTooltipBinding,
    private val fragment: JalvoVanProductListFragment,
    private val productViewModel: JalvoVanProductViewModel,
) {
    /**
     * Created in initViews and read by updateProductList, so it must exist before any list is
     * observed.
     */
    private lateinit var productListAdapter: ProductListAdapter

    init {
        // Views come first because the observers registered next submit lists to
        // productListAdapter, which initViews creates.
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observers are tied to the fragment's view lifecycle, so they stop when the view is
        // destroyed, not when the fragment is.
        productViewModel.selectedIndexData.observeLiveData(viewLifecycleOwner()) { index ->
            showProductTip(index)
        }
        productViewModel.productListData.observeLiveData(viewLifecycleOwner()) { productList ->
            updateProductList(productList)
        }
        // A product's page or the cart opened from the list: the list's modal closes.
        productViewModel.showEvent.observe(viewLifecycleOwner(), EventObserver { fragment.findParentFragment<ModalWebViewDialog>()?.closeModal() })
    }

    /**
     * 초기 뷰 설정
     */
    private fun initViews() {
        val recyclerView = binding.itemList
        // 포커스된 자식 뷰로 자동 스크롤하지 않음
        val manager = object : LinearLayoutManager(recyclerView.context) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean,
            ): Boolean = false
        }

        // The adapter calls this only for an attached row whose item is blocked. The index goes to
        // the view model rather than straight to the tooltip.
        productListAdapter = ProductListAdapter { index ->
            productViewModel.onSelectedIndexChanged(index)
        }

        recyclerView.adapter = productListAdapter
        recyclerView.layoutManager = manager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll rechecks the divider. While tooltips are allowed, the tooltip also
                // moves against dy so it stays over its row.
                updateScrollDivider(recyclerView)

                if (productViewModel.isTooltipAllowed()) {
                    moveProductTip(dy)
                }
            }
        })

        // A layout change can alter the scroll offset without a drag, for example a shorter list,
        // so the divider is rechecked here too.
        recyclerView.addOnLayoutChangeListener(::onLayoutChanged)

        binding.tooltip.setOnClickListener(::onProductTipClick)
    }

    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        updateScrollDivider(binding.itemList)
    }

    private fun updateScrollDivider(recyclerView: RecyclerView) {
        // Offset 0 means the list is at its top, so thumbnailImage is hidden. Any other offset,
        // even 1, shows it.
        val hasScrolled = recyclerView.computeVerticalScrollOffset() != 0
        binding.thumbnailImage.setVisible(hasScrolled)
    }

    /**
     * 상품 목록 업데이트
     * @param productList 상품 목록
     */
    private fun updateProductList(productList: List<BindingItem<*>>) {
        // Badge texts are collected only for the debug log below. Item types not listed are logged
        // as a fixed string.
        val keyList = productList.map {
            when (it) {
                is ProductDataItem -> it.model?.productItemDisplay?.getBadgeText()
                is CalreDexViewerExternalProductBannerItem -> it.productInfo?.productItemDisplay?.getBadgeText()
                is CalreDexViewerExternalProductItem -> it.productInfo?.productItemDisplay?.getBadgeText()
                else -> "null"
            }
        }
        DebugLog.log(TAG, "$TAG > initObservers > productKeyList=$keyList")
        // An empty list is also reported to the view model before the adapter receives it.
        if (productList.isEmpty()) {
            productViewModel.clearProductList()
        }
        productListAdapter.submitList(productList)
    }

    private fun onProductTipClick(view: View) = hideProductTip()

    private fun showProductTip(index: Int) {
        // With no layout manager there is no row to anchor to, so nothing is shown.
        val layoutManager = binding.itemList.layoutManager ?: return

        // doOnPreDraw waits until the tooltip is measured, so toolTip.height below is real. If no
        // view is laid out at index, for example when the row is off screen, the tooltip is left
        // untouched.
        binding.tooltip.doOnPreDraw { toolTip ->
            val itemView = layoutManager.findViewByPosition(index) ?: return@doOnPreDraw

            (toolTip as? CalreDexViewerToolTipView)?.run {
                val message =
                    productViewModel.tooltipMessage()
                        .applyColorResource(
                            ResourceIds.Color.tooltipHighlight,
                            2,
                            10,
                        )
                val placement = productViewModel.getTooltipPlacement()
                val tooltipPlacement = placement.side
                setInnerPadding(8, 4, 8, 4)
                setPointPositionInfo(placement)
                // A null message stops here, after padding and pointer info are set, so the
                // tooltip is neither moved nor animated.
                setToolTipText(message ?: return@doOnPreDraw)

                // This is the Y at which the tooltip's bottom lines up with the row's bottom. For
                // example, row y 200, row height 120 and tooltip height 60 give 260.
                val pointY = itemView.y + itemView.height - toolTip.height
                translationX = tooltipX(itemView, placement)
                translationY = tooltipY(this, pointY, placement)

                animateTooltip(tooltipPlacement, 400L, 300L)
                // The shown flag is set only after the tooltip has been placed and animated.
                productViewModel.setTooltipShown(true)
            }
        }
    }

    private fun moveProductTip(dy: Int) {
        binding.tooltip.run {
            // When content scrolls up (dy > 0), the tooltip rises by the same number of pixels.
            // For example, dy 30 lowers translationY by 30.
            translationY -= dy
        }
    }

    private fun hideProductTip() = binding.tooltip.run {
        // Any running view animation is stopped before the tooltip is hidden.
        clearAnimation()
        hide()
    }

    /**
     * With a left placement, the tooltip starts 11dp past the right edge of the row's product
     * button. For example, button x 16px and width 40px give 56px plus 11dp. Other placements
     * start 8dp in from the row's left edge.
     */
    private fun tooltipX(
        itemView: View,
        placement: TooltipPlacement,
    ): Float = when (placement) {
        is TooltipPlacement.LeftTooltipPlacement -> itemView.findViewById<ImageView>(ResourceIds.Id.ivProductButton).run {
            x + width + 11.dpToPx()
        }
        else -> itemView.x + 8.dpToPx()
    }

    /**
     * With a left placement, the tooltip is raised 12dp above y. Otherwise it is raised by the
     * arrow image's height and then lowered 5dp.
     */
    private fun tooltipY(toolTip: View, y: Float, placement: TooltipPlacement): Float =
        when (placement) {
            is TooltipPlacement.LeftTooltipPlacement -> y - 12.dpToPx()
            else -> y - toolTip.findViewById<ImageView>(ResourceIds.Id.ivTooltipArrow).height + 5.dpToPx() // 화살표 높이
        }

    private fun startProductDetailFragment(productKey: String?) {
        fragment.findParentFragment<ModalWebViewDialog>()?.run {
            if (productKey.isNullOrEmpty()) {
                Logger2.e(
                    TAG,
                    "$TAG > startProductDetailFragment > productKey is NullOrEmpty",
                    NullPointerException(),
                )
                return
            }
            Logger2.d(TAG, "$TAG > startProductDetailFragment > productKey is > $productKey")
            val container = childFragmentManager
            val detailFragment =
                ProductDetailFragment.newInstance(
                    this,
                    productKey,
                    productViewModel.getRequestInfo(),
                ) { linkUrl ->
                    productViewModel.openProductDetail(linkUrl)
                }
            container.replaceFragmentWithAnimation(detailFragment, ResourceIds.Id.productDetailContainer, shouldAddToBackStack = true)
        }
    }

    private fun viewLifecycleOwner(): LifecycleOwner = fragment.viewLifecycleOwner

    companion object {
        private val TAG = CalreDexViewerJalvoVanProductListViewController::class.java.simpleName
    }
}
