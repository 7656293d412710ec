/*
 * Recycler item that shows one product as a banner with an image and a title, and reports taps
 * through onClick with itself as the argument.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product

import android.view.View
import app.resources.ResourceIds
import app.ui.binding.ImageTextBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlphaValue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyDimming
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isLandscape
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListeners
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadWithPlaceholder
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

data class CalreDexViewerExternalProductBannerItem(
    val productInfo: CalreDexViewerProductInfo?,
    override val onClick: ((BindingItem<*>) -> Unit)?,
) : BindingItem<ImageTextBinding>(ResourceIds.LayoutIds.external_product_banner_item, onClick) {

    override fun onBindItem(
        holder: BindingViewHolder,
        viewBinding: ImageTextBinding,
        position: Int
    ) {
        // Click listeners are bound even when bindProductView returns early for missing display
        // data.
        bindProductView(viewBinding)
        bindClickListeners(viewBinding)

    }

    override fun createBinding(view: View, viewType: Int): ImageTextBinding {
        return ImageTextBinding.bind(view)
    }

    /**
     * Throttled taps on the root, the image and the content layout all call onClick with this
     * item; a null onClick makes taps do nothing.
     */
    private fun bindClickListeners(binding: ImageTextBinding) {
        setThrottledClickListeners(
            binding.root,
            binding.imageView,
            binding.contentLayout
        ) { onClick?.invoke(this) }
    }

    private fun bindProductView(binding: ImageTextBinding) {
        // Without display data the method returns before touching the views, so a recycled view
        // keeps whatever it showed before.
        val productDataModel = productInfo?.productItemDisplay ?: return

        binding.imageView.loadWithPlaceholder(productDataModel.getResizedProductImageUrlOrDefault(), 4)
        binding.textView.text = productDataModel.getTitleText()

        val isLandScape = binding.root.context.isLandscape
        val containerView = binding.contentLayout
        // Landscape draws the content layout at alpha 0.3241 with no dimming; portrait draws it at
        // full alpha with 0.5 dimming.
        if (isLandScape) {
            containerView.setAlphaValue(0.3241f)
            containerView.applyDimming(0f)
        } else {
            containerView.setAlphaValue(1f)
            containerView.applyDimming(0.5f)
        }
    }
}
