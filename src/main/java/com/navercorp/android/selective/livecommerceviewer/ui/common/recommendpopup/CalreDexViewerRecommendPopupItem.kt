/*
 * One row of the recommend popup list, which wraps a recommend result and binds it into
 * RecommendPopupItemBinding as a cropped square thumbnail, a viewer-count badge and the title. The
 * badge's broadcast kind comes from the result's link URL. The accessors expose the link,
 * broadcast id and recommend reason to the code that handles the click. The companion's diff
 * callback compares items by the wrapped result alone, so two items with equal results but
 * different click lambdas count as unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.recommend.CalreDexViewerRecommendPopupResult as RecommendPopupResult
import app.resources.ResourceIds
import app.ui.binding.RecommendPopupItemBinding
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getViewerType
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadCropped
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

data class CalreDexViewerRecommendPopupItem(
    private val result: RecommendPopupResult,
    override val onClick: ((BindingItem<*>) -> Unit)?,
) : BindingItem<RecommendPopupItemBinding>(
    ResourceIds.IdsLayout.RECOMMEND_POPUP_ITEM,
    onClick = onClick
) {

    override fun createBinding(view: View, viewType: Int): RecommendPopupItemBinding {
        return RecommendPopupItemBinding.bind(view)
    }

    override fun onBindItem(holder: BindingViewHolder, binding: RecommendPopupItemBinding, position: Int) {
        with(binding) {
            // The thumbnail type is appended only when imageUrl is non-null; a null URL reaches
            // loadCropped as null.
            icon.loadCropped(result.imageUrl?.appendThumbnailType(ImageSize.SQUARE_MEDIUM), BADGE_SIZE)
            // The viewer type is derived once and used for both the count and the badge state, so
            // the two always agree.
            val viewerType = result.linkUrl.getViewerType()
            badge.setViewerCount(result.viewerCount, viewerType)
            badge.updateBadgeState(viewerType, result.status)
            title.text = result.title
            title.transformationMethod = HyphenSpaceTransformationMethod
        }
    }

    fun linkUrl(): String? = result.linkUrl

    fun broadcastId(): Long? = result.broadcastId

    fun recommendReason(): String? = result.recommendReason

    companion object {
        private const val BADGE_SIZE = 8

        val diffCallback: DiffUtil.ItemCallback<BindingItem<*>> get() = itemCallback

        private val itemCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // Identity is full result equality, so a result that differs in any field makes
                // DiffUtil remove the old row and insert a new one rather than update it in place.
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return (oldItem as? CalreDexViewerRecommendPopupItem)?.result == (newItem as? CalreDexViewerRecommendPopupItem)?.result
            }
        }
    }
}
