/*
 * Adapts one external product record, read from JSON by Gson, to the ProductItem interface so it
 * can be shown as a product row or a banner. Nothing is cached: each call reads the nullable
 * fields and the CalreDexViewerSdkConfigsManager flags afresh and turns them into text, badges and
 * URLs. The broadcast product status overrides the numeric price in both the price text and the
 * banner text. Many ProductItem flags and views are fixed constants.
 */
package app.calredex.jalvovan

import android.content.Context
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge
import app.resources.ResourceIds
import app.shortform.ItemFlags
import app.shortform.ProductItem
import calredex.externalproduct.BroadcastProductStatus
import calredex.externalproduct.ProductSourceType as ExternalProductType
import calredex.externalproduct.ProductSourceType
import calredex.externalproduct.ProductType
import com.naver.zentemex.logger.Logger2
import urls.CartUrlBuilder

/**
 * The getters of imageUrl, type and description get other JVM names so they do not clash with the
 * ProductItem methods getImageUrl, getType and getDescription defined below; price is read from
 * the JSON key discountPrice.
 */
data class JalvoVanExternalProductResult(
    val id: Long?,

    val jalvovanId: Long?,

    @get:JvmName("getImageUrlValue")
    val imageUrl: String?,

    val title: String?,

    @SerializedName("discountPrice")
    val price: Int?,

    val discountRate: Int?,

    val productOriginalLink: String?,

    val productBridgeUrl: String?,

    val productStatus: BroadcastProductStatus?,

    val broadcastProductStatus: BroadcastProductStatus?,

    val represent: Boolean?,

    val refProductKey: String?,

    val refProductType: ExternalProductType?,

    @get:JvmName("getTypeValue")
    val type: ProductType?,

    val rental: Boolean?,

    val monthlyPriceExpose: Boolean?,

    val rangePriceExpose: Boolean?,

    @get:JvmName("getDescriptionText")
    val description: String?,
) : ProductItem {
    override fun getBadgeText(): String? {
        // The config flag picks the shown identifier: the numeric id as text when set, otherwise
        // refProductKey.
        return if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductOnlyExpose()) {
            id?.toString()
        } else {
            refProductKey
        }
    }
    override fun getDescription(): String {
        // A percentage appears only for recommended items, e.g. discountRate 15 gives "15%"; any
        // other item gets an empty string.
        return if (isRecommended()) "$discountRate%" else ""
    }
    override fun getPriceText(): String {
        // Branch order matters: a status whose getPriceStatus is true replaces any price, then a
        // null or zero price shows the zero-price label, and only a nonzero price reaches the
        // formatter.
        return when {
            isBroadcastPriceVisible() -> {
                ResourceUtil.getResourceString(broadcastProductStatus?.getResName() ?: 0)
            }
            isPriceUnset() -> {
                getMonthlyPriceBadge() + ResourceUtil.getResourceString(ResourceIds.Strings.zeroPriceLabel) + getRangeMark()
            }
            else -> {
                // For price 12345 with the monthly and range flags set, this gives the monthly
                // prefix, the price format filled with "12,345" (grouping follows the default
                // locale), then " ~".
                getMonthlyPriceBadge() + ResourceUtil.getFormattedString(
                    ResourceIds.Strings.priceFormat,
                    formatPrice(),
                ) + getRangeMark()
            }
        }
    }
    // Falls back to the number 0 when no price is set
    private fun formatPrice(): Any = price?.let { String.format("%,d", it) } ?: 0
    override fun formatPriceLabel(
        context: Context,
        deliveryFlag: ProductBadge,
        loungeFlag: ProductBadge,
    ): CharSequence {
        // Badges go before the title in a fixed order: reserved, lounge, then delivery.
        val builder = SpannableStringBuilder("")
        // isActiveLiveDiscount always returns false here, so this badge is never added.
        if (isActiveLiveDiscount()) {
            // Each badge is two spaces with the drawable span over the first, so the second space
            // separates the icon from what follows.
            SpannableStringBuilder("  ").apply {
                setDrawableSpan(context, ResourceIds.Drawables.reservedBadge, 0, 1)
            }.let {
                builder.append(it)
            }
        }
        if (loungeFlag == ProductBadge.LOUNGE) {
            SpannableStringBuilder("  ").apply {
                setDrawableSpan(context, ResourceIds.Drawables.loungeBadge, 0, 1)
            }.let {
                builder.append(it)
            }
        }
        // Any delivery badge other than NONE adds its own iconRes.
        if (deliveryFlag != ProductBadge.NONE) {
            SpannableStringBuilder("  ").apply {
                setDrawableSpan(context, deliveryFlag.iconRes, 0, 1)
            }.let {
                builder.append(it)
            }
        }
        builder.append(getTitleText())
        return builder
    }
    override fun getDetailUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        return if (viewerRequestInfo == null) {
            // The NullPointerException is created here, not thrown; the bridge URL, or an empty
            // string, is still returned.
            Logger2.error(
                TAG,
                "TAG > getProductLink > message=viewerRequestInfo is Null, url=$productBridgeUrl",
                NullPointerException(),
            )
            productBridgeUrl ?: ""
        } else {
            // With this flag on, the bridge URL is used unchanged; otherwise CartUrlBuilder builds
            // the link from it, the place flag and the request info.
            if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
                productBridgeUrl ?: ""
            } else {
                CartUrlBuilder.buildProductUrl(isPlace(), productBridgeUrl, viewerRequestInfo)
            }
        }
    }

    /**
     * An empty string, not null, is returned when there is no image URL.
     */
    override fun getResizedProductImageUrl(thumbNailType: ImageSize): String =
        imageUrl?.appendThumbnailType(thumbNailType) ?: ""
    override fun getImageUrl(): String? =
        if (type == ProductType.BANNER) {
            if (isBroadcastPriceVisible()) {
                ResourceUtil.getResourceString(broadcastProductStatus?.getResName() ?: 0)
            } else {
                description
            }
        } else null
    override fun getType(): String? = type?.name
    override fun getTitleText(): CharSequence = title ?: ""
    override fun getPrimaryProductView(itemFlags: ItemFlags?): ProductBadge = ProductBadge.NONE
    override fun getSecondaryProductView(itemFlags: ItemFlags?): ProductBadge = ProductBadge.NONE
    override fun getProductViewFor(itemFlags: ItemFlags?, broadcastType: BroadcastType?) = ProductBadge.NONE
    override fun isBanner(): Boolean = type == ProductType.BANNER
    override fun isLounge(): Boolean = false
    /**
     * A missing refProductType is passed as an empty name.
     */
    override fun isPlace(): Boolean = ProductSourceType.isPlaceName(refProductType?.name ?: "")
    override fun hasNpaySaving(): Boolean = false
    override fun isSelected(): Boolean = false
    /**
     * A missing broadcast status makes the product unavailable.
     */
    override fun isAvailable(): Boolean = broadcastProductStatus?.isSelectable() ?: false
    override fun isLiveOnly(): Boolean = false
    override fun isRepresent(): Boolean = represent.isTrue()
    /**
     * All three must hold, e.g. discountRate 20 with an active status and price 9900 is
     * recommended, but the same item with price 0 or null is not.
     */
    override fun isRecommended(): Boolean =
        !discountRate.isNullOrZero() &&
            isBroadcastProductActive() && !isPriceUnset()
    override fun isRental(): Boolean = rental.isTrue()
    override fun isArrivalGuarantee(): Boolean = false
    override fun isTodayDispatch(): Boolean = false
    override fun isActiveLiveDiscount(): Boolean = false
    private fun isBroadcastPriceVisible(): Boolean = broadcastProductStatus?.getPriceStatus().isTrue()
    private fun isPriceUnset(): Boolean = (price ?: 0) == 0
    private fun isBroadcastProductActive(): Boolean = broadcastProductStatus?.isActive() == true
    /**
     * The suffix appears only when rangePriceExpose is exactly true; null counts as false.
     */
    private fun getRangeMark(): String = if (rangePriceExpose == true) " ~" else ""
    private fun getMonthlyPriceBadge(): String =
        if (monthlyPriceExpose.isTrue()) {
            ResourceUtil.getResourceString(ResourceIds.Strings.monthlyPricePrefix)
        } else {
            ""
        }
    companion object {
        /**
         * The log tag is the class's simple name.
         */
        private val TAG = JalvoVanExternalProductResult::class.java.simpleName
    }
}
