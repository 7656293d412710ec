/*
 * Holds a product's subscription data from a detail response: a nullable subscription type and a
 * nullable detail content result. Both are private and can be read only through Value-suffixed
 * getters that return them unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailSubscriptionDetailContentResult as SubscriptionDetailContentResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SubscriptionType

data class CalreDexProductSubscriptionResult(
    private val subscriptionType: SubscriptionType?,
    private val subscriptionDetailContent: SubscriptionDetailContentResult?
) {
    val subscriptionTypeValue: SubscriptionType? get() = subscriptionType
    val subscriptionDetailContentValue: SubscriptionDetailContentResult? get() = subscriptionDetailContent
}
