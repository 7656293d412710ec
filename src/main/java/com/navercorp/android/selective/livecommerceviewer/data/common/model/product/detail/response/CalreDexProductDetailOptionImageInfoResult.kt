package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.DisplayStyle

/**
 * @hide
 */
data class CalreDexProductDetailOptionImageInfoResult(
    val imageUrls: List<String>?,
    val colorValue: String?,
    val colorType: DisplayStyle?,
)
