/*
 * Builds and updates the product detail screen. It has one RecyclerView whose ConcatAdapter stacks
 * four sections: the first option list, the second option list, the completed selections and the
 * delivery payment type. Above it sits a purchase header with buy, cart and gift buttons.
 * Construction runs initView and then bindViewModel, so the sections are attached to the list
 * before any observer submits data into them. Section callbacks and header clicks go to
 * ProductDetailViewModel. Each observed LiveData goes to a binder object that receives this
 * controller and calls its internal setters. Closing, retrying and opening URLs go through
 * ProductDetailListener.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import app.live.button.LiveButton
import app.live.button.LogEvent
import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.product.option.CalreDexProductApiErrorInfo
import app.product.option.CalreDexProductOptionCompleteInfo
import app.product.option.totalSalePrice
import app.resources.ResourceIds
import app.ui.binding.FragmentLiveBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ProductDetailPopup
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.formatWithSeparators
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClick
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrInvisible
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

/**
 * 상품 상세 내부 뷰를 구성하고 업데이트하는 클래스입니다.
 */
class CalreDexViewerProductDetailViewController(
    internal val binding: FragmentLiveBinding,
    private val lifecycleOwner: LifecycleOwner,
    internal val productDetailViewModel: ProductDetailViewModel,
    internal val iCalreDexViewerProductDetailFragment: ProductDetailListener,
) {
    /**
     * Single adapter for binding.list; the order of the addAdapter calls in initView fixes the
     * on-screen order of the sections.
     */
    private val adapter: ConcatAdapter = ConcatAdapter()

    /**
     * Both option sections use ProductListAdapter but route to different ViewModel calls: here an
     * item click goes to selectOption and a quantity change goes to updateSelectedOptionState.
     */
    private val firstOptionSection = ProductListAdapter(
        onItemClick = ::selectOption,
        onPositionClick = ::onFirstQuantityChangedAction
    )
    /**
     * In this section an item click goes to onOptionSelected and a quantity change goes to
     * setSelectedQuantity.
     */
    private val secondOptionSection = ProductListAdapter(
        onItemClick = ::applyOptionSelected,
        onPositionClick = ::onSecondQuantityChangedAction
    )

    /**
     * Lists the completed option selections; close and quantity changes go straight to the
     * ViewModel without passing through this controller.
     */
    private val optionListSection = OptionGroupAdapter(
        onClose = productDetailViewModel::clearOptionSelection,
        onQuantityChanged = productDetailViewModel::updateOptionQuantityRange
    )
    
    /**
     * The adapter reports a boolean, which is mapped to a PaymentType: true gives PREPAID, false
     * gives COLLECT.
     */
    private val deliveryTypeSection = DeliveryFeePayTypeAdapter { isPrepaid ->
        productDetailViewModel.setGiftSelection(
            if (isPrepaid) {
                PaymentType.PREPAID
            } else {
                PaymentType.COLLECT
            }
        )
    }

    /**
     * Fills the completed-selection section and recomputes the header totals from the same list.
     * For example, entries with quantities 2 and 3 show a count of 5, and totalSalePrice values
     * are summed before formatting. An empty list shows 0 for both.
     */
    internal fun updatePurchaseSummary(list: List<CalreDexProductOptionCompleteInfo>) {
        optionListSection.submitList(list)
        with(binding.includedHeader) {
            tvProductCount.text =
                ResourceUtil.getFormattedString(
                    ResourceIds.IdsPrimary.productCountFormat,
                    String.format("%,d", list.sumOf { it.quantity }),
                )
            tvTotalPrice.text =
                ResourceUtil.getFormattedString(
                    ResourceIds.IdsPrimary.totalPriceFormat,
                    list.sumOf { it.totalSalePrice }.formatWithSeparators(),
                )
        }
    }
    
    internal fun submitFirstSectionItems(list: List<CalreDexProductDetailDisplayOptionGroupInfo>) {
        firstOptionSection.submitList(list)
    }
    
    internal fun submitDeliveryItems(list: List<CalreDexViewerProductDetailDeliveryInfo>) {
        deliveryTypeSection.submitList(list)
    }
    
    internal fun submitSecondSectionItems(list: List<CalreDexProductDetailDisplayOptionGroupInfo>) {
        secondOptionSection.submitList(list)
    }
    
    /**
     * Only dims the header to half opacity; the click listeners set in initView stay active.
     */
    internal fun setPurchaseAlpha(isOrderable: Boolean) {
        val alpha = if (isOrderable) 1.0f else 0.5f
        binding.includedHeader.root.alpha = alpha
    }
    
    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the section fields; above them, initView would add uninitialized adapters.
     */
    init {
        initView()
        bindViewModel()
    }
    
    /**
     * Every observer is tied to lifecycleOwner, and each binder receives this controller so it can
     * call the internal setters below when its LiveData changes.
     */
    private fun bindViewModel() {
        productDetailViewModel.optionList.observeLiveData(lifecycleOwner, OptionGroupBinder(this))
        productDetailViewModel.selectedOptionItems.observeLiveData(lifecycleOwner, OptionCompleteBinder(this))
        productDetailViewModel.supplementOptionList.observeLiveData(lifecycleOwner, SupplementOptionGroupBinder(this))
        productDetailViewModel.productOptionGroups.observeLiveData(lifecycleOwner, ProductDeliveryBinder(this))
        productDetailViewModel.loggedInState.observeLiveData(lifecycleOwner, PurchaseCartGiftVisibilityFunction(this))
        productDetailViewModel.snackBarMessage.observeLiveData(lifecycleOwner, WebModalOpener(this))
        productDetailViewModel.snackBar.observeLiveData(lifecycleOwner, SnackBarDisplayFunction(this))
        productDetailViewModel.progressVisible.observeLiveData(lifecycleOwner, LoadingVisibilityFunction(this))
        productDetailViewModel.actionState.observeLiveData(lifecycleOwner, ErrorLayoutDisplayFunction(this))
        productDetailViewModel.purchaseEnabled.observeLiveData(lifecycleOwner, CartButtonVisibilityFunction(this))
        productDetailViewModel.orderable.observeLiveData(lifecycleOwner, GiftButtonVisibilityFunction(this))
        productDetailViewModel.supplementVisible.observeLiveData(lifecycleOwner, PurchaseButtonVisibilityFunction(this))
        productDetailViewModel.giftVisible.observeLiveData(lifecycleOwner, CartGiftLayoutVisibilityFunction(this))
        productDetailViewModel.quantity.observeLiveData(lifecycleOwner, CartGiftPaddingFunction(this))
        productDetailViewModel.productAvailable.observeLiveData(lifecycleOwner, OutOfStockFunction(this))
        productDetailViewModel.quantityErrorVisible.observeLiveData(lifecycleOwner, PurchaseLayoutEnableFunction(this))
        productDetailViewModel.priceVisible.observeLiveData(lifecycleOwner, CartGiftDividerVisibilityFunction(this))
        productDetailViewModel.optionSelectionEnabled.observeLiveData(lifecycleOwner, KeyboardVisibilityFunction(this))
        // Any emission from loginRequired closes the screen; the emitted value itself is ignored.
        productDetailViewModel.loginRequired.observeLiveData(lifecycleOwner) { closeScreen() }
    }
    
    private fun initView() {
        adapter.addAdapter(firstOptionSection)
        adapter.addAdapter(secondOptionSection)
        adapter.addAdapter(optionListSection)
        adapter.addAdapter(deliveryTypeSection)
        
        binding.list.apply {
            adapter = this@CalreDexViewerProductDetailViewController.adapter
            // With no item animator, list updates from the observers apply without change
            // animations.
            itemAnimator = null
            addItemDecoration(BottomSpacingDecoration(dpToPx(12)))
            layoutManager = NonScrollingLinearLayoutManager(binding.root.context)
        }
        // Registered after the adapter and layout manager are set, so the one-shot listener sees
        // the list configured before its first draw.
        onListPreDraw()
        
        // The back button logs the event and then calls the listener's onRetry.
        binding.ivBack.setOnClick {
            EventLogger.logEvent(event = LogEvent.LIVE_OPTION_BACK, button = LiveButton.LIVE_LIVE_REPLAY_OPTION_BACK)
            iCalreDexViewerProductDetailFragment.onRetry()
        }
        
        binding.includedHeader.tvPurchase.setOnClick {
            EventLogger.logEvent(event = LogEvent.LIVE_OPTION_BUY, button = LiveButton.LIVE_LIVE_REPLAY_OPTION_BUY)
            productDetailViewModel.requestPurchaseWithCheck()
        }
        
        binding.includedHeader.tvCart.setOnClick {
            EventLogger.logEvent(event = LogEvent.LIVE_OPTION_CART, button = LiveButton.LIVE_LIVE_REPLAY_OPTION_CART)
            productDetailViewModel.requestCartWithCheck()
        }
        
        binding.includedHeader.tvGift.setOnClick {
            EventLogger.logEvent(event = LogEvent.LIVE_OPTION_GIFT, button = LiveButton.LIVE_LIVE_REPLAY_OPTION_GIFT)
            productDetailViewModel.requestGiftWithCheck()
        }
        
        binding.includedHeader.ivTotalPriceInfo.setOnClick {
            EventLogger.logEvent(event = LogEvent.LIVE_OPTION_PRICE_MORE, button = LiveButton.LIVE_LIVE_REPLAY_OPTION_PRICE_MORE)
            // The popup is anchored to the total price text rather than to the info icon that was
            // tapped.
            ProductDetailPopup.CloseablePopup.show(binding.includedHeader.tvTotalPrice)
        }
    }
    
    /**
     * With keepFocus true nothing changes; otherwise each quantity field currently on screen loses
     * focus.
     */
    internal fun clearOptionFocus(keepFocus: Boolean) {
        if (keepFocus) {
            return
        }

        // 표시 중인 모든 항목의 수량 입력창 포커스를 해제한다.
        for (index in 0..adapter.itemCount) {
            // findViewHolderForAdapterPosition returns null for positions without a laid-out
            // holder, so those positions are skipped without error.
            binding.list.findViewHolderForAdapterPosition(index)?.let { viewHolder ->
                val itemView = viewHolder.itemView
                itemView.findViewById<AppCompatEditText>(ResourceIds.Id.quantityEditText)?.clearFocus()
            }
        }
    }
    
    /**
     * The out-of-stock label and the count and price info are shown as opposites: exactly one of
     * the two is visible.
     */
    internal fun setOutOfStockState(outOfStock: Boolean) {
        setOutOfStockVisible(outOfStock)
        setPurchaseInfoVisible(!outOfStock)
    }
    
    internal fun onFirstQuantityChangedAction(quantity: Int?) {
        productDetailViewModel.updateSelectedOptionState(quantity)
    }
    
    internal fun selectOption(option: CalreDexProductDetailDisplayOptionItemInfo) {
        productDetailViewModel.selectOption(option)
    }
    
    internal fun onSecondQuantityChangedAction(quantity: Int?) {
        productDetailViewModel.setSelectedQuantity(quantity)
    }
    
    internal fun applyOptionSelected(option: CalreDexProductDetailDisplayOptionItemInfo) {
        productDetailViewModel.onOptionSelected(option)
    }
    
    internal fun openWebModal(path: String) {
        iCalreDexViewerProductDetailFragment.openUrl(path)
    }

    /**
     * The given padding applies only to the outer edges: cart's left and gift's right. The inner
     * edges use 16dp and top and bottom use 12dp. For example, padding 20 gives cart (20, 12dp,
     * 16dp, 12dp) and gift (16dp, 12dp, 20, 12dp).
     */
    internal fun setCartGiftPadding(padding: Int) {
        val smallPadding = dpToPx(16)
        val mediumPadding = dpToPx(12)
        binding.includedHeader.tvCart.setPadding(padding, mediumPadding, smallPadding, mediumPadding)
        binding.includedHeader.tvGift.setPadding(smallPadding, mediumPadding, padding, mediumPadding)
    }

    internal fun setCartVisible(visible: Boolean) {
        binding.includedHeader.tvCart.setVisible(visible)
    }

    internal fun setCartDividerVisible(visible: Boolean) {
        binding.includedHeader.ivCartDivider.setVisible(visible)
    }

    internal fun setGroupPurchaseVisible(visible: Boolean) {
        binding.groupPurchase.setVisible(visible)
    }

    internal fun setGiftVisible(visible: Boolean) {
        binding.includedHeader.tvGift.setVisible(visible)
    }

    internal fun setCartGiftLayoutVisible(visible: Boolean) {
        binding.includedHeader.layoutCartGift.setVisible(visible)
    }

    internal fun setLoadingVisible(visible: Boolean) {
        // Unlike the other setters, this uses the visible-or-invisible extension rather than
        // setVisible.
        binding.loadingAnimation.setVisibleOrInvisible(visible)
    }

    internal fun closeScreen() {
        iCalreDexViewerProductDetailFragment.onClose()
    }

    private fun setOutOfStockVisible(visible: Boolean) {
        binding.includedHeader.tvOutOfStock.setVisible(visible)
    }
    
    /**
     * Internal so the observer binders can toggle the buy button; the out-of-stock and
     * purchase-info setters stay private and are reached only through setOutOfStockState.
     */
    internal fun setPurchaseVisible(visible: Boolean) {
        binding.includedHeader.tvPurchase.setVisible(visible)
    }

    private fun setPurchaseInfoVisible(visible: Boolean) {
        with(binding.includedHeader) {
            tvProductCount.setVisible(visible)
            tvTotalPrice.setVisible(visible)
            grProductCountAndPrice.setVisible(visible)
        }
    }

    /**
     * Snack bar display is delegated to CalreDexViewerSnackBarInfo.show, with binding.root as the
     * parent view.
     */
    internal fun showSnackBar(snackBarInfo: CalreDexViewerSnackBarInfo) {
        CalreDexViewerSnackBarInfo.show(snackBarInfo, binding.root)
    }

    /**
     * Title and message texts are set on every call, even when the error layout stays hidden. The
     * retry button appears only when the layout is shown and the error type allows retry.
     */
    internal fun showErrorInfo(errorInfo: CalreDexProductApiErrorInfo) {
        with(binding) {
            timeText.text = ResourceUtil.getResourceString(errorInfo.errorType.messageRes)
            title.text = ResourceUtil.getResourceString(errorInfo.errorType.titleRes)
            if (errorInfo.showErrorLayout) {
                errorGroup.setVisible(true)
                tvErrorRetry.setVisible(errorInfo.errorType.retryVisible)
            } else {
                errorGroup.setVisible(false)
                tvErrorRetry.setVisible(false)
            }
            // The click listener is replaced on each call, so retry always runs the latest
            // errorInfo's action; a null retryAction makes the click do nothing.
            tvErrorRetry.setOnClickListener { errorInfo.retryAction?.invoke() }
        }
    }

    /**
     * OneShotPreDrawListener removes itself after the next pre-draw, so each call runs
     * CartGiftLayoutUpdater once; it is public so it can be re-armed from outside init.
     */
    fun onListPreDraw() {
        val recyclerView = binding.list
        OneShotPreDrawListener.add(recyclerView, CartGiftLayoutUpdater(recyclerView, this))
    }
}
