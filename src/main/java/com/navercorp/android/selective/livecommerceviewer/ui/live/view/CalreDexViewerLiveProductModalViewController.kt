/*
 * Connects a product modal's list to a live product view model. Construction sets up the
 * RecyclerView and then starts observing, so the binding and the fragment's view must already
 * exist. Each product list from the view model is submitted to the adapter. A scroll divider is
 * shown whenever the list is not at its top. A detail URL value opens a product detail fragment
 * inside the nearest ancestor ModalWebViewDialog, and products chosen there are reported back to
 * the view model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductModalBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addFragmentWithAnimation
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem as ProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem as ProductGridItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem as ProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail.ProductDetailFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.LiveProductViewModel
import logging.DebugLog
import com.naver.zentemex.logger.Logger2
import app.resources.ResourceIds

/**
 * 라이브용 상품 모달을 관리하는 컨트롤러.
 */
internal class CalreDexViewerLiveProductModalViewController(
    private val binding: ProductModalBinding,
    private val fragment: ProductModalFragment,
    private val liveProductViewModel: LiveProductViewModel,
) {
    /**
     * Although lazy, this is first read in initViews during init, so it is created when the
     * controller is built. The diff callback lets submitList compute the changes between
     * successive lists.
     */
    private val productAdapter by lazy { BindingItemAdapter(ProductGridItem.diffCallback()) }

    /**
     * Views are set up before observers start, so the adapter is already attached when the first
     * list may be delivered.
     */
    init {
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Both observers follow the fragment's view lifecycle, so they stop when its view is
        // destroyed. Reading viewLifecycleOwner needs the fragment view to exist.
        liveProductViewModel.productItems.observeLiveData(fragment.viewLifecycleOwner) { productItemList ->
            updateProductItemList(productItemList)
        }
        // Each detailUrl value is passed as the productKey argument of startProductDetailFragment.
        liveProductViewModel.detailUrl.observeLiveData(fragment.viewLifecycleOwner, ::startProductDetailFragment)
    }

    private fun initViews() {
        val recyclerView = binding.rcvProductList
        recyclerView.adapter = this.productAdapter
        recyclerView.layoutManager =
            object : LinearLayoutManager(binding.root.context) {
                // 자식 뷰 포커스 시 자동 스크롤하지 않는다.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean,
                ): Boolean = false
            }
        // With no item animator, list updates are applied without animated moves or fades.
        recyclerView.itemAnimator = null

        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateScrollDivider(recyclerView)
                }
            },
        )
        // The divider is refreshed after every layout change as well as on scroll, so it tracks
        // offsets that change when new content is laid out.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateScrollDivider(recyclerView)
        }
    }

    private fun updateScrollDivider(recyclerView: RecyclerView) {
        // The offset is 0 only when the list sits at its top. For example, offset 0 hides the
        // divider and an offset of 12 shows it.
        val isScrolled = recyclerView.computeVerticalScrollOffset() != 0
        binding.ivScrollDivider.setVisible(isScrolled)
    }

    /**
     * The method logs and returns early in three cases: no parent fragment, no ModalWebViewDialog
     * among the ancestors, or a null or empty key. The dialog lookup runs first, so a missing
     * dialog is reported even when the key is also empty.
     */
    private fun startProductDetailFragment(productKey: String?) {
        fun logGetParentFragmentError(fragment: Fragment) =
            Logger2.error(
                tag = "FragmentExtension",
                message =
                    "findParentFragment > can not find " +
                        "[${fragment::class.java.simpleName} ==> ${ModalWebViewDialog::class.java.simpleName}]",
                e = NullPointerException("findParentFragment"),
            )

        // Each return inside these run blocks is non-local: it exits startProductDetailFragment
        // itself, not only the block.
        val modalParentFragment =
            run {
                var parentFragment: Fragment? =
                    fragment.parentFragment ?: run {
                        logGetParentFragmentError(fragment)
                        return
                    }
                // This climbs the parentFragment chain until it reaches a ModalWebViewDialog or
                // runs out. For a chain of this fragment, then a pager, then the dialog, it stops
                // at the dialog.
                while (parentFragment != null && parentFragment !is ModalWebViewDialog) {
                    parentFragment = parentFragment.parentFragment
                }
                (parentFragment as? ModalWebViewDialog) ?: run {
                    logGetParentFragmentError(fragment)
                    return
                }
            }
        if (productKey.isNullOrEmpty()) {
            "$TAG > startProductDetailFragment > productKey is NullOrEmpty".run {
                Logger2.error(tag = TAG, message = this, e = NullPointerException())
                return
            }
        }
        Logger2.debug(TAG, "$TAG > startProductDetailFragment > productKey is > $productKey")

        // The detail fragment is hosted by the dialog's child fragment manager, not by this
        // fragment. Its openProduct callback passes the chosen URL to onProductUrlSelected.
        modalParentFragment.childFragmentManager.addFragmentWithAnimation(
            fragment =
                ProductDetailFragment.newInstance(
                    parent = modalParentFragment,
                    productKey = productKey,
                    requestInfo = liveProductViewModel.requestInfo,
                    openProduct = {
                        liveProductViewModel.onProductUrlSelected(url = it)
                    },
                ),
            containerViewId = ResourceIds.Id.fragmentContainer,
            allowStateLoss = true,
        )
    }

    private fun updateProductItemList(productItemList: List<BindingItem<*>>) {
        // These are badge texts collected only for the debug log below and do not change what is
        // displayed. An item of any other type logs the literal text "null".
        val productKeyList =
            productItemList.map {
                when (it) {
                    is ProductGridItem -> it.model?.productItemDisplay?.getBadgeText()
                    is ProductBannerItem -> it.productInfo?.productItemDisplay?.getBadgeText()
                    is ProductItem -> it.productInfo?.productItemDisplay?.getBadgeText()
                    else -> "null"
                }
            }
        DebugLog.log(tag = TAG, message = "$TAG > initObservers > productKeyList=$productKeyList")

        // An empty list triggers emitShowEvent, and the empty list is still submitted afterwards,
        // which clears the adapter.
        if (productItemList.isEmpty()) {
            liveProductViewModel.emitShowEvent()
        }
        productAdapter.submitList(productItemList)
    }

    companion object {
        /**
         * The class's simple name serves both as the log tag and as the message prefix.
         */
        private val TAG = CalreDexViewerLiveProductModalViewController::class.java.simpleName
    }
}
