/*
 * Represents one recommended exhibition in a RecyclerView list and binds it to a
 * ContentsBadgeBinding. The item wraps a RecommendExhibitionResult. onBindItem reads that result
 * to choose the thumbnail, its foreground, the badge anchor, the badge state, and either a banner
 * or a product footer. DIFF_CALLBACK compares items only by that result. Each branch sets
 * visibility explicitly in both directions, so the next bind fully resets a recycled view. The
 * click callback arrives as onClick and takes part in equals and hashCode.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ContentsBadgeBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.CalreDexViewerRecommendExhibitionResult as RecommendExhibitionResult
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
 * Passes the exhibition_item layout and the nullable onClick to BindingItem.
 */
data class ExhibitionItem(
    val result: RecommendExhibitionResult,
    override val onClick: ((BindingItem<*>) -> Unit)?
) : BindingItem<ContentsBadgeBinding>(R.layout.exhibition_item, onClick) {

    /**
     * These are read-only views of result. liveId and liveTitle come from broadcastId and
     * recommendReason, so their names differ from the source fields.
     */
    val resultModel: RecommendExhibitionResult
        get() = result
    val linkUrl: String?
        get() = result.linkUrl
    val liveId: Long?
        get() = result.broadcastId
    val liveTitle: String?
        get() = result.recommendReason

    override fun toString(): String {
        return "CalreDexViewerExhibitionItem(result=$result, onClick=$onClick)"
    }

    /**
     * Two items are equal only when both result and onClick are equal. toString, equals and
     * hashCode all use exactly these two properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitionItem) return false

        if (result != other.result) return false
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Combines the same two properties as equals and counts a null onClick as 0. For example, a
     * result hash of 7 with a null onClick gives 31 * 7 + 0 = 217.
     */
    override fun hashCode(): Int {
        var hash = result.hashCode()
        hash = 31 * hash + (onClick?.hashCode() ?: 0)
        return hash
    }

    /**
     * Rebinds every view from result on each call. An item scheduled to start changes both the
     * thumbnail foreground and the visibility of the expected-start text.
     */
    override fun onBindItem(holder: BindingViewHolder, binding: ContentsBadgeBinding, position: Int) {
        val isScheduledLive = result.isScheduledToStart

        with(binding) {
            // A null standByImageUrl skips appendThumbnailType, so the loader receives a null url.
            imageViewContentsBadgeNclick.loadCircleCrop(
                url = result.standByImageUrl?.appendThumbnailType(ImageSize.LIVE_NORMAL_2_3),
                radius = 8,
            )
            // The foreground overlay differs between scheduled and live thumbnails. It is set on
            // every bind so a recycled view cannot carry the wrong one.
            imageViewContentsBadgeNclick.foreground = when (isScheduledLive) {
                true -> ResourceUtil.getResourceDrawable(R.drawable.scheduled_live_thumbnail_foreground)
                false -> ResourceUtil.getResourceDrawable(R.drawable.live_thumbnail_foreground)
            }

            imageViewContentsBadge.setVisibleIf(result.exposeBrandDay)
            // Both branches write bottomToTop, so a view rebound from a banner item to a
            // non-banner item moves its badge back. The cast requires the badge's parent to be a
            // ConstraintLayout.
            if(result.hasBanner) {
                val params = imageViewContentsBadge.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = R.id.anchor_with_banner
                imageViewContentsBadge.layoutParams = params
            } else {
                val params = imageViewContentsBadge.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = R.id.anchor_without_banner
                imageViewContentsBadge.layoutParams = params
            }

            // Bridge links never show the badge; the other branch makes it visible again, so a
            // recycled view does not keep a hidden badge.
            if (ViewerUrls.isLiveBridgeUrl(linkUrl)) {
                // bridge 라면 뱃지를 노출하지 않는다
                viewContentsBadge.setGone()
            } else {
                // The link's viewer type is passed to the badge for both its count and its state.
                val itemType = result.linkUri
                viewContentsBadge.setVisible()
                with(viewContentsBadge) {
                    setViewerCount(
                        result.viewerCount,
                        itemType
                    )
                    updateBadgeState(
                        itemType,
                        result.status,
                    )
                }
            }

            // The sale period text is always bound but shown only for scheduled lives.
            textViewContentsDeliveryInfo3.apply {
                bindSalePeriod(result.expectedStartDate)
                setVisibleIf(isScheduledLive)
            }

            val product = result.product
            val banner = result.banner

            // banner first, otherwise product
            when {
                // The banner fills the image and two text lines inside viewContentsBadgeContents
                // and hides the footer. Both texts use HyphenSpaceTransformationMethod.
                banner != null -> {
                    viewContentsBadgeContents.setVisible()
                    viewContentsBadgeFooter.setGone()
                    viewLineBanner.setVisible()

                    imageViewContentsBadgeBackup.loadRoundedCorners(
                        url = banner.getImageUri()?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                        radius = 5,
                        cornerType = RoundedCornersTransformation.CornerType.LEFT,
                    )
                    with(textViewContentsPreviousPrice) {
                        text = banner.getTitleText()
                        transformationMethod = HyphenSpaceTransformationMethod
                    }
                    with(textViewContentsPrice) {
                        text = banner.getSubTitleText()
                        transformationMethod = HyphenSpaceTransformationMethod
                    }
                }
                // A product shows the footer instead, with its thumbnail, badge text, discount
                // percent and price.
                product != null -> {
                    viewContentsBadgeContents.setGone()
                    viewContentsBadgeFooter.setVisible()
                    viewLineBanner.setVisible()

                    imageViewContentsThumbnail.loadRoundedCorners(
                        url = product.getImageUrlValue()?.appendThumbnailType(ImageSize.SQUARE_SMALL),
                        radius = 5,
                        cornerType = RoundedCornersTransformation.CornerType.LEFT,
                    )
                    textViewContentsOption.text = product.getBadgeText()

                    textViewContentsDeliveryInfo2.bindDiscountPercent(product)
                    textViewContentsDeliveryInfo.bindPriceText(product)
                }
                else -> {
                    // With neither a banner nor a product, all three sections are hidden.
                    viewContentsBadgeContents.setGone()
                    viewContentsBadgeFooter.setGone()
                    viewLineBanner.setGone()
                }
            }

            with(textViewContentsDeliveryInfo4) {
                text = result.title
                // layoutType is used directly as the title's line limit.
                maxLines = result.layoutType
                transformationMethod = HyphenSpaceTransformationMethod
            }

            textViewContentsTitle.text = result.channelName
        }
    }

    override fun createBinding(view: View, viewType: Int): ContentsBadgeBinding {
        return ContentsBadgeBinding.bind(view)
    }

    companion object {
        /**
         * Both the item check and the contents check reduce to comparing resultModel. Unlike
         * equals, a changed onClick alone is not reported as a change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            // Delegates to areContentsTheSame, so both checks rest on the same result comparison.
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // as? turns any non-ExhibitionItem into null, so two such items both yield null
                // results and compare as the same.
                val oldExhibitionItem = oldItem as? ExhibitionItem
                val newExhibitionItem = newItem as? ExhibitionItem
                return oldExhibitionItem?.resultModel == newExhibitionItem?.resultModel
            }
        }
    }
}
