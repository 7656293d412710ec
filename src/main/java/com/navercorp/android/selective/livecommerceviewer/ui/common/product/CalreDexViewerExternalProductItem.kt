/*
 * Recycler item that shows one product as a card with an image, title, price, description and
 * badges, and forwards taps to an optional ProductUiEventListener. onBindItem either clears the
 * card when display data is missing or fills in the text, the badges and the click listeners in
 * turn. As a data class, its equality covers both the product info and the listener.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product

import android.view.View
import app.resources.ResourceIds
import app.ui.binding.ThreeCardBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlphaValue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyDimming
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isLandscape
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListeners
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadWithPlaceholder
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

data class CalreDexViewerExternalProductItem(
    val productInfo: CalreDexViewerProductInfo?,
    private val productUiEventListener: ProductUiEventListener? = null
) : BindingItem<ThreeCardBinding>(ResourceIds.LayoutIds.external_product_item) {

    override fun onBindItem(
        holder: BindingViewHolder,
        viewBinding: ThreeCardBinding,
        position: Int
    ) {
        // Without display data the card is cleared, so a recycled view does not keep its old text,
        // badges and listeners.
        if (productInfo?.productItemDisplay == null) {
            clearBinding(viewBinding)
            return
        }

        bindProductInfo(viewBinding)
        bindBadges(viewBinding)
        bindClickListeners(viewBinding)
    }

    override fun createBinding(view: View, viewType: Int): ThreeCardBinding {
        return ThreeCardBinding.bind(view)
    }

    /**
     * Empties the image and the labels, hides both badge images and firstLabel, and detaches the
     * three click listeners that bindClickListeners sets.
     */
    private fun clearBinding(binding: ThreeCardBinding) {
        binding.firstImage.setImageDrawable(null)
        binding.thirdLabel.text = null
        binding.secondLabel.text = null
        binding.firstLabel.text = null
        binding.secondImage.setVisibleIf(false)
        binding.thirdImage.setVisibleIf(false)
        binding.firstLabel.setVisibleIf(false)
        binding.root.setOnClickListener(null)
        binding.secondContainer.setOnClickListener(null)
        binding.firstImage.setOnClickListener(null)
    }

    private fun bindClickListeners(binding: ThreeCardBinding) {
        // The lambdas capture this non-null copy. Taps on root or secondContainer send the display
        // data to onProductClick, and taps on firstImage send the whole product info to
        // onProductInfoClick. With no listener, taps are ignored.
        val currentProductInfo = productInfo ?: return
        setThrottledClickListeners(
            binding.root,
            binding.secondContainer
        ) {
            productUiEventListener?.onProductClick(currentProductInfo.productItemDisplay)
        }

        binding.firstImage.setOnThrottledClickListener {
            productUiEventListener?.onProductInfoClick(currentProductInfo)
        }
    }

    private fun bindProductInfo(binding: ThreeCardBinding) {
        val productDataModel = productInfo?.productItemDisplay ?: return

        binding.firstImage.loadWithPlaceholder(productDataModel.getResizedProductImageUrlOrDefault(), 4)
        binding.thirdLabel.text = productDataModel.getTitleText()
        binding.secondLabel.text = productDataModel.getPriceText()
        // firstLabel holds the description text, but bindBadges decides whether it is shown.
        binding.firstLabel.text = productDataModel.getDescription()
        val containerView = binding.secondContainer
        val isLandScape = binding.root.context.isLandscape
        // Landscape draws the info container at alpha 0.3241 without dimming; portrait draws it
        // fully opaque with 0.5 dimming, as the banner item does.
        if (isLandScape) {
            containerView.setAlphaValue(0.3241f)
            containerView.applyDimming(0f)
        } else {
            containerView.setAlphaValue(1f)
            containerView.applyDimming(0.5f)
        }
    }

    /**
     * Each badge is set on every bind, so a recycled card keeps no stale badge: secondImage shows
     * when the product is available, thirdImage when it has a replay exposed index time, and
     * firstLabel when it is recommended.
     */
    private fun bindBadges(binding: ThreeCardBinding) {
        val productDataModel = productInfo?.productItemDisplay ?: return
        binding.secondImage.setVisibleIf(productDataModel.isAvailable())
        binding.thirdImage.setVisibleIf(productInfo.hasReplayExposedIndexTimeSec())
        binding.firstLabel.setVisibleIf(productDataModel.isRecommended())
    }
}
