/*
 * Row of the recommend popup for a short-clip result, bound into BadgeBinding with a cropped
 * square thumbnail, a viewer-count badge and the title. Unlike the general recommend row, the
 * broadcast type is fixed to BroadcastType.SHORT_CLIP rather than derived from the link, and the
 * badge gets no status. onClick is non-nullable here. The accessors expose the link, jalvovanId
 * and recommend reason for click handling.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup

import android.view.View
import app.recommend.CalreDexViewerRecommendPopupJalvoVanResult as RecommendPopupJalvoVanResult
import app.resources.ResourceIds
import app.ui.binding.BadgeBinding
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCropped
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

data class CalreDexViewerRecommendPopupJalvoVanItem(
    private val result: RecommendPopupJalvoVanResult,
    override val onClick: (BindingItem<*>) -> Unit,
) : BindingItem<BadgeBinding>(
    ResourceIds.IdsLayout.RECOMMEND_POPUP_SHORT_CLIP_ITEM,
    onClick = onClick
) {

    override fun createBinding(view: View, viewType: Int): BadgeBinding {
        return BadgeBinding.bind(view)
    }

    override fun onBindItem(holder: BindingViewHolder, binding: BadgeBinding, position: Int) {
        with(binding) {
            image.loadCropped(result.imageUrl?.appendThumbnailType(ImageSize.SQUARE_MEDIUM), BADGE_SIZE)
            badge.setViewerCount(result.viewerCount, BroadcastType.SHORT_CLIP)
            // Status is passed as null, so the badge state rests on the short-clip type alone.
            badge.updateBadgeState(BroadcastType.SHORT_CLIP, null)
            text.text = result.title
            text.transformationMethod = HyphenSpaceTransformationMethod
        }
    }

    fun linkUrl(): String? = result.linkUrl

    fun jalvovanId(): Long? = result.jalvovanId

    fun recommendReason(): String? = result.recommendReason

    companion object {
        /**
         * This holds the same value as BADGE_SIZE in the general recommend row, so both row kinds
         * crop their thumbnails alike.
         */
        private const val BADGE_SIZE = 8
    }
}
