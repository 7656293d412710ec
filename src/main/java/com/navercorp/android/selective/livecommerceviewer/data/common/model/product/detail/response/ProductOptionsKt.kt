/*
 * Turns a product-detail result into display option groups and checks purchase rules for it.
 * buildOptionsByKind picks the simple or combination builder from the first option's type, and the
 * combination builder uses countOptions for its group total. Both builders read the same selection
 * state: postEnableRegOrder marks the selected group, and getOptionAt supplies each group's chosen
 * value. buildOptionGroups does the same grouping for supplement products, while clampQuantity and
 * isOptionAvailable check quantity bounds and whether a selection is complete.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo as DetailDisplayOptionGroupInfo
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo as DetailDisplayOptionItemInfo
import app.product.option.CalreDexProductDetailDisplayOptionSelectedInfo as DetailDisplayOptionSelectedInfo
import app.product.option.CalreDexProductOptionCompleteInfo as DetailDisplayOptionSelectedItem
import app.product.option.getOptionAt
import app.product.option.isSelectableAt
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue

/**
 * Upper bound used by clampQuantity whenever the item is not SINGLE or the product gives no
 * per-order maximum.
 */
private const val DEFAULT_MAX_QUANTITY = 10000

fun CalreDexProductDetailResult.buildOptionsByKind(
    optionInfo: DetailDisplayOptionSelectedInfo? = null,
): List<DetailDisplayOptionGroupInfo> {
    if (options.isNullOrEmpty()) return mutableListOf()

    // Only the first option's type decides the builder, so a list that mixes types is built as if
    // all shared that type.
    return when (options!![0].optionType) {
        OptionType.SIMPLE -> buildSimpleOptions(optionInfo)
        OptionType.COMBINATION -> buildCombinationOptions(optionInfo)
        OptionType.BRANCH, OptionType.STANDARD, OptionType.CUSTOM -> mutableListOf()
        null -> mutableListOf()
    }
}

fun CalreDexProductDetailResult.buildCombinationOptions(
    optionInfo: DetailDisplayOptionSelectedInfo? = null,
): List<DetailDisplayOptionGroupInfo> {
    if (options.isNullOrEmpty()) {
        return mutableListOf()
    }
    if (optionCombinations.isNullOrEmpty()) {
        return mutableListOf()
    }

    // Passed to buildQuantityText and isLastWithQuantity so each combination knows how many option
    // groups exist.
    val totalOptions = countOptions()
    val maxEnabledOrder = optionInfo?.postEnableRegOrder
    val optionItemsByGroup: MutableList<List<DetailDisplayOptionItemInfo>> = mutableListOf()

    // The loop includes the upper bound. With no optionInfo only group 0 gets items, and with
    // postEnableRegOrder = 2 groups 0, 1 and 2 are built.
    for (currentOrder in 0..(maxEnabledOrder ?: 0)) {
        var filteredCombinations = optionCombinations!!

        // 앞 순서에서 선택된 옵션 값과 일치하는 조합만 남깁니다.
        if (optionInfo != null) {
            for (prevOrder in 0 until currentOrder) {
                val prevSelectedValue = optionInfo.getOptionAt(prevOrder)
                if (prevSelectedValue.isNullOrEmpty()) continue
                if (currentOrder == 0) continue
                if (prevOrder >= (maxEnabledOrder ?: 0)) continue

                // Keeps only combinations whose value at prevOrder matches the choice already
                // made. After picking Red in group 0, group 1 lists only sizes that exist with
                // Red.
                filteredCombinations = filteredCombinations.filter {
                    it.getOptionValue(prevOrder) == prevSelectedValue
                }
            }
        }

        val optionItems = mutableListOf<DetailDisplayOptionItemInfo>()
        filteredCombinations.forEach { combination ->
            val optionName = combination.getOptionValue(currentOrder)
            val displayOptionName = combination.buildQuantityText(currentOrder, totalOptions)
            val isSelected = combination.getOptionValue(currentOrder) ==
                    optionInfo.getOptionAt(currentOrder)
            val isEnabled = combination.isLastWithQuantity(currentOrder, totalOptions)
            val todayDispatch = combination.isFirstOptionEnabled(currentOrder)

            optionItems.add(
                DetailDisplayOptionItemInfo(
                    optionName = optionName,
                    displayOptionName = displayOptionName,
                    isSelected = isSelected,
                    regOrder = currentOrder,
                    isEnabled = isEnabled,
                    todayDispatch = todayDispatch
                )
            )
        }

        // distinctBy keeps the first combination with each name. For (Red,S), (Red,M) and (Blue,S)
        // at order 0, the item Red takes its isEnabled and todayDispatch from (Red,S).
        optionItemsByGroup.add(optionItems.filter { it.optionName.isNotEmpty() }.distinctBy { it.optionName })
    }

    // Group order is the order in which distinct non-empty group names first appear. It is assumed
    // to match the value positions read by getOptionValue.
    return options!!.asSequence()
        .map { it.groupName.orEmpty() }
        .filter { it.isNotEmpty() }
        .distinct()
        .mapIndexed { order, groupName ->
            val optionItems = optionItemsByGroup.getOrElse(order) { mutableListOf() }
            val selectedOption = optionInfo?.getOptionAt(order)
            // Only the group at the current enable order is marked selected. All groups are
            // unselected when optionInfo is null.
            val isSelected = maxEnabledOrder == order
            val isSelectable = optionInfo.isSelectableAt(maxEnabledOrder, order)

            DetailDisplayOptionGroupInfo(
                title = groupName,
                selectedOptionValue = selectedOption,
                optionItems = optionItems,
                isEnable = isSelectable,
                isSelected = isSelected,
                regOrder = order
            )
        }
        .toList()
}

