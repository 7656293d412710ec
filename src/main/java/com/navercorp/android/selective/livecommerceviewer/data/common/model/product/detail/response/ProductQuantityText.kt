/*
 * Builds the label for one level of an option combination and adds a signed price suffix only at
 * the last level. Small checks on the index and the price sit alongside. buildQuantityText reads
 * the name through getOptionValue and builds the suffix through appendPriceSuffix.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductOptionCombinationResult as OptionCombinationResult
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

/**
 * Levels before the last return the bare name. At the last level a null or zero price gets the
 * suffix plus the unavailable text. Otherwise the suffix appears only when stockQuantity is
 * non-null and non-zero, so a sold-out option shows its bare name.
 */
fun OptionCombinationResult.buildQuantityText(
    index: Int,
    totalIndex: Int
): String {
    val optionName = getOptionValue(index)
    if (optionName.isEmpty()) {
        return ""
    }
    var result = optionName
    val isLastIndex = index == totalIndex - 1
    if (isLastIndex) {
        if (price.isNullOrZero()) {
            result = appendPriceSuffix(this, result) + ResourceUtil.getResourceString(
                ResourceIds.IdsPrimary.option_unavailable_suffix
            )
        } else {
            val quantity = stockQuantity
            val isNotSoldOut = quantity != null && quantity != 0L
            if (isNotSoldOut) {
                result = appendPriceSuffix(this, result)
            }
        }

    }
    return result
}

// Formats the option name followed by the signed amount in parentheses
private fun appendPriceSuffix(
    optionCombination: OptionCombinationResult,
    result: String
): String {
    // The amount shown comes from the price value, with null shown as 0.
    val priceSuffix = String.format(
        "%,d",
        optionCombination.price ?: 0
    ) + ResourceUtil.getResourceString(ResourceIds.IdsPrimary.price_unit)
    // Only a positive price gets "(+". A negative price takes its sign from "%,d", so -500 reads
    // "(-500" and 0 reads "(0", each followed by the unit.
    val postFix = if ((optionCombination.price ?: 0) > 0) {
        "(+"
    } else {
        "("
    }
    return ResourceUtil.getFormattedString(
        ResourceIds.IdsPrimary.option_with_price,
        result,
        "$postFix$priceSuffix)"
    )
}

/**
 * Indexes 0 to 4 map to optionName1 to optionName5. Any other index, or a null name, yields an
 * empty string.
 */
fun OptionCombinationResult.getOptionValue(index: Int) =
    when (index) {
        0 -> optionName1
        1 -> optionName2
        2 -> optionName3
        3 -> optionName4
        4 -> optionName5
        else -> ""
    }.orEmpty()

/**
 * True for every level before the last; at the last level the price must be at least 1, with null
 * counted as 0.
 */
fun OptionCombinationResult.isLastWithQuantity(
    index: Int,
    totalIndex: Int
) = index != totalIndex - 1 || (price ?: 0) >= 1

/**
 * True only for index 0 with todayDispatch true, and a null todayDispatch counts as false.
 */
fun OptionCombinationResult.isFirstOptionEnabled(index: Int) =
    index == 0 &&
            todayDispatch ?: false
