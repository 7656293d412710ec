/*
 * Wraps one product's display data and derives the text shown for it: a price line, a
 * badge-prefixed name and whether price info applies. getPriceText prefers a live status name over
 * the numeric price, and getBadgeText picks the lounge badge before the rental one. All shown
 * strings come from ResourceUtil by resource id.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import calredex.externalproduct.BroadcastProductStatus

data class ContentsProductResult(
    private val name: String?,
    private val imageUrl: String?,
    private val price: Int?,
    private val discountRate: Int?,
    private val rangePrice: Boolean?,
    private val liveProductStatus: BroadcastProductStatus?,
    private val rental: Boolean?,
    private val lounge: Boolean?
) {

    /**
     * This is true only when discountRate is non-null and non-zero, the status exists and reports
     * a valid live status, and price is not 0. A null price still passes the last check.
     */
    fun hasPriceInfo() =
        !discountRate.isNullOrZero() && (liveProductStatus?.hasValidLiveProductStatus() == true) && (price != 0)

    fun getProductName(): String? {
        return name
    }

    fun getFormattedPrice(): String {
        // "%,d" groups digits with the default locale's separator, so 12000 becomes "12,000" in an
        // English locale. A null price formats as "0".
        return String.format("%,d", price ?: 0)
    }

    fun getPriceValue(): Int? {
        return price
    }

    fun getDiscountRateValue(): Int? {
        return discountRate
    }

    /**
     * This yields the rental prefix resource when rental.isTrue() holds, and an empty string
     * otherwise.
     */
    private fun getRentalText() = rental.isTrue().let {
        if (it) ResourceUtil.getResourceString(ResourceIds.IdsPrimary.rentalPrefix) else ""
    }

    /**
     * A null rangePrice counts as false. The " ~" suffix is appended after the price text.
     */
    private fun getRangePriceText() = (rangePrice == true).let {
        if (it) " ~" else ""
    }

    fun getImageUrlValue(): String? {
        return imageUrl
    }

    fun getPriceText(): String? {
        return when {
            // A named status takes precedence, so its state string is shown even when a price is
            // set.
            liveProductStatus?.hasLiveProductStatusName() == true -> {
                ResourceUtil.getResourceString(liveProductStatus.getProductStateToStringId())
            }

            price != null -> {
                when (price) {
                    // A price of 0 shows the zero-price string plus " ~" when rangePrice is set.
                    // The rental prefix is not added here.
                    0 -> {
                        "${ResourceUtil.getResourceString(ResourceIds.IdsPrimary.zeroPrice)}${getRangePriceText()}"
                    }
                    else -> {
                        // For example, price 12000 with rental and rangePrice both true gives the
                        // rental prefix, then priceFormat filled with "12,000", then " ~".
                        var ret = getRentalText() +
                                ResourceUtil.getFormattedString(
                                    ResourceIds.IdsPrimary.priceFormat,
                                    getFormattedPrice()
                                ) + getRangePriceText()
                        ret
                    }
                }
            }

            else -> null
        }
    }

    fun getBadgeText(): CharSequence {
        val issue =
            when {
                // Lounge is checked before rental, so a product with both flags gets only the
                // lounge badge.
                lounge.isTrue() -> {
                    var badge = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.loungeBadge)
                    // The colour is applied over the whole badge, from 0 to its length. The
                    // returned value is then appended to below.
                    badge.applyColorResource(
                        ResourceIds.StringIds.loungeBadgeColor,
                        0,
                        badge.length
                    )
                }

                rental.isTrue() -> {
                    var badge = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.rentalBadge)
                    badge.applyColorResource(
                        ResourceIds.StringIds.rentalBadgeColor,
                        0,
                        badge.length
                    )
                }
                else -> {
                    null
                }
            }
        // With a badge, the name (or "" if null) is appended after it. Without a badge, the plain
        // name or an empty string is returned.
        return issue?.append(name ?: "") ?: name ?: ""
    }

    fun getRentalFlag(): Boolean? {
        return rental
    }

    fun getRangePriceFlag(): Boolean? {
        return rangePrice
    }

    fun getLoungeFlag(): Boolean? {
        return lounge
    }

    fun getStatus(): BroadcastProductStatus? {
        return liveProductStatus
    }

    override fun toString(): String {
        return "CalreDexViewerContentsProductResult(" +
                "name=$name, imageUrl=$imageUrl, price=$price, " +
                "discountRate=$discountRate, rangePrice=$rangePrice, " +
                "liveProductStatus=$liveProductStatus, rental=$rental, lounge=$lounge)"
    }

}
