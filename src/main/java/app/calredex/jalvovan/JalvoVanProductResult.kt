/*
 * Adapts a nullable live-broadcast product record to the ProductItem contract used to draw product
 * cards. The live-dependent flags (recommendation, N Pay saving, today dispatch, low stock) all
 * need an active liveProductStatus. The badge selectors pick a ProductBadge from ItemFlags, and
 * formatPriceLabel turns the chosen badges into inline icons before the title. Text comes from
 * ResourceUtil, and the link and image getters fall back to the raw URL or an empty string.
 */
package app.calredex.jalvovan

import android.content.Context
import android.text.SpannableStringBuilder
import app.resources.ResourceIds
import app.shortform.ItemFlags
import app.shortform.ProductItem
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge
import logger.DebugLog
import calredex.externalproduct.BroadcastProductStatus
import urls.CartUrlBuilder

data class JalvoVanProductResult(
    val key: String?,
    val name: String?,
    @get:JvmName("getImageUrlValue")
    val imageUrl: String?,
    val productBridgeUrl: String?,
    val price: Int?,
    val discountRate: Int?,
    val stock: Int?,
    val liveProductStatus: BroadcastProductStatus?,
    val rangePrice: Boolean?,
    val productType: ProductType?,
    val represent: Boolean?,
    val activeLiveDiscount: Boolean?,
    val calreDexPurchaseView: Boolean?,
    val todayDispatch: Boolean?,
    val tooltip: String?,
    val isNpaySaving: Boolean?,
    val arrivalGuarantee: Boolean?,
    val rental: Boolean?,
    val lounge: Boolean?
) : ProductItem {

    /**
     * Groups thousands by the default locale, so 12345 gives "12,345", and a null price formats as
     * "0".
     */
    private val formattedPrice: String
        get() = "%,d".format(price ?: 0)

    /**
     * Appended to both price branches of getPriceText when rangePrice is true.
     */
    private val approximateSuffix: String
        get() = if (rangePrice == true) " ~" else ""

    /**
     * Treats a null price as zero, so a missing price gets the zero-price text.
     */
    private val isPriceZero: Boolean
        get() = (price ?: 0) == 0

    /**
     * A null status counts as inactive, and every live-dependent flag below goes through this
     * check.
     */
    private val hasLiveProductStatus: Boolean
        get() = liveProductStatus?.isActive() ?: false

    private val rentalText: String
        get() = if (rental.isTrue()) {
            ResourceUtil.getResourceString(ResourceIds.Strings.rentalPricePrefix)
        } else {
            ""
        }

    /**
     * Needs a nonzero discount, an active status and a nonzero price, so discountRate 10 with
     * price 0 is not recommended.
     */
    override fun isRecommended(): Boolean = !discountRate.isNullOrZero() && hasLiveProductStatus && !isPriceZero

    override fun isLounge(): Boolean = lounge.isTrue()

    override fun getDescription(): String = if (isRecommended) "$discountRate%" else ""

    /**
     * A non-rental item shows the bare name, and a rental item shows a colored prefix with the
     * name appended.
     */
    override fun getTitleText(): CharSequence {
        return if (rental.isNotTrue()) {
            this.name ?: ""
        } else {
            val prefix = ResourceUtil.getResourceString(ResourceIds.Strings.titlePrefix)
            val color = prefix.applyColorResource(ResourceIds.Colors.titlePrefix,
                0, prefix.length
            )
            // If coloring returns null, this falls back to the plain name, then to an empty
            // string.
            color?.append(name ?: "") ?: name ?: ""
        }
    }

    override fun getPriceText(): String {
        val status = liveProductStatus
        // A status with its own text replaces the whole price, including the rental prefix and the
        // range suffix.
        if (status?.hasStatusText() == true) {
            return ResourceUtil.getResourceString(status.getStatusTextResId())
        }
        // The rental prefix goes only before a nonzero price, while the zero-price text still
        // keeps the range suffix.
        return if (isPriceZero) {
            ResourceUtil.getResourceString(ResourceIds.Strings.priceZeroText) + approximateSuffix
        } else {
            rentalText + ResourceUtil.getFormattedString(ResourceIds.Strings.priceFormat, formattedPrice) + approximateSuffix
        }
    }

    override fun getType(): String? = productType?.name

    override fun getBadgeText(): String? = this.key

    override fun isPlace(): Boolean = productType == ProductType.PLACE

    override fun hasNpaySaving(): Boolean = isNpaySaving == true && hasLiveProductStatus

    override fun isSelected(): Boolean = false

    override fun isAvailable(): Boolean = liveProductStatus?.isClosed() ?: false

    override fun isArrivalGuarantee(): Boolean = arrivalGuarantee == true

    override fun isTodayDispatch(): Boolean = hasLiveProductStatus && (todayDispatch ?: false)

    override fun isActiveLiveDiscount(): Boolean = activeLiveDiscount ?: false

    override fun isRepresent(): Boolean = represent.isTrue()

    override fun isRental(): Boolean = rental.isTrue()

    /**
     * Only a representative product with a non-blank tooltip counts as blocked.
     */
    override fun isBlocked(): Boolean = represent == true && tooltip.isNotBlank()

    /**
     * Stock of 5 or less counts, so 5 is true, 6 is false, and null stock is false.
     */
    override fun isLiveOnly(): Boolean = hasLiveProductStatus && stock?.let { it <= 5 } == true

    /**
     * The lounge badge needs both the lounge flag and the withdrawn flag from params, and null
     * params give NONE.
     */
    override fun getPrimaryProductView(params: ItemFlags?): ProductBadge {
        return if (isLounge() && params?.isWithdrawn().isTrue()) {
            ProductBadge.LOUNGE
        } else {
            ProductBadge.NONE
        }
    }

    /**
     * Arrival guarantee is checked first, so an item that qualifies for both badges shows only
     * ARRIVAL_GUARANTEE.
     */
    override fun getSecondaryProductView(params: ItemFlags?): ProductBadge {
        return when {
            isArrivalGuarantee() && params?.isExpanded() == true -> {
                ProductBadge.ARRIVAL_GUARANTEE
            }
            isTodayDispatch() && params?.isActive() == true -> {
                ProductBadge.TODAY_DISPATCH
            }
            else -> {
                ProductBadge.NONE
            }
        }
    }

    /**
     * broadcastType is not read, and only low stock under an active status plus a locked params
     * flag gives OUT_OF_STOCK_SOON.
     */
    override fun getProductViewFor(params: ItemFlags?, broadcastType: BroadcastType?): ProductBadge {
        return if (isLiveOnly && params?.isLocked() == true) {
            ProductBadge.OUT_OF_STOCK_SOON
        } else {
            ProductBadge.NONE
        }
    }

    override fun formatPriceLabel(
        context: Context,
        deliveryFlag: ProductBadge,
        loungeFlag: ProductBadge
    ): CharSequence {
        // Icons are prepended in a fixed order: live discount, then lounge, then the delivery
        // badge, with the title last.
        return SpannableStringBuilder("").apply {
            if (isActiveLiveDiscount()) {
                // Each icon is a two-space chunk whose first character gets the drawable span, and
                // the second space gaps it from the next piece.
                append(SpannableStringBuilder("  ").apply {
                    setDrawableSpan(context, ResourceIds.Drawables.liveDiscountIcon, 0, 1)
                })
            }
            if (loungeFlag == ProductBadge.LOUNGE) {
                append(SpannableStringBuilder("  ").apply {
                    setDrawableSpan(context, ResourceIds.Drawables.loungeIcon, 0, 1)
                })
            }
            if (deliveryFlag != ProductBadge.NONE) {
                append(
                    SpannableStringBuilder("  ").apply {
                        setDrawableSpan(context, deliveryFlag.iconRes, 0, 1)
                    }
                )
            }
            append(getTitleText())
        }
    }

    /**
     * Without request info, the raw bridge URL is returned after logging; otherwise the builder
     * also receives the place flag.
     */
    override fun getDetailUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        if (viewerRequestInfo == null) {
            // The NullPointerException is created and passed to the logger, not thrown.
            DebugLog.log(
                TAG,
                "$TAG > getProductLink > message=viewerRequestInfo is Null, url=$productBridgeUrl",
                NullPointerException()
            )
            return productBridgeUrl ?: ""
        }
        return CartUrlBuilder.buildProductUrl(isPlace(), productBridgeUrl, viewerRequestInfo)
    }

    /**
     * Appends the thumbnail size to the image URL, and a null URL yields an empty string.
     */
    override fun getResizedProductImageUrl(thumbNailType: ImageSize): String =
        imageUrl?.appendThumbnailType(thumbNailType) ?: ""

    companion object {
        private val TAG: String = JalvoVanProductResult::class.java.simpleName
    }

}
