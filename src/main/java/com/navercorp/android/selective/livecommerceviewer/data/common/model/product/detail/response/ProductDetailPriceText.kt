/*
 * Extension functions on a nullable delivery info result that turn its fee fields into display
 * text, a color and boolean checks. The text builders format numbers with "%,d" and pass them to
 * resource format strings through ResourceUtil. A null receiver gives an empty string, null, false
 * or the default color, except in hasNoDeliveryType, which gives true. getPriceText uses
 * hasBaseAndExtraPrice, hasThirdBaseAndExtraPrice and the total-fee helpers to choose and fill the
 * range text, and hasAreaOption requires the same area fields that getSubPriceText prints.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.PaymentType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ReceiptMethod
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.RegionLevel
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.ShippingFeeType
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

/**
 * Picks the text by deliveryFeeType, and any type not matched below, including null, gives an
 * empty string. Amounts go through "%,d", so 30000 becomes "30,000" with the default locale's
 * grouping separator.
 */
fun CalreDexProductDetailDeliveryInfoResult?.getPriceText(): String {
    val deliveryInfo = this ?: return ""
    return when (deliveryInfo.deliveryFeeType) {
        ShippingFeeType.CONDITIONAL_FREE -> {
            ResourceUtil.getFormattedString(
                ResourceIds.IdsPrimary.delivery_fee_conditional_free,
                String.format("%,d", deliveryInfo.freeConditionalAmount ?: 0)
            )
        }

        // The elvis return inside the argument makes the whole function return an empty string
        // when repeatQuantity is null, before any formatting happens.
        ShippingFeeType.UNIT_QUANTITY_PAID -> {
            ResourceUtil.getFormattedString(
                ResourceIds.IdsPrimary.delivery_fee_per_quantity,
                String.format("%,d", deliveryInfo.repeatQuantity ?: return "")
            )
        }

        // Unless both secondBaseQuantity and secondExtraFee are set, this branch gives an empty
        // string, whatever the third range holds.
        ShippingFeeType.RANGE_QUANTITY_PAID -> {
            // Two-step range when only the second range is set, three-step when the third range is set too
            if (deliveryInfo.hasBaseAndExtraPrice()) {
                if (deliveryInfo.hasThirdBaseAndExtraPrice()) {
                    // The second tier runs from secondBaseQuantity to thirdBaseQuantity minus 1,
                    // and each tier's fee is baseFee plus that tier's extra fee. For example,
                    // bases 2 and 5, baseFee 3000 and extras 1000 and 2000 give "2", "4", "4,000",
                    // "5", "5,000". A null baseFee shows both fees as 0 here.
                    ResourceUtil.getFormattedString(
                        ResourceIds.IdsPrimary.delivery_fee_range_three_step,
                        String.format("%,d", deliveryInfo.secondBaseQuantity ?: return ""),
                        String.format("%,d", (deliveryInfo.thirdBaseQuantity ?: return "") - 1),
                        String.format("%,d", deliveryInfo.getSecondTotalFee() ?: 0),
                        String.format("%,d", deliveryInfo.thirdBaseQuantity ?: 0),
                        String.format("%,d", deliveryInfo.getThirdTotalFee() ?: 0)
                    )
                } else {
                    // Here a null second total returns an empty string instead of showing 0; after
                    // the guard above, only a null baseFee can cause this.
                    ResourceUtil.getFormattedString(
                        ResourceIds.IdsPrimary.delivery_fee_range_two_step,
                        String.format("%,d", deliveryInfo.secondBaseQuantity ?: return ""),
                        String.format("%,d", deliveryInfo.getSecondTotalFee() ?: return "")
                    )
                }
            } else {
                ""
            }

        }

        else -> ""
    }

}

/**
 * For a non-null receiver the color depends only on hasCouponDeliveryBenefit, and no delivery
 * field is read.
 */
fun CalreDexProductDetailDeliveryInfoResult?.getPriceColor(
    context: Context,
    hasCouponDeliveryBenefit: Boolean
): Int {
    val deliveryInfo = this
    if (deliveryInfo == null) {
        return ContextCompat.getColor(context, ResourceIds.StringIds.delivery_fee_default)
    }
    return if (hasCouponDeliveryBenefit) {
        ContextCompat.getColor(context, ResourceIds.StringIds.delivery_fee_benefit)
    } else {
        ContextCompat.getColor(context, ResourceIds.StringIds.delivery_fee_default)
    }
}

