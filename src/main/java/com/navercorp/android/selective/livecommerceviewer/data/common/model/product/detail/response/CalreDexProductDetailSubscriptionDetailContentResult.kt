package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SubscriptionType

/**
 * 상세내용관리에서 사용하는 구독 타입, 구독 상품의 템플릿 타입
 * subscriptionType: [SubscriptionType]
 * templateType: 구독 상품의 템플릿 타입
 */
data class CalreDexProductDetailSubscriptionDetailContentResult(
    val templateType: String?,
    val subscriptionType: SubscriptionType?,
)
