/*
 * Holds one product entry of a live session as a data class in which every property has a default,
 * so any field left out when it is built takes that default. All fields but isNpaySaving are
 * nullable, and broadcastProductStatus and productBridgeUrl default to null rather than to a
 * value. summarize turns a fixed subset of the fields into a single line of text.
 */
package live

import calredex.externalproduct.BroadcastProductStatus
import calredex.externalproduct.LiveDiscountPeriodType

data class CalreDexSessionIoProductResult(
    val key: String? = "",

    val productType: String? = "",

    val represent: Boolean? = false,

    val name: String? = "",

    val image: String? = "",

    val link: String? = "",

    val detailLink: String? = "",

    val pcLink: String? = "",

    val mallName: String? = "",

    val price: Int? = 0,

    val specialPrice: Int? = 0,

    val discountRate: Int? = 0,

    val rangePrice: Boolean? = false,

    val broadcastProductStatus: BroadcastProductStatus? = null,

    val liveDiscountProductPeriodType: LiveDiscountPeriodType? = LiveDiscountPeriodType.NONE,

    val liveDiscountRate: Int? = 0,

    val liveDiscountEndDate: String? = "",

    val isNpaySaving: Boolean = false,

    val productBridgeUrl: String? = null,

    val activeLiveDiscount: Boolean? = false,

    val calreDexPurchaseView: Boolean? = false,

    val todayDispatch: Boolean? = false,

    val almostSoldOut: Boolean? = false,

    val arrivalGuarantee: Boolean? = false,

    val rental: Boolean? = false,

    /**
     * 라운지 상품
     */
    val lounge: Boolean? = false,
) {
    /**
     * Only six fields are written, in a fixed order; a null field prints as the text null, for
     * example price=null.
     */
    internal fun summarize(): String {
        return "name=$name, productBridgeUrl=$productBridgeUrl, represent=$represent, price=$price, broadcastProductStatus=$broadcastProductStatus, todayDispatch=$todayDispatch"
    }
}
