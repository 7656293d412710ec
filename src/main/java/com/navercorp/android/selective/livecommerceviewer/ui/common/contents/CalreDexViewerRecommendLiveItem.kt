/*
 * Binds one recommended live broadcast into a card made of a thumbnail, a brand-day icon, a
 * viewer-count badge, a lower section, and the title and channel name. The lower section is chosen
 * in priority order: a banner section, then a product section, then nothing. The icon's bottom
 * anchor is chosen from a separate hasBanner flag. The companion diff callback compares only the
 * wrapped result, so the click handler plays no part in list diffing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.CalreDexViewerRecommendLiveResult as RecommendLiveResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadRoundedCorners
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.ContentsBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.resources.ResourceIds

/**
 * Holds one recommend-live result plus an optional click handler passed through to BindingItem,
 * and as a data class its generated equals covers both fields.
 */
data class CalreDexViewerRecommendLiveItem(
    val result: RecommendLiveResult,
    override val onClick: ((BindingItem<*>) -> Unit)?
) : BindingItem<ContentsBinding>(
    ResourceIds.LayoutIds.item_recommend_live,
    onClick = onClick
) {
    /**
     * The click handler opens linkUrl, and the click log sends recommendReason and broadcastId.
     */
    val linkUrl: String?
        get() = result.linkUrl

    val broadcastId: Long?
        get() = result.broadcastId

    val recommendReason: String?
        get() = result.recommendReason

    /**
     * Binds in a fixed order: thumbnail, icon, badge, one of three lower-section states, then the
     * title and channel texts.
     */
    override fun onBindItem(viewHolder: BindingViewHolder, binding: ContentsBinding, position: Int) {

        // The stand-by image URL gets the LIVE_NORMAL_2_3 thumbnail type appended and is drawn
        // with 8-pixel rounded corners.
        binding.thumbnail.loadRoundedCorners(
            url = result.standByImageUrl?.appendThumbnailType(ImageSize.LIVE_NORMAL_2_3),
            radius = 8
        )

        binding.icon.apply {
            // The icon shows only when exposeBrandDay is true.
            setVisibleIf(result.exposeBrandDay)
            // Re-anchor the view depending on whether the item has a banner
            if (result.hasBanner) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The icon's bottom is constrained to the top of a different anchor view
                    // depending on hasBanner. This flag is read apart from the banner field that
                    // picks the lower section.
                    bottomToTop = ResourceIds.Id.anchor_with_banner
                }.also {
                    // Assigning layoutParams back to the view requests a new layout, so the
                    // changed constraint takes effect, which editing the params object alone would
                    // not do.
                    layoutParams = it
                }
            } else {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToTop = ResourceIds.Id.anchor_without_banner
                }.also {
                    layoutParams = it
                }
            }
        }
        binding.badge.apply {
            // The same linkUri value goes to both the viewer-count and badge-state calls, together
            // with viewerCount and status.
            val broadcastType = result.linkUri
            setViewerCount(result.viewerCount, broadcastType)
            updateBadgeState(broadcastType, result.status)
        }

        when {
            // The banner is checked before the product, so a result carrying both shows only the
            // banner section.
            result.banner != null -> {
                // Banner state: infoLayout and divider visible, actionLayout hidden.
                binding.infoLayout.show()
                binding.actionLayout.hide()
                binding.divider.show()

                // Only the left corners are rounded, with radius 5, and the image uses the
                // SQUARE_SMALL thumbnail type.
                binding.banner.loadRoundedCorners(
                    url = result.banner?.getImageUri()?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                    radius = 5,
                    cornerType = RoundedCornersTransformation.CornerType.LEFT
                )
                binding.subtitleText.apply {
                    text = result.banner?.getTitleText()
                    transformationMethod = HyphenSpaceTransformationMethod
                }
                binding.titleText.apply {
                    text = result.banner?.getSubTitleText()
                    transformationMethod = HyphenSpaceTransformationMethod
                }
            }
            result.product != null -> {

                // Product state is the opposite of the banner state, with actionLayout visible,
                // infoLayout hidden and the divider still shown.
                binding.infoLayout.hide()
                binding.actionLayout.show()
                binding.divider.show()

                binding.poster.loadRoundedCorners(
                    url = result.product?.getImageUrlValue()?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                    radius = 5,
                    cornerType = RoundedCornersTransformation.CornerType.LEFT
                )
                binding.discountText.text = result.product?.getBadgeText()
                // This branch runs only when result.product was non-null at the when check, and
                // the non-null assertions rest on that guard.
                binding.ratingText.bindDiscountPercent(result.product!!)
                binding.reviewText.bindPriceText(result.product!!)
            }
            else -> {
                // With neither banner nor product, the info and action layouts are both hidden.
                binding.infoLayout.hide()
                binding.actionLayout.hide()
                // The divider is shown in both other states and hidden only in this one.
                binding.divider.hide()
            }
        }

        binding.countText.apply {
            text = result.title
            // layoutType caps the title's line count, so a result with layoutType 2 wraps its
            // title to at most two lines.
            maxLines = result.layoutType
            transformationMethod = HyphenSpaceTransformationMethod
        }
        binding.priceText.apply {
            // priceText shows the channel name.
            text = result.channelName
        }
    }
    override fun createBinding(view: View, viewType: Int): ContentsBinding {
        return ContentsBinding.bind(view)
    }

    companion object RecommendLiveCompanion {
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // Identity is the same test as content, so a changed result makes DiffUtil treat
                // the row as removed and reinserted.
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // Only result is compared, so two items differing only in onClick count as
                // unchanged and produce no change notification.
                return (oldItem as? CalreDexViewerRecommendLiveItem)?.result == (newItem as? CalreDexViewerRecommendLiveItem)?.result
            }
        }
    }
}
