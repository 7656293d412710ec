/*
 * Extension properties on a nullable quantity-limit result: isNotEmpty tells whether any limit
 * exists, and quantityText joins localized limit strings with " / ".
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import app.resources.ResourceIds

/**
 * A null receiver counts as empty, so this is false.
 */
val CalreDexProductDetailPurchaseQuantityInfoResult?.isNotEmpty: Boolean
    get() = this != null && !this.isEmpty()

val CalreDexProductDetailPurchaseQuantityInfoResult?.quantityText: String
    get() {
        if (this == null) return ""
        val stringBuilder = StringBuilder()
        var isEmpty = true
        // A minimum of zero or below is skipped, while the two maximums are shown whenever
        // non-null, even at zero.
        minPurchaseQuantity?.takeIf { it > 0 }?.let {
            stringBuilder.append(
                ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.minPurchaseQuantityText, String.format("%,d", it))
            )
            isEmpty = false
        }
        maxPurchaseQuantityPerOrder?.let {
            // The isEmpty flag adds a separator only between present parts: min 2 and per-ID 5
            // give the min text, " / ", then the per-ID text.
            if (!isEmpty) stringBuilder.append(" / ")
            stringBuilder.append(
                ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.maxPurchaseQuantityPerOrderText, String.format("%,d", it))
            )
            isEmpty = false
        }
        maxPurchaseQuantityPerId?.let {
            if (!isEmpty) stringBuilder.append(" / ")
            stringBuilder.append(
                ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.maxPurchaseQuantityPerIdText, String.format("%,d", it))
            )
        }
        return stringBuilder.toString()
    }
