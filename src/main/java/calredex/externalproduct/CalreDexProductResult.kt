/*
 * Models one product in a live commerce viewer and turns its nullable fields into the titles,
 * price text, badges and links that ProductItem asks for. Instances come from an external product,
 * from a trimmed copy of another result, or from copyWithItem, which refreshes the fields from a
 * session item. Many rules depend on broadcastProductStatus being on sale (via
 * hasBroadcastStatus), and two also depend on the SDK external-expose config. productBridgeUrl is
 * the only mutable state: updateProductBridgeUrlTrCode rewrites it in place and getDetailUrl reads
 * it later, so the tr code has to be set before the link is built.
 */
package calredex.externalproduct

import android.content.Context
import android.text.SpannableStringBuilder
import live.CalreDexSessionIoProductResult as ProductResult
import app.resources.ResourceIds
import app.shortform.ItemFlags
import app.shortform.ProductItem
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrueOrNull
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.updateQueryParameter
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductBadge
import com.naver.zentemex.logger.Logger2
import urls.CartUrlBuilder

/**
 * All fields are nullable with defaults, and most flags are read with isTrue or == true, so null
 * acts as false. Because productBridgeUrl is a constructor var, changing it also changes equals
 * and hashCode.
 */
data class CalreDexProductResult(
    val key: String? = "",
    val name: String? = "",
    val image: String? = "",
    val brandName: String? = "",
    val mallName: String? = "",
    val price: Int? = 0,
    val represent: Boolean? = false,
    val discountRate: Int? = 0,
    val specialPrice: Int? = 0,
    val zzim: Boolean? = false,
    val liveDiscountProductPeriodType: LiveDiscountPeriodType? = LiveDiscountPeriodType.NONE,
    val liveDiscountEndDate: String? = "",
    val broadcastProductStatus: BroadcastProductStatus? = null,
    val rangePrice: Boolean? = false,
    val productType: String? = "",
    val isNpaySaving: Boolean? = false,
    private var productBridgeUrl: String? = null,
    val activeLiveDiscount: Boolean? = false,
    val calreDexPurchaseView: Boolean? = null,
    val todayDispatch: Boolean? = false, // 당일 출고
    val almostSoldOut: Boolean? = false, // 품절 임박
    val arrivalGuarantee: Boolean? = false,
    val rental: Boolean? = false, // 렌탈 상품
    val lounge: Boolean? = false,
) : ProductItem {
    companion object {
        private val TAG = CalreDexProductResult::class.java.simpleName

        /**
         * Maps only nine fields; zzim, rental, specialPrice and the other flags keep their
         * constructor defaults. badgeText becomes key, and a null refProductType becomes an empty
         * productType.
         */
        fun fromExternalProduct(externalProductResult: CalreDexExternalProductResult): CalreDexProductResult {
            return externalProductResult.let {
                val key = it.badgeText
                val productType = it.refProductType?.name.orEmpty()
                val image = it.imageUrl.orEmpty()
                val name = it.title.orEmpty()
                val discountRate = it.discountRate
                val price = it.price
                val productBridgeUrl = it.productBridgeUrl
                val status = it.externalProductStatus
                val represent = it.represent

                CalreDexProductResult(
                    key = key,
                    productType = productType,
                    image = image,
                    name = name,
                    discountRate = discountRate,
                    price = price,
                    productBridgeUrl = productBridgeUrl,
                    broadcastProductStatus = status,
                    represent = represent
                )
            }
        }

        /**
         * Copies seven fields only, so discount, status, URL and flags reset to defaults. With
         * broadcastProductStatus null, isRecommended, isTodayDispatch and hasNpaySaving all return
         * false for the copy.
         */
        fun fromProductResult(result: CalreDexProductResult): CalreDexProductResult {
            return result.let {
                val key = it.key
                val name = it.name
                val image = it.image
                val brandName = it.brandName
                val mallName = it.mallName
                val price = it.price
                val represent = it.represent

                CalreDexProductResult(
                    key = key,
                    name = name,
                    image = image,
                    brandName = brandName,
                    mallName = mallName,
                    price = price,
                    represent = represent
                )
            }
        }
    }

    /**
     * Gson serializes by reflection, so the private productBridgeUrl is included, and fields
     * holding null are left out by default.
     */
    fun toJsonObject(): JsonObject {
        val gson = GsonBuilder().create()

        return gson.toJsonTree(this).asJsonObject
    }

    fun updateProductBridgeUrlTrCode(trCode: String?) {
        // A null or empty tr code leaves the URL as it is and only logs.
        if (trCode.isNullOrEmpty()) {
            Logger2.info(TAG, "CalreDexProductResult > updateProductBridgeUrlTrCode(): trCode 파라미터 = $trCode trCode is null or Empty")
            return
        }

        // isNullOrEmpty returning false smart-casts trCode to a non-null String.
        val nullSafeTrCode = trCode

        val updatedProductBridgeUrl = productBridgeUrl.updateQueryParameter("tr", nullSafeTrCode)
        Logger2.info(TAG, "데이터확인 CalreDexProductResult > updateProductBridgeUrlTrCode(): " +
                "\ntrCode 파라미터 = $nullSafeTrCode, " +
                "\nproductBridgeUrl= $productBridgeUrl, " +
                "\nupdatedProductBridgeUrl= $updatedProductBridgeUrl")

        // Only this instance changes; copies made earlier keep the old URL.
        this.productBridgeUrl = updatedProductBridgeUrl
    }

    // brandName and zzim are kept from this item
    fun copyWithItem(newItem: ProductResult): CalreDexProductResult {
        // productBridgeUrl is replaced by the new item's URL, so a tr code applied earlier is lost
        // and must be applied again after this call.
        return copy(
            key = newItem.key,
            name = newItem.name,
            image = newItem.image,
            mallName = newItem.mallName,
            price = newItem.price,
            represent = newItem.represent,
            discountRate = newItem.discountRate,
            specialPrice = newItem.specialPrice,
            liveDiscountProductPeriodType = newItem.liveDiscountProductPeriodType,
            liveDiscountEndDate = newItem.liveDiscountEndDate,
            broadcastProductStatus = newItem.broadcastProductStatus,
            rangePrice = newItem.rangePrice,
            productType = newItem.productType,
            isNpaySaving = newItem.isNpaySaving,
            productBridgeUrl = newItem.productBridgeUrl,
            activeLiveDiscount = newItem.activeLiveDiscount,
            calreDexPurchaseView = newItem.calreDexPurchaseView,
            todayDispatch = newItem.todayDispatch,
            almostSoldOut = newItem.almostSoldOut,
            arrivalGuarantee = newItem.arrivalGuarantee,
            rental = newItem.rental,
            lounge = newItem.lounge
        )
    }

    override fun getBadgeText(): String? = key

    /**
     * The live discount icon shows only when the flag is true and the SDK external-product expose
     * setting is off.
     */
    override fun isActiveLiveDiscount(): Boolean = activeLiveDiscount.isTrue() && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose().not()

    override fun isPlace(): Boolean = ProductSourceType.isPlaceName(productType)

    /**
     * All three conditions must hold. For example, discountRate 15, an on-sale status and price
     * 10000 give true, and getDescription returns "15%".
     */
    override fun isRecommended(): Boolean = discountRate.isNullOrZero().not() && hasBroadcastStatus() && isPriceZero().not()

    private val rentalText: String
        get() = if (rental.isTrue()) ResourceUtil.getResourceString(ResourceIds.string.rental_price_prefix) else ""

    /**
     * This depends on rangePrice, not lounge. A range price adds " ~" after the price or after the
     * zero-price text.
     */
    private val loungeSuffix: String
        get() = if (rangePrice == true) " ~" else ""

    override fun getDescription(): String = if (isRecommended) "$discountRate%" else ""

    /**
     * Rental true or null shows the plain name; only an explicit false gets the colored prefix. If
     * applyColorResource returns null, the plain name is used.
     */
    override fun getTitleText(): CharSequence = if (rental.isTrueOrNull()) {
            name.orEmpty()
        } else {
            ResourceUtil.getResourceString(ResourceIds.string.title_prefix).let { prefix ->
                prefix.applyColorResource(ResourceIds.color.title_prefix_color, 0, prefix.length)?.append(name.orEmpty()) ?: name.orEmpty()
            }
        }

    /**
     * Groups thousands with the default locale's separator, for example 1234567 becomes
     * "1,234,567". The null fallback is not reached from getPriceText, because a null price is
     * caught there by isPriceZero first.
     */
    private val priceFormat: Any
        get() = price?.let { String.format("%,d", it) } ?: 0

    override fun getPriceText(): String {
            val status = broadcastProductStatus
            // Order matters: status text overrides any price, then a zero or null price uses the
            // zero-price string, and otherwise the text is the rental prefix, the formatted price
            // and the range suffix.
            return when {
                status != null && status.hasStatusText() -> ResourceUtil.getResourceString(status.getStatusTextResId())
                isPriceZero() -> ResourceUtil.getResourceString(ResourceIds.string.zero_price) + loungeSuffix
                else -> "$rentalText${ResourceUtil.getFormattedString(ResourceIds.string.price_format, priceFormat)}$loungeSuffix"
            }
        }

    /**
     * Icons come before the title in a fixed order: live discount, lounge, delivery. Each icon is
     * a two-space piece whose first character carries the drawable and whose second stays a gap.
     */
    override fun formatPriceLabel(context: Context, deliveryFlag: ProductBadge, loungeFlag: ProductBadge): CharSequence {
        return SpannableStringBuilder("").apply {
            if (isActiveLiveDiscount) {
                append(SpannableStringBuilder("  ").apply {
                    setDrawableSpan(context, ResourceIds.drawable.live_discount_icon, 0, 1)
                })
            }

            // Only the LOUNGE badge adds an icon here, while any non-NONE delivery badge adds one
            // below.
            if (loungeFlag == ProductBadge.LOUNGE) {
                append(SpannableStringBuilder("  ").apply {
                    setDrawableSpan(context, loungeFlag.getIconResId(), 0, 1)
                })
            }

            if (deliveryFlag != ProductBadge.NONE) {
                append(SpannableStringBuilder("  ").apply {
                    setDrawableSpan(context, deliveryFlag.getIconResId(), 0, 1)
                })
            }

            append(titleText)
        }
    }

    override fun getDetailUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        // Without request info, the raw bridge URL is returned (empty if null), and a fresh
        // NullPointerException is logged only to carry a stack trace.
        return if (viewerRequestInfo === null) {
            Logger2.error(TAG, "$TAG > getProductLink > message=viewerRequestInfo is Null, url=$productBridgeUrl",
                NullPointerException()
            )

            productBridgeUrl.orEmpty()
        } else {
            CartUrlBuilder.buildProductUrl(isPlace, productBridgeUrl, viewerRequestInfo)
        }
    }

    override fun getResizedProductImageUrl(thumbNailType: ImageSize): String {
        // A null image gives an empty string.
        return image?.appendThumbnailType(thumbNailType).orEmpty()
    }

    /**
     * Depends only on almostSoldOut.
     */
    override fun isLiveOnly(): Boolean = almostSoldOut == true

    override fun getProductViewFor(itemStatus: ItemFlags?, broadcastType: BroadcastType?): ProductBadge {
        // SHORT_CLIP counts as live for the sold-out-soon badge.
        val isLiveOrImpending = broadcastType === BroadcastType.LIVE || broadcastType === BroadcastType.SHORT_CLIP
        // Needs all three: almost sold out, itemStatus.isLocked true and a live or short-clip
        // broadcast. A null itemStatus gives NONE.
        return if (isLiveOnly && itemStatus?.isLocked.isTrue() && isLiveOrImpending) {
            ProductBadge.OUT_OF_STOCK_SOON
        } else {
            ProductBadge.NONE
        }
    }

    override fun isArrivalGuarantee(): Boolean = arrivalGuarantee == true

    override fun isTodayDispatch(): Boolean = hasBroadcastStatus() && todayDispatch == true

    override fun isLounge(): Boolean = lounge == true

    override fun getPrimaryProductView(itemStatus: ItemFlags?): ProductBadge {
        // The lounge badge needs both the lounge flag and itemStatus.isWithdrawn.
        return if (isLounge && itemStatus?.isWithdrawn.isTrue()) {
            ProductBadge.LOUNGE
        } else {
            ProductBadge.NONE
        }
    }

    override fun getSecondaryProductView(itemStatus: ItemFlags?): ProductBadge {
        // Arrival guarantee wins over today dispatch when both apply. Today dispatch also requires
        // an on-sale status through isTodayDispatch.
        return if (isArrivalGuarantee && itemStatus?.isExpanded.isTrue()) {
            ProductBadge.ARRIVAL_GUARANTEE
        } else if (isTodayDispatch && itemStatus?.isActive.isTrue()) {
            ProductBadge.TODAY_DISPATCH
        } else {
            ProductBadge.NONE
        }
    }

    override fun isRental(): Boolean = rental.isTrue()

    override fun isRepresent(): Boolean = represent.isTrue()

    /**
     * Requires the Npay flag, an on-sale status and the external-expose config being off.
     */
    override fun hasNpaySaving(): Boolean = isNpaySaving == true && hasBroadcastStatus() && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose().not()

    /**
     * A missing status counts as unavailable.
     */
    override fun isAvailable(): Boolean = broadcastProductStatus?.isAvailable() ?: false

    override fun isSelected(): Boolean = calreDexPurchaseView ?: false

    /**
     * This on-sale check gates recommendation, today dispatch and Npay saving.
     */
    private fun hasBroadcastStatus(): Boolean = broadcastProductStatus?.isOnSale() == true

    /**
     * A null price counts as zero.
     */
    private fun isPriceZero(): Boolean = (price ?: 0) == 0
}
