/*
 * Turns selected option lines into a styled title, request items and totals. The two convert
 * functions build ProductItemCreate objects and choose the id, price and elements by each line's
 * SupplementMode. totalSalePrice and isOrderConstraint derive a total and a flag from the same
 * fields. No state is shared, so call order does not matter.
 */
package app.product.option

import android.text.SpannableStringBuilder
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setForegroundColorSpan
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import ixmerio.product.ProductItemCreate
import ixmerio.product.ProductItemElementCreate

/**
 * Returns optionName alone, or, when todayDispatch is true, the localized label, a space and the
 * name, with only the label colored.
 */
fun CalreDexProductOptionCompleteInfo.getTitleText() = SpannableStringBuilder().also {
    if (todayDispatch == true) {
        // This local shadows the todayDispatch property, so from here on the name means the label
        // text.
        val todayDispatch = ResourceUtil.getResourceString(id = ResourceIds.IdsPrimary.todayDispatchLabel)
        it.append("$todayDispatch ")
        it.append(optionName)
        // The span covers [0, label length), so the trailing space and the option name keep their
        // default color.
        it.setForegroundColorSpan(
            color = ResourceIds.StringIds.todayDispatchLabelColor,
            start = 0,
            end = todayDispatch.length
        )
    } else {
        it.append(optionName)
    }
}

/**
 * A null receiver yields an empty list; otherwise it yields one item per line, in the same order.
 */
fun List<CalreDexProductOptionCompleteInfo>?.convertProductOptionGroupByProductOptionCompleteInfo(
    productId: Long
) = this?.map { option ->
    when (option.itemType) {
        SupplementMode.PRICING_OPTIONAL -> {
            // An empty optionId list falls back to 0, which then serves as both the item id and
            // the group id.
            val optionId = option.optionId.getOrNull(0) ?: 0L
            ProductItemCreate(
                id = optionId,
                type = option.itemType,
                quantity = option.quantity.toLong(),
                price = option.optionPrice,
                elements = listOf(
                    ProductItemElementCreate(
                        optionGroupId = optionId,
                        type = option.optionElementsType,
                        names = option.optionNames,
                        values = option.optionValues
                    )
                )
            )
        }

        // Builds one element per option id, paired by index with names and values; for example,
        // ids [10, 20] with names [Color] give a second element whose name is "".
        SupplementMode.OPTIONAL -> {
            ProductItemCreate(
                id = productId,
                type = option.itemType,
                quantity = option.quantity.toLong(),
                price = option.price,
                elements = option.optionId.mapIndexed { index, groupId ->
                    ProductItemElementCreate(
                        optionGroupId = groupId,
                        type = option.optionElementsType,
                        names = listOf(option.optionNames.getOrNull(index) ?: ""),
                        values = listOf(option.optionValues.getOrNull(index) ?: "")
                    )
                }
            )
        }

        // Uses the first option id, or 0, as the item id and optionPrice as the price; elements
        // follow the OPTIONAL pairing.
        SupplementMode.SUPPLEMENTED -> {
            ProductItemCreate(
                id = option.optionId.getOrNull(0) ?: 0,
                type = SupplementMode.SUPPLEMENTED,
                quantity = option.quantity.toLong(),
                price = option.optionPrice,
                elements = option.optionId.mapIndexed { index, groupId ->
                    ProductItemElementCreate(
                        optionGroupId = groupId,
                        type = option.optionElementsType,
                        names = listOf(option.optionNames.getOrNull(index) ?: ""),
                        values = listOf(option.optionValues.getOrNull(index) ?: "")
                    )
                }
            )
        }

        // Option data is ignored here: quantity and price are 0 and there are no elements.
        SupplementMode.BRANCH -> {
            ProductItemCreate(
                id = productId,
                type = SupplementMode.BRANCH,
                quantity = 0,
                price = 0,
                elements = ArrayList()
            )
        }

        // Keyed by productId, with no elements.
        SupplementMode.SINGLE -> {
            ProductItemCreate(
                id = productId,
                type = option.itemType,
                quantity = option.quantity.toLong(),
                price = option.price,
                elements = ArrayList()
            )
        }
    }
} ?: ArrayList()

/**
 * Has the same shape as the PRICING_OPTIONAL mapping, but keeps whatever itemType the line has.
 */
fun CalreDexProductOptionCompleteInfo.convertProductPricingOptionGroup() = ProductItemCreate(
    id = optionId.getOrNull(0) ?: 0,
    type = itemType,
    quantity = quantity.toLong(),
    price = optionPrice,
    elements = listOf(
        ProductItemElementCreate(
            optionGroupId = optionId.getOrNull(0) ?: 0,
            type = optionElementsType,
            names = optionNames,
            values = optionValues
        )
    )
)

val CalreDexProductOptionCompleteInfo.totalSalePrice: Long
    get() = when (itemType) {
        SupplementMode.PRICING_OPTIONAL, SupplementMode.SINGLE, SupplementMode.OPTIONAL -> {
            // Widening price to Long before multiplying keeps the product in Long; for example,
            // price 1,000,000 times quantity 3,000 is 3,000,000,000, past Int's limit.
            price.toLong() * quantity
        }

        // Always 0, whatever the quantity.
        SupplementMode.BRANCH -> quantity * 0L
        SupplementMode.SUPPLEMENTED -> optionPrice.toLong() * quantity
    }

/**
 * True only when todayDispatch is exactly false, so null counts as unconstrained, and the line is
 * not SUPPLEMENTED.
 */
val CalreDexProductOptionCompleteInfo.isOrderConstraint: Boolean
    get() = todayDispatch == false && itemType != SupplementMode.SUPPLEMENTED
