package app.product.option

/**
 * 상세 옵션 표시용 정보
 *
 * @param optionName 상세 옵션 이름
 * @param displayOptionName 표시용 상세 옵션 이름
 * @param regOrder 옵션 아이템 위치
 * @param isEnabled 현재 이 옵션이 선택 가능한지 여부
 * @param todayDispatch 오늘 출고 여부
 */
data class CalreDexProductDetailDisplayOptionItemInfo(
    val optionName: String,
    val displayOptionName: String?,
    val isSelected: Boolean = false,
    val regOrder: Int = 0,
    val isEnabled: Boolean = true,
    val todayDispatch: Boolean? = false
)