/**
 * The benefit flag picks the prepaid string and otherwise the collect string; both show baseFee
 * with null as 0, and deliveryFeePayType is not read.
 */
fun CalreDexProductDetailDeliveryInfoResult?.getPointText(hasCouponDeliveryBenefit: Boolean): String {
    val deliveryInfo = this ?: return ""
    return if (hasCouponDeliveryBenefit) {
        ResourceUtil.getFormattedString(
            ResourceIds.IdsPrimary.delivery_fee_prepaid,
            String.format("%,d", deliveryInfo.baseFee ?: 0)
        )
    } else {
        ResourceUtil.getFormattedString(
            ResourceIds.IdsPrimary.delivery_fee_collect,
            String.format("%,d", deliveryInfo.baseFee ?: 0)
        )
    }
}

/**
 * Returns baseFee plus secondExtraFee, for example 3000 and 1000 give 4000, or null when either is
 * missing; getPriceText uses it for the second range's fee.
 */
fun CalreDexProductDetailDeliveryInfoResult?.getSecondTotalFee(): Int? {
    val deliveryInfo = this ?: return null
    val baseFee = deliveryInfo.baseFee
    val secondExtraFee = deliveryInfo.secondExtraFee
    if (baseFee == null || secondExtraFee == null) {
        return null
    }
    return baseFee + secondExtraFee
}

/**
 * Works like getSecondTotalFee for the third range: baseFee plus thirdExtraFee, or null when
 * either is missing.
 */
fun CalreDexProductDetailDeliveryInfoResult?.getThirdTotalFee(): Int? {
    val deliveryInfo = this ?: return null
    val baseFee = deliveryInfo.baseFee
    val thirdExtraFee = deliveryInfo.thirdExtraFee
    if (baseFee == null || thirdExtraFee == null) {
        return null
    }
    return baseFee + thirdExtraFee
}

fun CalreDexProductDetailDeliveryInfoResult?.getStatusText(): String {
    val deliveryInfo = this ?: return ""
    val sb = StringBuilder()
    // A FREE fee type takes precedence over the pay type, so a free item never shows a collect or
    // prepaid amount.
    if (deliveryInfo.deliveryFeeType == ShippingFeeType.FREE) {
        sb.append(ResourceUtil.getResourceString(ResourceIds.IdsPrimary.delivery_fee_free))
    } else {
        // Only COLLECT and PREPAID add text; any other pay type, including null, leaves the
        // builder empty.
        when (deliveryInfo.deliveryFeePayType) {
            PaymentType.COLLECT -> {
                sb.append(
                    ResourceUtil.getFormattedString(
                        ResourceIds.IdsPrimary.delivery_fee_collect,
                        String.format("%,d", deliveryInfo.baseFee ?: 0)
                    )
                )
            }

            PaymentType.PREPAID -> {
                sb.append(
                    ResourceUtil.getFormattedString(
                        ResourceIds.IdsPrimary.delivery_fee_prepaid,
                        String.format("%,d", deliveryInfo.baseFee ?: 0)
                    )
                )
            }

            else -> Unit
        }
    }
    return sb.toString()
}

fun CalreDexProductDetailDeliveryInfoResult?.getSubPriceText(): String {
    val deliveryInfo = this ?: return ""
    // AREA_3 text takes both the area 2 and area 3 extra fees and shows a missing fee as 0;
    // hasAreaOption checks that these fees are actually present.
    return when (deliveryInfo.deliveryAreaType) {
        RegionLevel.AREA_2 -> {
            ResourceUtil.getFormattedString(
                ResourceIds.IdsPrimary.delivery_fee_area2,
                String.format("%,d", deliveryInfo.area2ExtraFee ?: 0)
            )
        }

        RegionLevel.AREA_3 -> {
            ResourceUtil.getFormattedString(
                ResourceIds.IdsPrimary.delivery_fee_area3,
                String.format("%,d", deliveryInfo.area2ExtraFee ?: 0),
                String.format("%,d", deliveryInfo.area3ExtraFee ?: 0),
            )
        }

        else -> ""
    }
}

