/*
 * Holds a single nullable restrictCart flag, with the data class equality and copy that Kotlin
 * generates.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

data class CalreDexProductDetailECouponResult(
    val restrictCart: Boolean?
)
