package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionType

/**
 * @hide
 */
data class CalreDexProductDetailOptionResult(
    val id: Long?,
    val optionType: OptionType?,
    val groupName: String?,
    val name: String?,
    val todayDispatch: Boolean?,
)
