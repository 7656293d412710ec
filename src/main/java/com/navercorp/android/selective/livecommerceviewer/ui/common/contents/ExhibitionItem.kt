package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ContentsBadgeBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.RecommendExhibitionResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCircleCrop
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadRoundedCorners
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import resources.R
import urls.ViewerUrls

/**
 * The list cell for a recommended exhibition; clicks go through the onClick passed in.
 */
data class ExhibitionItem(
    val result: RecommendExhibitionResult,
    override val onClick: ((BindingItem<*>) -> Unit)?
) : BindingItem<ContentsBadgeBinding>(R.layout.exhibition_item, onClick) {

    val resultModel: RecommendExhibitionResult
        get() = result
    val linkUrl: String?
        get() = result.linkUrlValue
    val liveId: Long?
        get() = result.broadcastIdValue
    val liveTitle: String?
        get() = result.recommendReasonValue

    override fun toString(): String {
        return "CalreDexViewerExhibitionItem(result=$result, onClick=$onClick)"
    }

    /**
     * Two items are equal only when the result and the onClick instance both match, so recreated
     * lambdas make otherwise identical items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitionItem) return false

        if (result != other.result) return false
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, keeping the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + (onClick?.hashCode() ?: 0)
        return result1
    }

    override fun onBindItem(holder: BindingViewHolder, binding: ContentsBadgeBinding, position: Int) {
        // Drives both the thumbnail foreground and the visibility of the sale-period text.
        val isScheduledLive = result.isScheduledToStart

        with(binding) {
            fourthImage.loadCircleCrop(
                imageUrl = result.standByImageUrl?.appendThumbnailType(ImageSize.LIVE_NORMAL_2_3),
                roundingRadius = 8,
            )
            fourthImage.foreground = when (isScheduledLive) {
                true -> ResourceUtil.getResourceDrawable(R.drawable.scheduled_live_thumbnail_foreground)
                false -> ResourceUtil.getResourceDrawable(R.drawable.live_thumbnail_foreground)
            }

            secondImage.setVisibleIf(result.exposeBrandDayValue)
            // The image is re-anchored on every bind because recycled views keep the previous
            // item's layout params.
            if(result.hasBanner) {
                val params = secondImage.layoutParams as ConstraintLayout.LayoutParams
                params.k = R.id.anchor_with_banner
                secondImage.layoutParams = params
            } else {
                val params = secondImage.layoutParams as ConstraintLayout.LayoutParams
                params.k = R.id.anchor_without_banner
                secondImage.layoutParams = params
            }

            // Bridge links never show the badge; the other branch never makes it visible again, so
            // a recycled view keeps whatever state it had.
            if (ViewerUrls.isLiveBridgeUrl(linkUrl)) {
                // bridge 라면 뱃지를 노출하지 않는다
                badge.setGone()
            } else {
                // The link URL is passed to the badge for both its count and its state.
                val itemType = result.linkUrl
                with(badge) {
                    setViewerCount(
                        count = result.viewerCount,
                        link = itemType
                    )
                    updateBadgeState(
                        link = itemType,
                        type = result.status,
                    )
                }
            }

            seventhText.apply {
                bindSalePeriod(expectedStartDate = result.expectedStartDateValue)
                setVisibleIf(isScheduledLive)
            }

            val product = result.productValue
            val banner = result.bannerValue

            // banner first, otherwise product
            when {
                banner != null -> {
                    contentsLayout.setVisible()
                    footerLayout.setGone()
                    divider.setVisible()

                    firstImage.loadRoundedCorners(
                        imageUrl = banner.imageUri?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                        roundingRadius = 5,
                        cornerType = RoundedCornersTransformation.CornerType.LEFT,
                    )
                    with(secondText) {
                        text = banner.titleText
                        transformationMethod = HyphenSpaceTransformationMethod
                    }
                    with(firstText) {
                        text = banner.subTitleText
                        transformationMethod = HyphenSpaceTransformationMethod
                    }
                }
                product != null -> {
                    contentsLayout.setGone()
                    footerLayout.setVisible()
                    divider.setVisible()

                    thirdImage.loadRoundedCorners(
                        imageUrl = product.imageUrlValue?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                        roundingRadius = 5,
                        cornerType = RoundedCornersTransformation.CornerType.LEFT,
                    )
                    fourthText.text = product.badgeText

                    sixthText.bindDiscountPercent(product)
                    fifthText.bindPriceText(product)
                }
                else -> {
                    footerLayout.setGone()
                    divider.setGone()
                }
            }

            with(eighthText) {
                text = result.title
                // The layout type is used directly as the line limit, so its value is the number
                // of title lines.
                maxLines = result.layoutType
                transformationMethod = HyphenSpaceTransformationMethod
            }

            thirdText.text = result.channelNameValue
        }
    }

    override fun createBinding(view: View, position: Int): ContentsBadgeBinding {
        return ContentsBadgeBinding.bind(view)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            // Delegates to b, so both checks rest on the same result comparison.
            override fun a(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return b(oldItem, newItem)
            }

            // Compares only the results, ignoring onClick; an item that is not an ExhibitionItem
            // casts to null, so two such items compare equal.
            override fun b(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                val oldExhibitionItem = oldItem as? ExhibitionItem
                val newExhibitionItem = newItem as? ExhibitionItem
                return oldExhibitionItem?.resultModel == newExhibitionItem?.resultModel
            }
        }
    }
}
