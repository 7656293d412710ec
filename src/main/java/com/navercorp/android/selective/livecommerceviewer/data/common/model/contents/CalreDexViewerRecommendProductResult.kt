/*
 * Holds one recommended product and derives its display text on each read from the nullable fields
 * and string resources. decoratedName puts a colored badge before the name for lounge or rental
 * items. priceText builds the price line from a rental prefix, the grouped price and a range
 * suffix. hasPriceInfo tells whether a discount applies to a nonzero price.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import android.text.SpannableStringBuilder
import resources.R
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

data class CalreDexViewerRecommendProductResult(
    val isLiveDiscountAble: Boolean?,
    val imageUrl: String?,
    val linkUrl: String?,
    val price: Int?,
    val discountRate: Int?,
    val name: String?,
    val channelName: String?,
    val recommendReason: String?,
    val key: String?,
    val productType: String?,
    val rangePrice: Boolean?,
    val rental: Boolean?,
    val lounge: Boolean?
) {
    val decoratedName: CharSequence
        get() {
            // Lounge is checked first, so an item flagged both lounge and rental shows only the
            // lounge badge.
            val queue: SpannableStringBuilder?
            if (lounge.isTrue()) {
                val badgeProductTypeText =
                    ResourceUtil.getResourceString(R.string.lounge_badge_text)
                queue = badgeProductTypeText.applyColorResource(
                    R.color.lounge_badge_color,
                    0,
                    badgeProductTypeText.length
                )
            } else if (rental.isTrue()) {
                val badgeProductTypeText =
                    ResourceUtil.getResourceString(R.string.rental_badge_text)
                queue = badgeProductTypeText.applyColorResource(
                    R.color.rental_badge_color,
                    0,
                    badgeProductTypeText.length
                )
            } else {
                queue = null
            }

            // With a badge, the name is appended after it in the same builder; without one the
            // plain name is returned, and a null name yields an empty string.
            return queue?.append(name ?: "") ?: name ?: ""
        }

    val formattedPrice: String
        get() {
            val priceValue = price ?: 0
            // %,d groups digits by the default locale, so 12000 becomes "12,000"; a null price
            // formats as "0".
            return String.format("%,d", priceValue)
        }

    val priceText: String?
        get() {
            // A null price gives no text at all, and zero uses the zero-price string without the
            // rental prefix but still with the range suffix.
            return when (price) {
                null -> null
                0 -> ResourceUtil.getResourceString(R.string.zero_price_text) + rangeSuffix
                else -> rentalLabel + ResourceUtil.getFormattedString(R.string.price_format, formattedPrice) + rangeSuffix
            }
        }

    val hasPriceInfo: Boolean
        get() = (!discountRate.isNullOrZero() && price != 0)

    private val rangeSuffix: String
        get() = if (rangePrice == true) {
            " ~"
        } else {
            ""
        }

    private val rentalLabel: String
        get() = if (rental.isTrue()) {
            ResourceUtil.getResourceString(R.string.rental_price_prefix)
        } else {
            ""
        }
}
