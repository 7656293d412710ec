/*
 * Reads and updates the chosen option names kept by group position; a null receiver gives empty
 * text, false or null.
 */
package app.product.option

fun CalreDexProductDetailDisplayOptionSelectedInfo?.buildOptionDisplayName(): String {

    if (this == null) {
        return ""
    }

    val displayOptionName = StringBuilder()

    // Names are joined with " / " only before non-first entries, so ["Red", null, "L"] gives "Red
    // / L", while an empty first entry followed by "L" gives " / L".
    selectedOptionList.forEachIndexed { index, optionName ->

        if (index == 0) {

            if (!optionName.isNullOrEmpty()) {
                displayOptionName.append(optionName)
            }

        } else {

            if (!optionName.isNullOrEmpty()) {
                displayOptionName.append(" / $optionName")
            }
        }
    }

    return displayOptionName.toString()
}

/**
 * 바로 이전 옵션이 선택되었거나 index가 postEnableRegOrder 이하이면 true
 *
 * @param postEnableRegOrder 이 값 이하의 인덱스는 선택 가능
 * @param index 옵션 인덱스
 *
 * @return 선택 가능하면 true 불가능하면 false
 */
fun CalreDexProductDetailDisplayOptionSelectedInfo?.isSelectableAt(
    postEnableRegOrder: Int?,
    index: Int
): Boolean {

    if (this == null) {
        return false
    }

    // At index 0, getOrNull(-1) returns null, so the parent check is false there.
    val isParentSelected = selectedOptionList.getOrNull(index - 1) != null

    return if (postEnableRegOrder == null) {
        index == 0 || isParentSelected
    } else {
        index <= postEnableRegOrder || isParentSelected
    }
}

fun CalreDexProductDetailDisplayOptionSelectedInfo.withOptionAt(
    index: Int,
    optionName: String
): CalreDexProductDetailDisplayOptionSelectedInfo {

    // Replaces one position in a new copy and opens the next position through postEnableRegOrder,
    // even when index lies outside the list.
    return CalreDexProductDetailDisplayOptionSelectedInfo(
        selectedOptionList = selectedOptionList.mapIndexed { i, option -> if (i == index) optionName else option },
        postEnableRegOrder = index + 1
    )
}

fun CalreDexProductDetailDisplayOptionSelectedInfo?.getOptionAt(index: Int): String? {

    if(this == null) {
        return null
    }

    return selectedOptionList.getOrNull(index)
}
