/*
 * Holds one product's delivery-related values as plain data, with no logic of its own. The fields
 * mix enum types from the parent detail package with integers, a Long, strings, a boolean and a
 * list.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.DeliveryType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ReceiptMethod
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.RegionLevel
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ShippingFeeType

/**
 * Every one of the nineteen properties is nullable and has no default, so each constructor call
 * must pass all of them, with null for missing ones. The generated equals and copy cover all
 * nineteen fields.
 */
data class CalreDexProductDetailDeliveryInfoResult(
    val deliveryFeeType: ShippingFeeType?,
    val deliveryMethodTypes: List<ReceiptMethod>?,
    val baseFee: Int?,
    val deliveryFeePayType: PaymentType?,
    val freeConditionalAmount: Int?,
    val repeatQuantity: Int?,
    val secondBaseQuantity: Int?,
    val secondExtraFee: Int?,
    val thirdBaseQuantity: Int?,
    val thirdExtraFee: Int?,
    val deliveryAreaType: RegionLevel?,
    val area2ExtraFee: Int?,
    val area3ExtraFee: Int?,
    val visitAddressId: Long?,
    val quickServiceArea: String?,
    val differentialFeeByArea: String?,
    val installationFee: Boolean?,
    val deliveryFeePolicyText: String?,
    val deliveryAttributeType: DeliveryType?,
)
