/*
 * Shows one recommended product as a RecyclerView row on OrderSummaryBinding, reading every value
 * from the wrapped CalreDexViewerRecommendProductResult. createBinding binds the inflated view,
 * then onBindItem fills the thumbnail, live badge, discount, price, name and channel on each bind.
 * The companion diffCallback tells a list adapter two rows match whenever their results are equal.
 * onClick is handed to BindingItem.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.resources.ResourceIds
import app.ui.binding.OrderSummaryBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.CalreDexViewerRecommendProductResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeBoldMatchSpannable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadRoundedCorners
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

/**
 * As a data class its equals compares both result and onClick, while the diff callback below looks
 * only at result.
 */
internal data class CalreDexViewerRecommendProductItem(
    val result: CalreDexViewerRecommendProductResult,
    override val onClick: ((BindingItem<*>) -> Unit)?
) : BindingItem<OrderSummaryBinding>(ResourceIds.LayoutIds.ORDER_SUMMARY, onClick) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // Identity and content share one test, so an item whose result changes is seen as
                // a removed row plus a new one rather than an update.
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: BindingItem<*>,
                newItem: BindingItem<*>
            ): Boolean {
                val oldProductItem = oldItem as? CalreDexViewerRecommendProductItem
                val newProductItem = newItem as? CalreDexViewerRecommendProductItem
                // Both casts use as?, so a foreign type yields null: two non-product items compare
                // equal, while a product against any other type compares unequal.
                return oldProductItem?.product == newProductItem?.product
            }
        }
    }

    val product: CalreDexViewerRecommendProductResult
        get() = result

    val title: String?
        get() = result.key

    val subtitle: String?
        get() = result.linkUrl

    val brand: String?
        get() = result.productType

    val imageUrl: String?
        get() = result.recommendReason

    @SuppressLint("SetTextI18n")
    private fun TextView.setDiscountPercent() {
        // Rows are recycled, so each branch sets visibility explicitly instead of relying on the
        // previous state.
        if (!result.hasPriceInfo) {
            hide()
            return
        }

        val discountRate = result.discountRate
        val unit = ResourceUtil.getResourceString(ResourceIds.StringIds.PERCENT)
        // For example, a discountRate of 30 becomes 30 followed by the PERCENT string resource.
        text = "$discountRate$unit"
        show()
    }

    private fun TextView.setPrice() {
        // A null priceText hides the view; otherwise makeBoldMatchSpannable builds the text from
        // priceText with formattedPrice as its match argument.
        result.priceText?.let {
            text = it.makeBoldMatchSpannable(result.formattedPrice)
            show()
        } ?: run {
            hide()
        }
    }

    override fun onBindItem(
        holder: BindingViewHolder,
        binding: OrderSummaryBinding,
        position: Int
    ) = with(binding) {
        // 썸네일 이미지
        iconImage.loadRoundedCorners(
            result.imageUrl?.appendThumbnailType(ImageSize.SQUARE_MEDIUM),
            8
        )

        // 라이브 특가 아이콘
        badgeImage.setVisible(result.isLiveDiscountAble == true)

        // 가격 정보
        actionText.setDiscountPercent()
        valueText.setPrice()

        // 제목
        descriptionText.text = result.decoratedName

        // 채널명
        labelText.text = result.channelName
    }

    override fun createBinding(view: View, viewType: Int): OrderSummaryBinding {
        return OrderSummaryBinding.bind(view)
    }

}
