package ixmerio.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionGroupType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode

/** One line of a cart or purchase request: the product or option, its count and price. */
data class ProductItemCreate(
    val id: Long,
    val type: SupplementMode,
    val quantity: Long,
    val price: Int,
    val elements: List<ProductItemElementCreate>,
)

/** The chosen value(s) of one option group in a [ProductItemCreate]. */
data class ProductItemElementCreate(
    val optionGroupId: Long,
    val type: OptionGroupType,
    val names: List<String>,
    val values: List<String>,
)
