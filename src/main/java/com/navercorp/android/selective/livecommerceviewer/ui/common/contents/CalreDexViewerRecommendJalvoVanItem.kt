/*
 * Binds one recommended clip into a list row. It shows the stand-by image with rounded corners, a
 * viewer-count badge fixed to the short-clip type, the channel image, the title and the channel
 * name. Every value comes from the held result. The companion DIFF_CALLBACK decides sameness from
 * result alone, so onClick plays no part in list diffing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.CalreDexViewerRecommendJalvoVanResult
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadImage
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadRoundedCorners
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.RecommendJalvoVanItemBinding
import viewer.R

/**
 * As a data class, its generated equality covers both result and onClick, but DIFF_CALLBACK
 * compares only result.
 */
data class CalreDexViewerRecommendJalvoVanItem(
    val result: CalreDexViewerRecommendJalvoVanResult,
    override val onClick: ((BindingItem<*>) -> Unit)?
) : BindingItem<RecommendJalvoVanItemBinding>(
    R.layout.item_recommend_short_clip,
    onClick = onClick
) {
    /**
     * Read by the click handler and its log; binding uses result directly and never reads them.
     */
    val linkUrl: String? get() = result.linkUrl
    /**
     * Each getter reads through to result on every access, so it is null whenever the matching
     * field of result is null.
     */
    val recommendReason: String? get() = result.recommendReason
    val jalvovanId: Long? get() = result.jalvovanId
    /**
     * Every view is set from result on each bind, so a recycled holder keeps nothing from the item
     * it showed before.
     */
    override fun onBindItem(holder: BindingViewHolder, binding: RecommendJalvoVanItemBinding, position: Int) {
        // The thumbnail suffix is appended only to a non-null URL; a null URL is passed on
        // unchanged.
        binding.firstImage.loadRoundedCorners(
            url = result.standByImageUrl?.appendThumbnailType(ImageSize.LIVE_NORMAL_2_3),
            8
        )
        // The badge count comes from result.viewerCount.
        binding.badge.setViewerCount(result.viewerCount, BroadcastType.SHORT_CLIP)
        // The badge state is set after the count, with the same broadcast type and null as its
        // second argument.
        binding.badge.updateBadgeState(BroadcastType.SHORT_CLIP, null)
        // The same drawable is given as both placeholder and fallback, so a loading image and a
        // missing one look alike.
        binding.secondImage.loadImage(
            url = result.channelImageUrl?.appendThumbnailType(ImageSize.SQUARE_SMALL),
            placeholder = R.drawable.channel_thumb_placeholder,
            fallback = R.drawable.channel_thumb_placeholder
        )
        binding.secondText.run {
            text = result.title
            transformationMethod = HyphenSpaceTransformationMethod
        }
        binding.firstText.text = result.channelName
    }

    override fun createBinding(view: View, viewType: Int): RecommendJalvoVanItemBinding {
        return RecommendJalvoVanItemBinding.bind(view)
    }

    override fun toString(): String {
        return "CalreDexViewerRecommendJalvoVanItem(result=$result, onClick=$onClick)"
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<BindingItem<*>> = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            // Identity is the same as content equality, so a row whose result changes is seen as a
            // removal plus an insertion rather than an update.
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // A safe cast gives null for any other item type, so when both items are of
                // another type, null == null returns true.
                val oldData = (oldItem as? CalreDexViewerRecommendJalvoVanItem)?.result
                val newData = (newItem as? CalreDexViewerRecommendJalvoVanItem)?.result
                return oldData == newData
            }
        }
    }
}
