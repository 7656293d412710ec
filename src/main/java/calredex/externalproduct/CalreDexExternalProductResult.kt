/*
 * Adapts one external product, read from JSON with Gson, to the ProductItem interface that the
 * viewer renders. The JSON key discountPrice fills price. Price text, the image value and
 * recommendation all depend on the status object. When the status hides the price, the price text
 * is the status string. Otherwise the text joins an optional monthly label, a comma-grouped amount
 * or zero text, and an optional range suffix. The discount rate appears as the description only
 * when isRecommended holds. Many ProductItem flags and all badge-view lookups return fixed false
 * or NONE values.
 */
package calredex.externalproduct

import android.content.Context
import android.text.SpannableStringBuilder
import app.resources.ResourceIds
import app.shortform.ItemFlags
import app.shortform.ProductItem
import com.google.gson.annotations.SerializedName
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge
import com.naver.zentemex.logger.Logger2
import urls.CartUrlBuilder

/**
 * The JvmName annotations give the imageUrl, type and description getters other JVM names, so they
 * do not clash with the getImageUrl, getType and getDescription overrides below.
 */
data class CalreDexExternalProductResult(
    val id: Long?,
    val refProductKey: String?,
    val refProductType: ProductSourceType?,
    val broadcastId: Int?,
    @get:JvmName("getImageUrlValue")
    val imageUrl: String?,
    val title: String?,
    @SerializedName("discountPrice")
    val price: Int?,
    val discountRate: Int?,
    val productBridgeUrl: String?,
    val externalProductStatus: BroadcastProductStatus?,
    val represent: Boolean?,
    @get:JvmName("getTypeValue")
    val type: ProductType?,
    val rental: Boolean?,
    val monthlyPriceExpose: Boolean?,
    val rangePriceExpose: Boolean?,
    @get:JvmName("getDescriptionText")
    val description: String?
) : ProductItem {

    override fun getBadgeText(): String? {
        // The config picks the badge source: the numeric id in solution-only mode, otherwise
        // refProductKey. Either can be null, giving no badge text.
        return if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductOnlyExpose()) {
            id?.toString()
        } else {
            refProductKey
        }
    }

    /**
     * A null source type becomes an empty name, and the case-insensitive check against PLACE then
     * returns false.
     */
    override fun isPlace(): Boolean = refProductType?.name.orEmpty().let(ProductSourceType.Companion::isPlaceName)

    override fun isBanner(): Boolean = type == ProductType.BANNER

    override fun isActiveLiveDiscount(): Boolean = false

    override fun isLounge(): Boolean = false

    override fun hasNpaySaving(): Boolean = false

    override fun isArrivalGuarantee(): Boolean = false

    override fun isLiveOnly(): Boolean = false

    override fun isTodayDispatch(): Boolean = false

    override fun isSelected(): Boolean = false

    override fun isRental(): Boolean = rental.isTrue()

    override fun isRepresent(): Boolean = represent.isTrue()

    /**
     * A missing status counts as unavailable.
     */
    override fun isAvailable(): Boolean = externalProductStatus?.isAvailable() ?: false

    /**
     * For example, discountRate 15, a status that allows discount display and price 9900 give
     * true, so getDescription returns "15%". A null or 0 rate, or a null or 0 price, gives false.
     */
    override fun isRecommended(): Boolean {
        return (
            !discountRate.isNullOrZero() &&
                hasExternalStatusActive() &&
                !isPriceZero()
            )
    }

    override fun getType(): String? = type?.name

    override fun getTitleText(): CharSequence = title.orEmpty()

    /**
     * For example, price 12000 with monthly and range exposure gives the monthly label, then
     * priceFormat applied to "12,000", then " ~". A null price takes the zero-text branch.
     */
    override fun getPriceText(): String {
        // A price-hiding status overrides everything else, so neither the monthly label nor the
        // range suffix is added.
        return if (hasExternalStatusFlag()) {
            ResourceUtil.getResourceString(externalProductStatus?.getStatusTextResId() ?: 0)
        } else if (isPriceZero()) {
            getMonthlyPriceLabel() + ResourceUtil.getResourceString(ResourceIds.IdsPrimary.zeroPriceText) + getRangePriceSuffix()
        } else {
            getMonthlyPriceLabel() + ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.priceFormat, formatPrice()) + getRangePriceSuffix()
        }
    }

    /**
     * Badges are prepended in a fixed order (reserved, lounge, delivery) before the title. Each
     * uses a two-space span whose first character carries the drawable. The reserved badge never
     * shows here because isActiveLiveDiscount is always false.
     */
    override fun formatPriceLabel(
        context: Context,
        deliveryFlag: ProductBadge,
        loungeFlag: ProductBadge
    ): CharSequence {
        val text = SpannableStringBuilder("")

        if (isActiveLiveDiscount()) {
            val preText = SpannableStringBuilder("  ")
            preText.setDrawableSpan(context, ResourceIds.DrawableIds.reservedBadge, 0, 1)
            text.append(preText)
        }

        if (loungeFlag == ProductBadge.LOUNGE) {
            val preText = SpannableStringBuilder("  ")
            preText.setDrawableSpan(context, ResourceIds.DrawableIds.loungeBadge, 0, 1)
            text.append(preText)
        }

        if (deliveryFlag != ProductBadge.NONE) {
            val preText = SpannableStringBuilder("  ")
            // The delivery icon comes from the flag itself, unlike the fixed drawables used for
            // the other badges.
            preText.setDrawableSpan(context, deliveryFlag.getIconResId(), 0, 1)
            text.append(preText)
        }

        text.append(getTitleText())

        return text
    }

    override fun getImageUrl(): String? {
        // Only banners yield a value here; every other type returns null.
        if (type != ProductType.BANNER) {
            return null
        }
        return if (hasExternalStatusFlag()) {
            ResourceUtil.getResourceString(externalProductStatus?.getStatusTextResId() ?: 0)
        } else {
            description
        }
    }

    override fun getDetailUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        if (viewerRequestInfo == null) {
            // A new NullPointerException is passed only so the log carries a stack trace. The raw
            // bridge URL is still returned.
            Logger2.error(TAG, "$TAG > getProductLink > message=viewerRequestInfo is Null, url=$productBridgeUrl", NullPointerException())
            return productBridgeUrl.orEmpty()
        } else if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            return productBridgeUrl.orEmpty()
        }

        // The place flag and request info go to CartUrlBuilder, which may receive a null bridge
        // URL.
        return CartUrlBuilder.buildProductUrl(isPlace(), productBridgeUrl, viewerRequestInfo)
    }

    override fun getResizedProductImageUrl(thumbNailType: ImageSize): String {
        // The ImageSize thumbnail suffix is appended to the stored URL. A null imageUrl, or a null
        // result, becomes an empty string.
        imageUrl?.let { url ->
            return url.appendThumbnailType(thumbNailType).orEmpty()
        }
        return ""
    }

    override fun getDescription(): String = if (isRecommended()) "$discountRate%" else ""

    override fun getPrimaryProductView(itemFlags: ItemFlags?): ProductBadge = ProductBadge.NONE

    override fun getSecondaryProductView(itemFlags: ItemFlags?): ProductBadge = ProductBadge.NONE

    /**
     * Every flag and broadcast-type combination yields NONE.
     */
    override fun getProductViewFor(itemFlags: ItemFlags?, broadcastType: BroadcastType?): ProductBadge {
        return ProductBadge.NONE
    }

    // Falls back to the number 0 when no price is set
    private fun formatPrice(): Any = price?.let { String.format("%,d", it) } ?: 0

    private fun getMonthlyPriceLabel(): String {
        return if (monthlyPriceExpose.isTrue()) ResourceUtil.getResourceString(ResourceIds.IdsPrimary.monthlyPriceLabel) else ""
    }

    /**
     * A null flag counts as false here, as with isTrue elsewhere.
     */
    private fun getRangePriceSuffix(): String = if (rangePriceExpose == true) " ~" else ""

    /**
     * A missing price is treated as zero.
     */
    private fun isPriceZero(): Boolean = (price ?: 0) == 0

    /**
     * A null status, or a null isPriceHidden result, counts as not hidden.
     */
    private fun hasExternalStatusFlag(): Boolean = externalProductStatus?.isPriceHidden().isTrue()

    private fun hasExternalStatusActive(): Boolean = externalProductStatus?.isDiscountVisible() == true

    companion object {
        private val TAG = CalreDexExternalProductResult::class.java.simpleName
    }
}
