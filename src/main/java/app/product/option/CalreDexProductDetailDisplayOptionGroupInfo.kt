package app.product.option

/**
 * 상세 옵션 그룹 표시용 정보
 *
 * @param title 제목
 * @param optionItems 옵션 아이템 목록
 * @param regOrder 그룹 위치
 * @param isEnable 현재 선택 가능한지 여부
 * @param isSelected 옵션 값 선택 했는지 여부
 * @param selectedOptionValue 선택한 옵션 값(필수 아님)
 * @param isRequiredOption 옵션 그룹 필수 여부
 */
data class CalreDexProductDetailDisplayOptionGroupInfo(
    val title: String,
    val selectedOptionValue: String? = null,
    val optionItems: List<CalreDexProductDetailDisplayOptionItemInfo>,
    val isEnable: Boolean = false,
    val isSelected: Boolean = false,
    val regOrder: Int = 0,
    val isRequiredOption: Boolean = true
)
