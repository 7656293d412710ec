package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

/**
 * 조합형 옵션 목록 아이템
 */
data class CalreDexProductOptionCombinationResult(
    val id: Long?,
    val optionName1: String?,
    val optionName2: String?,
    val optionName3: String?,
    val optionName4: String?,
    val optionName5: String?,
    val stockQuantity: Long?,
    val price: Int?,
    val regOrder: Int?,
    val todayDispatch: Boolean?
)