fun CalreDexProductDetailResult.countOptions(): Int {
    // Gives 0 when there are no options, when optionUsable fails the isNotTrue check, when the
    // first type is null, or when the type is not SIMPLE or COMBINATION.
    if (this.options.isNullOrEmpty()) return 0
    if (this.optionUsable.isNotTrue()) return 0

    val optionType = this.options!![0].optionType
        ?: return 0

    val countGroup = when (optionType) {
        OptionType.SIMPLE, OptionType.COMBINATION -> {
            // Counts distinct group names and ignores null or empty ones. For Color, Color, Size
            // and null the result is 2.
            options!!.asSequence()
                .map { it.groupName }
                .filter { !it.isNullOrEmpty() }
                .distinct()
                .count()
        }

        OptionType.BRANCH, OptionType.STANDARD, OptionType.CUSTOM -> 0
    }

    return countGroup
}

/**
 * 단일 형태의 옵션 리스트를 그룹별로 변환합니다.
 *
 * @param optionInfo 현재 선택된 옵션 정보
 * @return 옵션 그룹 정보 리스트
 */
fun CalreDexProductDetailResult.buildSimpleOptions(
    optionInfo: DetailDisplayOptionSelectedInfo? = null,
): List<DetailDisplayOptionGroupInfo> {
    // An empty list passes this check and produces an empty result through the sequence below.
    if (options == null) return mutableListOf()

    val maxEnabledOrder = optionInfo?.postEnableRegOrder

    return options!!.asSequence()
        .map { it.groupName.orEmpty() }
        .filter { it.isNotEmpty() }
        .distinct()
        .toList()
        .mapIndexed { order, groupName ->
            val optionItems = options!!.asSequence()
                .filter { it.groupName == groupName }
                .map {
                    // Each option becomes one item. It counts as selected when its name equals the
                    // value chosen for this group's index.
                    DetailDisplayOptionItemInfo(
                        optionName = it.name.orEmpty(),
                        displayOptionName = it.name,
                        isSelected = it.name == optionInfo.getOptionAt(order),
                        regOrder = order,
                        todayDispatch = it.todayDispatch
                    )
                }.toList()

            DetailDisplayOptionGroupInfo(
                title = groupName,
                selectedOptionValue = optionInfo?.getOptionAt(order),
                optionItems = optionItems,
                isEnable = optionInfo.isSelectableAt(maxEnabledOrder, order),
                isSelected = maxEnabledOrder == order,
                regOrder = order
            )
        }
}

/**
 * 보조 상품 옵션을 그룹별로 변환합니다. supplementProducts 사용
 *
 * @param selectedOrder 현재 주문의 선택된 옵션 순서
 * @return 보조 옵션 그룹 정보 리스트
 */
