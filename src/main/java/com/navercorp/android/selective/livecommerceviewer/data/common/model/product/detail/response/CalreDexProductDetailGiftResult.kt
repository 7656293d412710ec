/*
 * Holds a single nullable linkUrl string, with the data class equality and copy that Kotlin
 * generates.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

data class CalreDexProductDetailGiftResult(
    val linkUrl: String?
)
