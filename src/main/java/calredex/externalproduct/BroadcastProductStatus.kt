/*
 * Maps each sale status to a label string resource and answers display questions from the status
 * alone. Only ONSALE counts as on sale, available, selectable, active and discount-visible. WAIT
 * and CLOSE hide the price, while ONSALE and SOLDOUT show it. The @JvmName annotations give the
 * property getters their own JVM names, so they do not clash with the functions of the same name.
 */
package calredex.externalproduct

import androidx.annotation.StringRes
import resources.R

/** Sale status of a broadcast's product. */
enum class BroadcastProductStatus(@get:JvmName("statusTextResIdValue") @StringRes val statusTextResId: Int) {
    WAIT(R.string.product_status_wait),
    ONSALE(0),
    SOLDOUT(R.string.product_status_soldout),
    CLOSE(R.string.product_status_close);

    fun isOnSale(): Boolean = this == ONSALE

    @get:JvmName("isOnSaleValue")
    val isOnSale: Boolean get() = isOnSale()

    fun isAvailable(): Boolean = this == ONSALE

    @get:JvmName("isAvailableValue")
    val isAvailable: Boolean get() = isAvailable()

    fun isSelectable(): Boolean = isAvailable()

    fun isActive(): Boolean = this == ONSALE

    fun isClosed(): Boolean = this == CLOSE

    /** Before and after the sale no price is shown. */
    fun isPriceHidden(): Boolean = this == WAIT || this == CLOSE

    fun getPriceStatus(): Boolean = !isPriceHidden()

    fun isDiscountVisible(): Boolean = this == ONSALE

    /** The status label (0 while on sale, which shows none). */
    @StringRes
    fun getStatusTextResId(): Int = statusTextResId

    @StringRes
    fun getResName(): Int = statusTextResId

    @StringRes
    fun getProductStateToStringId(): Int = statusTextResId

    /**
     * False only for ONSALE, whose resource id is 0.
     */
    fun hasStatusText(): Boolean = statusTextResId != 0

    fun hasLiveProductStatusName(): Boolean = hasStatusText()

    fun hasValidLiveProductStatus(): Boolean = isOnSale()
}
