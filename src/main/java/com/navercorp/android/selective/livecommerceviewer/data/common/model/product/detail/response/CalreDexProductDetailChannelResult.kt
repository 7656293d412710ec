/*
 * Pairs a nullable Naver Pay seller number with a nullable SalesChannel value for a product
 * detail.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SalesChannel

data class CalreDexProductDetailChannelResult(
    val naverPaySellerNo: Long?,
    val channelType: SalesChannel?
)
