package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

/**
 * @hide
 */
data class CalreDexProductDetailOptionStandardResult(
    val optionGroupName: String?,
    val optionName: String?,
    val imageInfo: CalreDexProductDetailOptionImageInfoResult?,
)
