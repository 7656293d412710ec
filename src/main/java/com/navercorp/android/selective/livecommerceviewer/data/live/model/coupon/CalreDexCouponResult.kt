/*
 * Holds one coupon's terms as nullable fields and turns them into display text. Numbers are
 * formatted with thousands separators and passed into resource strings through ResourceUtil.
 * CouponUtils supplies the labels for units, types and targets. The methods share no state and can
 * be called in any order.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon

import androidx.annotation.FloatRange
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isPresent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeTextSizeSpan
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import app.resources.ResourceIds.IdsPrimary

data class CalreDexCouponResult(
    val benefitKindType: RewardKind?,
    val benefitPolicyName: String?,
    val benefitStartDate: String?,
    val benefitUnitType: DiscountUnit?,
    val benefitValue: Int?,
    val couponIssueCount: Int?,
    val couponIssueStatusType: IssueStatus?,
    val couponKindType: CouponTarget?,
    val couponPublicationNo: String?,
    val couponPublicationType: DownloadMode?,
    val couponTalkExposureYn: Boolean?,
    val customerManageBenefitPolicyNo: Long?,
    val customerManageBenefitType: CouponTargetType?,
    val interestTypes: List<String>?,
    val maxDiscountAmount: Int?,
    val minOrderAmount: Int?,
    val onlyInterest: Boolean?,
    val validityDay: Int?,
    val validPeriodStartDate: String?,
    val validPeriodEndDate: String?
) {
    /**
     * Sizes the digits and the character right after them as separate spans. A null value shows as
     * "0". For example, 1500000 formats to "1,500,000" (length 9), so indices 0 to 9 get size 19;
     * a value of 999999 would get size 26.
     */
    fun formatBenefitValue(): CharSequence {
        // values of a million or more get a smaller text size
        val condition = (benefitValue ?: 0) >= 1000000
        val formatValue = String.format("%,d", benefitValue ?: 0)
        val builder = (formatValue + CouponUtils.formatUnit(benefitUnitType))
            .makeTextSizeSpan(if (condition) 19 else 26, 0, formatValue.length)
        return builder
            .makeTextSizeSpan(benefitUnitType?.code ?: 0, formatValue.length, formatValue.length + 1)
    }

    /**
     * A positive validityDay wins over the end date; a value of 0 or less falls through to
     * validPeriodEndDate. An end date that fails to parse gives an empty string, not an error.
     */
    fun getValidityText() = when {
        validityDay.isPresent() && (validityDay ?: 0) > 0 ->
            validityDay?.let {
                ResourceUtil.getFormattedString(IdsPrimary.validityDayFormat, it)
            } ?: ""
        validPeriodEndDate.isNotBlank() ->
            validPeriodEndDate?.let { CalreDexDateUtil.parseIsoDateWithMillis(it) }?.let {
                ResourceUtil.getFormattedString(
                    IdsPrimary.validPeriodEndDateFormat,
                    CalreDexDateUtil.formatDotDateTime(it)
                )
            } ?: ""
        else -> ""
    }

    /**
     * Minimum-order text always comes before maximum-discount text. Non-positive or null amounts
     * are skipped. The suffix is added only when at least one amount was written, so a coupon with
     * neither amount gives "".
     */
    fun amountConditionText(): String {
        val hasMin = minOrderAmount != null && minOrderAmount.isPresent() && minOrderAmount > 0
        val hasMax = maxDiscountAmount != null && maxDiscountAmount.isPresent() && maxDiscountAmount > 0
        val isExist = hasMin || hasMax

        return buildString {
            if (hasMin) {
                append(
                    ResourceUtil.getFormattedString(
                        IdsPrimary.minOrderAmountFormat,
                        String.format("%,d", minOrderAmount ?: 0)
                    )
                )
            }

            if (hasMax) {
                append(
                    ResourceUtil.getFormattedString(
                        IdsPrimary.maxDiscountAmountFormat,
                        String.format("%,d", maxDiscountAmount ?: 0)
                    )
                )
            }

            if (isExist) {
                append(ResourceUtil.getResourceString(IdsPrimary.amountConditionSuffix))
            }
        }
    }

    /**
     * Null type or target values are passed straight to CouponUtils to label.
     */
    fun getInterestDescription(): String =
        ResourceUtil.getFormattedString(
            IdsPrimary.interestDescriptionFormat,
            CouponUtils.formatType(customerManageBenefitType),
            CouponUtils.formatTarget(couponKindType)
        )

    /**
     * The progress is half full only while the status is ISSUE; any other status, including null,
     * shows as complete.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun getIssueProgress(): Float =
        if (couponIssueStatusType == IssueStatus.ISSUE) 0.5f else 1f
}