fun CalreDexProductDetailResult?.buildOptionGroups(
    selectedOrder: Int? = null,
): List<DetailDisplayOptionGroupInfo> {
    // A null receiver or null supplement list gives an empty list.
    if (this == null) return mutableListOf()
    if (supplementProducts == null) return mutableListOf()
    return supplementProducts!!.asSequence()
        .map { it.groupName.orEmpty() }
        .filter { !it.isBlank() }
        .distinct()
        .mapIndexed { order, optionGroupName ->
            val optionsInGroup = supplementProducts!!.asSequence()
                .filter { it.groupName == optionGroupName }
                .map {
                    // Availability comes from isOnSale, and the price text is shown in place of
                    // the name.
                    DetailDisplayOptionItemInfo(
                        optionName = it.name.orEmpty(),
                        displayOptionName = it.priceDescription,
                        isEnabled = it.isOnSale(),
                    )
                }
                .toList()
            // Supplement groups are always enabled and never required. Only the group whose index
            // equals selectedOrder is selected.
            DetailDisplayOptionGroupInfo(
                title = optionGroupName,
                optionItems = optionsInGroup,
                isEnable = true,
                isSelected = selectedOrder == order,
                isRequiredOption = false,
                regOrder = order
            )
        }
        .toList()
}

/**
 * 구매 수량을 최소/최대 범위 안으로 조정합니다.
 *
 * @param itemType 상품 유형 (SINGLE일 때만 상품의 구매 수량 제한을 적용)
 * @param quantity 요청 수량
 * @param onAdjustQuantity 수정된 수량을 알리는 콜백 (선택 사항)
 * @return 조정된 수량
 */
internal fun CalreDexProductDetailResult?.clampQuantity(
    itemType: SupplementMode,
    quantity: Int,
    onAdjustQuantity: ((rangeType: RangeBound, value: Int) -> Unit)? = null,
): Int {
    // The product's own limits apply only to SINGLE items. Every other case uses the range 1 to
    // DEFAULT_MAX_QUANTITY.
    val minValue = if (itemType == SupplementMode.SINGLE &&
        this?.purchaseQuantityInfo?.minPurchaseQuantity != null
    ) {
        this.purchaseQuantityInfo!!.minPurchaseQuantity!!
    } else {
        1 // 기본 최소값은 1
    }

    val maxValue = if (itemType == SupplementMode.SINGLE &&
        this?.purchaseQuantityInfo?.maxPurchaseQuantityPerOrder != null
    ) {
        this.purchaseQuantityInfo!!.maxPurchaseQuantityPerOrder!!
    } else {
        DEFAULT_MAX_QUANTITY
    }

    return when {
        // The minimum is checked first, so if the minimum exceeds the maximum, a quantity below
        // the minimum returns the minimum. With min 2 and max 5, 0 reports (MIN, 2) and 7 reports
        // (MAX, 5).
        quantity < minValue -> {
            onAdjustQuantity?.invoke(RangeBound.MIN, minValue)
            minValue
        }

        quantity > maxValue -> {
            onAdjustQuantity?.invoke(RangeBound.MAX, maxValue)
            maxValue
        }

        else -> quantity
    }
}

fun CalreDexProductDetailResult?.isOptionAvailable(
    selectedOption: DetailDisplayOptionSelectedInfo?,
    selectedSupplementOrder: Int?,
    selectedOptionItems: List<DetailDisplayOptionSelectedItem>?,
    isSelectedOption: Boolean?,
): Boolean {
    // With no product data nothing is available, and an explicit isSelectedOption of true
    // overrides every later check.
    if (this == null) return false

    if (isSelectedOption == true) {
        return true
    }

    val isOptionUsable = this.optionUsable

    return when {
        isOptionUsable == true -> {
            // Options must have selected items and no group left to enable. A null selectedOption
            // counts as having no pending group.
            val hasOptions = !selectedOptionItems.isNullOrEmpty()
            when {
                !hasOptions -> false
                this.supplementProductUsable.isNotTrue() -> {
                    selectedOption?.postEnableRegOrder == null
                }
                else -> {
                    selectedOption?.postEnableRegOrder == null
                            && selectedSupplementOrder == null
                }
            }
        }
        isOptionUsable == false -> {
            // Products without options are available unless supplements are usable, as judged by
            // isNotTrue, and a supplement order is still pending. A null optionUsable always gives
            // false.
            this.supplementProductUsable.isNotTrue() || selectedSupplementOrder == null
        }
        else -> false
    }
}
