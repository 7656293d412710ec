package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.RecommendLiveResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setExposeBrandDay
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCornerTransformed
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadImage
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.ContentsBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.resources.ResourceIds

/**
 * Row for one recommended live; clicks are passed to the base item through onClick.
 */
data class CalreDexViewerRecommendLiveItem(
    val result: RecommendLiveResult,
    override val onClick: ((BindingItem<*>) -> Unit)?
) : BindingItem<ContentsBinding>(
    layoutResId = ResourceIds.LayoutIds.item_recommend_live,
    onClick = onClick
) {
    val liveUrl: String?
        get() = result.liveUrl

    val liveId: Long?
        get() = result.liveId

    val liveKey: String?
        get() = result.liveKey

    override fun onBindItem(viewHolder: BindingViewHolder, binding: ContentsBinding, position: Int) {

        // The standby image URL gets a size suffix; a null URL stays null.
        binding.ivLiveThumb.loadImage(
            imageUrl = result.standByImageUrl?.appendThumbnailType(ImageSize.LIVE_NORMAL_2_3),
            radius = 8
        )

        binding.icon.apply {
            setExposeBrandDay(result.exposeBrandDay)
            // Re-anchor the view depending on whether the item has a banner
            if (result.hasBanner()) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    k = ResourceIds.Id.anchor_with_banner
                }.also {
                    // Assigning layoutParams back makes the view pick up the changed constraint.
                    layoutParams = it
                }
            } else {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    k = ResourceIds.Id.anchor_without_banner
                }.also {
                    layoutParams = it
                }
            }
        }
        binding.badge.apply {
            // The badge takes linkUri as its broadcast type for both the viewer count and the
            // badge state.
            val broadcastType = result.linkUri
            setViewerCount(result.viewerCount, broadcastType)
            updateBadgeState(broadcastType, result.status)
        }

        when {
            // Each branch sets every shared view's visibility, since a recycled view may still
            // show the previous item's layout.
            result.banner != null -> {
                binding.viewLiveBanner.show()
                binding.viewLiveProduct.hide()
                binding.viewProductGradient.show()

                binding.ivLiveBannerThumb.loadCornerTransformed(
                    imageUrl = result.banner?.imageUrl?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                    radius = 5,
                    transformationResult = RoundedCornersTransformation.CornerType.LEFT
                )
                binding.subtitleText.apply {
                    text = result.banner?.title
                    transformationMethod = HyphenSpaceTransformationMethod
                }
                binding.titleText.apply {
                    text = result.banner?.subTitle
                    transformationMethod = HyphenSpaceTransformationMethod
                }
            }
            // In this branch product is non-null, so the `!!` below cannot throw unless result
            // changes during the bind.
            result.product != null -> {

                binding.viewLiveBanner.hide()
                binding.viewLiveProduct.show()
                binding.viewProductGradient.show()

                binding.ivLiveProductThumb.loadCornerTransformed(
                    imageUrl = result.product?.imageUrl?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                    radius = 5,
                    transformationResult = RoundedCornersTransformation.CornerType.LEFT
                )
                binding.discountText.text = result.product?.badgeText
                binding.tvLiveProductRate.bindDiscountPercent(result.product!!)
                binding.tvLiveProductPrice.bindPriceText(result.product!!)
            }
            else -> {
                // With neither banner nor product, the banner view is not hidden here, so it keeps
                // whatever visibility it had before.
                binding.viewLiveProduct.hide()
                binding.viewProductGradient.hide()
            }
        }

        binding.countText.apply {
            text = result.title
            // layoutType is used directly as the title's line limit.
            maxLines = result.layoutType
            transformationMethod = HyphenSpaceTransformationMethod
        }
        binding.priceText.apply {
            text = result.channelName
        }
    }
    override fun createBinding(view: View, position: Int): ContentsBinding {
        return ContentsBinding.bind(view)
    }

    companion object RecommendLiveCompanion {
        /**
         * Two items match only when their result values are equal; the click lambda is not
         * compared.
         */
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun a(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return b(oldItem, newItem)
            }

            override fun b(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // A cast that fails gives null, so two non-matching items of other types compare
                // equal.
                return (oldItem as? CalreDexViewerRecommendLiveItem)?.result == (newItem as? CalreDexViewerRecommendLiveItem)?.result
            }
        }
    }
}