/**
 * Gates the range-quantity branch of getPriceText, which needs both the second quantity and its
 * extra fee to be non-null.
 */
fun CalreDexProductDetailDeliveryInfoResult?.hasBaseAndExtraPrice(): Boolean {
    val deliveryInfo = this ?: return false

    return deliveryInfo.secondBaseQuantity != null
            && deliveryInfo.secondExtraFee != null
}

/**
 * Decides between the three-step and the two-step range text in getPriceText.
 */
fun CalreDexProductDetailDeliveryInfoResult?.hasThirdBaseAndExtraPrice(): Boolean {
    val deliveryInfo = this ?: return false
    return deliveryInfo.thirdBaseQuantity != null
            && deliveryInfo.thirdExtraFee != null
}

/**
 * True for any non-null fee type other than FREE and PAID, such as CONDITIONAL_FREE or the
 * quantity-based types.
 */
fun CalreDexProductDetailDeliveryInfoResult?.isOtherType(): Boolean {
    val deliveryInfo = this ?: return false
    if (deliveryInfo.deliveryFeeType == null ||
        deliveryInfo.deliveryFeeType == ShippingFeeType.FREE
        || deliveryInfo.deliveryFeeType == ShippingFeeType.PAID
    ) {
        return false
    }
    return true
}

/**
 * Because the fee type is checked first, this is true exactly when deliveryFeePayType is
 * COLLECT_OR_PREPAID; a null pay type gives false.
 */
fun CalreDexProductDetailDeliveryInfoResult?.isCollectOrPrepaid(): Boolean {
    val deliveryInfo = this
    if (deliveryInfo == null || deliveryInfo.deliveryFeeType == null) {
        return false
    }
    return !deliveryInfo.isNotCollectOrPrepaid()
}

/**
 * This and isCollectOrPrepaid both return false when the fee type is null, so in that case they
 * are not negations of each other.
 */
fun CalreDexProductDetailDeliveryInfoResult?.isNotCollectOrPrepaid(): Boolean {
    val deliveryInfo = this ?: return false

    if (deliveryInfo.deliveryFeeType == null ||
        deliveryInfo.deliveryFeePayType == PaymentType.COLLECT_OR_PREPAID
    ) {
        return false
    }
    return true
}

/**
 * A blank or whitespace-only differentialFeeByArea counts as no description.
 */
fun CalreDexProductDetailDeliveryInfoResult?.hasDescription(): Boolean {
    val deliveryInfo = this ?: return false

    return !deliveryInfo.differentialFeeByArea.isNullOrBlank()
}

/**
 * Returns the installationFee value, with null counted as false.
 */
fun CalreDexProductDetailDeliveryInfoResult?.isFlagEnabled(): Boolean {
    val deliveryInfo = this ?: return false
    return deliveryInfo.installationFee == true
}


/**
 * Requires the fields that getSubPriceText prints for each level: area2ExtraFee for AREA_2, and
 * both area fees for AREA_3. Any other level gives false.
 */
fun CalreDexProductDetailDeliveryInfoResult?.hasAreaOption(): Boolean {
    val deliveryInfo = this ?: return false
    return with(deliveryInfo) {
        (deliveryAreaType == RegionLevel.AREA_2 && area2ExtraFee != null)
                || (deliveryAreaType == RegionLevel.AREA_3 && area2ExtraFee != null && area3ExtraFee != null)
    }
}

fun CalreDexProductDetailDeliveryInfoResult?.hasAreaOrDescription(): Boolean {
    if (this == null) return false
    return hasAreaOption() || hasDescription()
}

/**
 * Unlike the other checks, a null receiver gives true. A null method list is treated as empty and
 * also gives true, while any DIRECT, VISIT_RECEIPT or QUICK_SERVICE entry gives false.
 */
fun CalreDexProductDetailDeliveryInfoResult?.hasNoDeliveryType(): Boolean {
    val deliveryInfo = this ?: return true
    return (deliveryInfo.deliveryMethodTypes ?: emptyList()).none {
        it == ReceiptMethod.DIRECT ||
                it == ReceiptMethod.VISIT_RECEIPT ||
                it == ReceiptMethod.QUICK_SERVICE
    }
}
