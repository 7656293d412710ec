/*
 * Carries a product's category data: a main id and name, four numbered id and name levels,
 * whole-category fields, two flags and certificate types.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ProductCertificateType

/**
 * Every field is nullable, and the last five default to null, so a caller can build an instance
 * with only the first ten arguments.
 */
data class CalreDexProductDetailCategoryResult(
    val categoryId: String?,
    val categoryName: String?,
    val category1Id: String?,
    val category2Id: String?,
    val category3Id: String?,
    val category4Id: String?,
    val category1Name: String?,
    val category2Name: String?,
    val category3Name: String?,
    val category4Name: String?,
    val wholeCategoryId: String? = null,
    val wholeCategoryName: String? = null,
    val validCategory: Boolean? = null,
    val receiptIssue: Boolean? = null,
    val exceptionalCategoryTypes: List<ProductCertificateType>? = null
)
