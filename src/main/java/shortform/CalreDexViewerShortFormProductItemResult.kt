/*
 * Holds one short-form viewer product as nullable fields and implements ProductItem by turning
 * them into display text, badges, flags and links. Price and title text come from private computed
 * properties that read the constructor values on every call, so nothing is cached. The
 * sale-dependent checks (recommendation, Npay saving, low stock) all require the live status to
 * report on-sale. Product and share URLs are built through CartUrlBuilder from a
 * CalreDexViewerRequestInfo; a null request info is logged and falls back to a string instead of
 * throwing.
 */
package shortform

import android.content.Context
import android.text.SpannableStringBuilder
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil.getFormattedString
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil.getResourceString
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge
import calredex.externalproduct.BroadcastProductStatus
import app.shortform.ItemFlags
import app.shortform.ProductItem
import app.shortform.ViewerSourceType
import logging.ViewerLog
import resources.R
import urls.CartUrlBuilder
import urls.ViewerUrls

data class CalreDexViewerShortFormProductItemResult(
    val key: String?,
    val name: String?,
    @get:JvmName("getImageUrlValue")
    val imageUrl: String?,
    val productBridgeUrl: String?,
    val price: Int?,
    val discountRate: Int?,
    val stock: Int?, // 임박데이터 표시용
    val liveProductStatus: BroadcastProductStatus?,
    val rangePrice: Boolean?,
    val productType: ViewerSourceType?,
    val represent: Boolean?, // 대표상품 여부
    val activeLiveDiscount: Boolean?,
    val calreDexPurchaseView: Boolean?,
    val tooltip: String?,
    val isNpaySaving: Boolean?,
    val arrivalGuarantee: Boolean?,
    val getOutOfStockSoonFlag: Boolean?,
    val rental: Boolean?,
    val lounge: Boolean?, // 라운지상품 여부
) : ProductItem {

    companion object {
        /**
         * Used as the log tag and also embedded in the log messages of the URL methods.
         */
        val TAG: String = CalreDexViewerShortFormProductItemResult::class.java.simpleName
    }

    /**
     * Groups thousands with the default locale's separator, and a null price is formatted as 0. In
     * an English locale, 12900 becomes "12,900".
     */
    private fun formatPrice(): String {
        return String.format("%,d", price ?: 0)
    }

    override fun getPrimaryProductView(itemFlags: ItemFlags?): ProductBadge {
        // The lounge badge needs both a lounge product and a withdrawn flag from itemFlags; any
        // other combination gives NONE.
        return if (isLounge && (itemFlags?.isWithdrawn).isTrue) ProductBadge.LOUNGE else ProductBadge.NONE
    }

    /**
     * Only recommended items show a discount, so a discountRate of 15 yields "15%".
     */
    override fun getDescription(): String = if (isRecommended) discountRate.toString() + "%" else ""
    override fun getBadgeText(): String? = key

    override fun isPlace(): Boolean = ViewerSourceType.PLACE == productType

    override fun hasNpaySaving(): Boolean = isNpaySaving == true && isLiveStatusValid

    override fun getPriceText(): String {
            val status = liveProductStatus
            // A status with its own text replaces the price entirely. Otherwise the price is built
            // as the optional rental prefix, then the zero-price string or the formatted amount,
            // then " ~" for range prices. For example, price 12900 with rangePrice true gives
            // price_format applied to "12,900", followed by " ~".
            return if (status != null && status.hasStatusText()) {
                getResourceString(status.statusTextResId)
            } else {
                if (isPriceZero) {
                    getResourceString(R.string.zero_price) + rangePriceSuffix
                } else {
                    rentalText + getFormattedString(R.string.price_format, formatPrice()) + rangePriceSuffix
                }
            }
        }

    override fun isSelected(): Boolean = false

    override fun getTitleText(): CharSequence {
            if (!isRental) {
                return name ?: ""
            }
            val prefix = getResourceString(R.string.title_prefix)
            // Rental titles get a coloured prefix. If applyColorResource returns null, the bare
            // name is used instead.
            return prefix.applyColorResource(
                R.color.title_prefix_color,
                0,
                prefix.length
            )?.append(name ?: "") ?: name ?: ""
        }

    override fun isAvailable(): Boolean = liveProductStatus?.isAvailable ?: false

    override fun formatPriceLabel(
        context: Context,
        deliveryFlag: ProductBadge,
        loungeFlag: ProductBadge,
    ): CharSequence {
        // Icons are appended in a fixed order (live discount, lounge, delivery), and the title
        // always comes last.
        val priceLabelBuilder = SpannableStringBuilder("")

        // each icon is drawn over the first of two spaces
        if (isActiveLiveDiscount) {
            priceLabelBuilder.append(SpannableStringBuilder("  ").apply {
                setDrawableSpan(context, R.drawable.live_discount_icon, 0, 1)
            })
        }

        if (loungeFlag == ProductBadge.LOUNGE) {
            priceLabelBuilder.append(SpannableStringBuilder("  ").apply {
                setDrawableSpan(
                    context,
                    R.drawable.lounge_badge,
                    0,
                    1
                )
            })
        }

        // Any badge other than NONE supplies its own icon through iconRes.
        if (deliveryFlag != ProductBadge.NONE) {
            priceLabelBuilder.append(SpannableStringBuilder("  ").apply {
                setDrawableSpan(
                    context,
                    deliveryFlag.iconRes,
                    0,
                    1
                )
            })
        }

        priceLabelBuilder.append(getTitleText())

        return priceLabelBuilder
    }

    override fun getShareUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        if (viewerRequestInfo == null) {
            // A new NullPointerException is passed only to give the log entry a stack trace. The
            // method still returns an empty string rather than throwing.
            ViewerLog.e(
                TAG,
                "ProductModule > " + TAG + " > getProductMoreLink > message=viewerRequestInfo is Null",
                NullPointerException()
            )
            return ""
        }

        // Builds the broadcast's product list URL. It passes false where getDetailUrl passes
        // isPlace.
        return CartUrlBuilder.buildProductUrl(
            false,
            ViewerUrls.getJalvovanProductsUrl(
                viewerRequestInfo.jalvoVanId,
                viewerRequestInfo.broadcastId,
            ),
            viewerRequestInfo,
        )
    }

    /**
     * Needs a non-zero discount, an on-sale status and a non-zero price. For example, discountRate
     * 10 with a null price gives false.
     */
    override fun isRecommended(): Boolean = !discountRate.isNullOrZero() && isLiveStatusValid && !isPriceZero

    override fun getSecondaryProductView(itemFlags: ItemFlags?): ProductBadge {
        return ProductBadge.NONE
    }

    override fun isRepresent(): Boolean = represent.isTrue

    override fun isRental(): Boolean = rental.isTrue

    /**
     * An item is blocked only when it is a representative product and its tooltip is not blank.
     */
    override fun isBlocked(): Boolean = represent.isTrue && tooltip.isNotBlank()

    override fun getProductViewFor(
        itemFlags: ItemFlags?,
        broadcastType: BroadcastType?,
    ): ProductBadge {
        // broadcastType is ignored; the badge depends only on low stock and the locked flag.
        return if (isLiveOnly && itemFlags?.isLocked == true) ProductBadge.OUT_OF_STOCK_SOON else ProductBadge.NONE
    }

    override fun isTodayDispatch(): Boolean = false

    override fun isArrivalGuarantee(): Boolean = arrivalGuarantee == true

    override fun getDetailUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        if (viewerRequestInfo == null) {
            ViewerLog.e(
                TAG,
                "ProductModule > " + TAG + " > getProductLink > message=viewerRequestInfo == null, url=" + productBridgeUrl,
                NullPointerException()
            )
            // Unlike getShareUrl, a null request info falls back to the raw bridge URL, or to an
            // empty string when that URL is null.
            return productBridgeUrl ?: ""
        }

        return CartUrlBuilder.buildProductUrl(
            isPlace,
            productBridgeUrl,
            viewerRequestInfo,
        )
    }

    override fun isActiveLiveDiscount(): Boolean = activeLiveDiscount ?: false

    override fun getResizedProductImageUrl(thumbNailType: ImageSize): String {
        // A null imageUrl gives an empty string instead of a resized URL.
        return imageUrl?.appendThumbnailType(thumbNailType) ?: ""
    }

    override fun isLounge(): Boolean = lounge.isTrue

    // a stock of five or fewer counts as running out soon
    override fun isLiveOnly(): Boolean = liveProductStatus != null && isLiveStatusValid && stock != null && stock <= 5

    /**
     * A null price counts as zero. This selects the zero-price text and blocks recommendation.
     */
    private val isPriceZero: Boolean
        get() = (price ?: 0) == 0

    private val rangePriceSuffix: String
        get() = if (rangePrice.isTrue) " ~" else ""

    /**
     * A null status counts as not on sale, so every check that uses this property fails.
     */
    private val isLiveStatusValid: Boolean
        get() = liveProductStatus?.isOnSale ?: false

    /**
     * The rental prefix is placed in front of the formatted price, but not in front of the
     * zero-price text.
     */
    private val rentalText: String
        get() = if (rental.isTrue) getResourceString(R.string.rental_price_prefix) else ""
}
