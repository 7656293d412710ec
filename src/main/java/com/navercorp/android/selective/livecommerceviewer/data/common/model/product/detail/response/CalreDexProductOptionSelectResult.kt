/*
 * Holds one selected product option as a flat, immutable record of nullable values with no
 * behaviour of its own; callers read fields directly, and a nested CalreDexProductDetailResult can
 * carry further detail. Every property is optional, so an instance can be built from any subset of
 * values.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SaleStatus
import calredex.externalproduct.BroadcastProductStatus
import calredex.externalproduct.LiveDiscountPeriodType

/**
 * Each property has a default, so an omitted field never fails construction, but the defaults
 * differ: most text fields start as an empty string while others start as null,
 * liveDiscountStartDate is null yet liveDiscountEndDate is an empty string, and
 * liveDiscountProductPeriodType starts as NONE. Callers therefore cannot treat null and empty the
 * same way. As a data class, equality and copy compare and duplicate all these properties,
 * including the nested detail.
 */
data class CalreDexProductOptionSelectResult(
    val key: String? = "",
    val productType: String? = "",
    val represent: Boolean? = false,
    val originalProductKey: String? = null,
    val nvMid: Long? = null,
    val name: String? = "",
    val image: String? = "",
    val brandName: String? = "",
    val mallName: String? = "",
    val link: String? = "",
    val detailLink: String? = "",
    val pcLink: String? = null,
    val productStatus: SaleStatus? = null,
    val broadcastProductStatus: BroadcastProductStatus? = null,
    val price: Int? = 0,
    val discountRate: Int? = 0,
    val specialPrice: Int? = 0,
    val wholeCategoryName: String? = null,
    val wholeCategoryId: String? = null,
    val brandId: String? = null,
    val stock: Int? = 0,
    val channelNo: Long? = null,
    val productNo: Long? = null,
    val originProductNo: Long? = null,
    val productName: String? = null,
    val productEndUrl: String? = null,
    val salePrice: Int? = null,
    val isLiveDiscountAble: Boolean? = null,
    val productStatusType: String? = null,
    val liveDiscountProductPeriodType: LiveDiscountPeriodType? = LiveDiscountPeriodType.NONE,
    val liveDiscountRate: Int? = null,
    val liveDiscountStartDate: String? = null,
    val liveDiscountEndDate: String? = "",
    val liveDiscountPrice: Int? = null,
    val liveDiscountType: String? = null,
    val liveDiscountValue: String? = null,
    val liveDiscountAfterDiscountType: String? = null,
    val liveDiscountAfterDiscountValue: String? = null,
    val liveDiscountAfterDiscountEndDate: String? = null,
    val originalProductNo: Long? = null,
    val discountedSalePrice: Int? = null,
    val channelProductSupplyType: String? = null,
    val accountNo : Long? = null,
    val rangePrice: Boolean? = false,
    val isMinorPurchasable : Boolean? = null,
    val orderQuantity : Int? = null,
    val broadcastId: Long? = null,
    val broadcastStatus: String? = null,
    val businessId: String? = null,
    val isDeliberation: Boolean? = null,
    val isNpaySaving: Boolean? = false,
    val deleted : Boolean? = null,
    val externalProduct: String? = null,
    val productBridgeUrl: String? = null,
    val shoppingProductDetail: CalreDexProductDetailResult? = null,
    val calreDexPurchaseView: Boolean? = null,
    val merchantNo: String? = null,
    val naSiteId: String? = null,
    val activeLiveDiscount: Boolean? = null,
)
