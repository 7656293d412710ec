/*
 * Adapts a short-form product response (polling interval, banner and product list) to
 * ViewerBanner. The landing and banner URLs are built with ViewerUrls and CartUrlBuilder from the
 * CalreDexViewerRequestInfo passed in. When that info is null, a NullPointerException is logged
 * and a fallback string is returned instead of throwing. Visibility, clickability and the banner
 * list all depend on the banner link and on the product count from getIndex.
 */
package app.shortform

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import logger.DebugLog
import app.calredex.jalvovan.JalvoVanStatus
import shortform.CalreDexViewerShortFormProductItemResult as ShortFormProductItemResult
import urls.CartUrlBuilder
import urls.ViewerUrls

data class ShortFormProductResult(
        private val pollingIntervalInMillis: Int?,
        private val banner: BannerResult?,
        private val products: List<ShortFormProductItemResult>?,
) : ViewerBanner {
    fun getPollingintervalMillis(): Int? = pollingIntervalInMillis
    fun getBannerInfo(): BannerResult? = banner
    fun getProductList(): List<ShortFormProductItemResult>? = products

    override fun isLoungeOpen() = false

    /**
     * Builds the products URL from jalvoVanId and broadcastId, then passes it through
     * buildProductUrl; with null info the result is an empty string.
     */
    override fun getLandingUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        return viewerRequestInfo?.let {
            val contentsUrl = ViewerUrls.getJalvovanProductsUrl(it.jalvoVanId, it.broadcastId)

            CartUrlBuilder.buildProductUrl(false, contentsUrl, it)
        } ?: run {
            DebugLog.log(TAG, "ProductModule > $TAG > getBannerMoreUrl > message=viewerRequestInfo is Null", NullPointerException())
            ""
        }
    }

    /**
     * With null info this returns the raw banner link, or an empty string when there is no banner
     * or link.
     */
    override fun getBannerLinkUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        return viewerRequestInfo?.let {CartUrlBuilder.buildProductUrl(false, banner?.link, it)
        }?:run{
            DebugLog.log(TAG, "ProductModule > $TAG > getBannerUrl > message=viewerRequestInfo is Null, url =${banner?.link}", NullPointerException())
            banner?.link?:""
        }

    }

    /**
     * Returns the product count, 0 for a null list; isLiveOnly, isVisible and getBanners all use
     * it.
     */
    override fun getIndex(): Int = products?.size ?: 0

    // Represent products only; falls back to a single product when none is marked
    override fun getBanners(): List<ProductItem> = if (products == null || getIndex() <= 0) {
            ArrayList()
        } else products.filter { it.represent == true }
                .ifEmpty { mutableListOf(products.last()) }

    override fun getFeaturedProducts(): List<ProductItem> = products ?: ArrayList()

    override fun getBannerTitle(): String? = banner?.title
    override fun getSubtitle(): String? = banner?.subTitle

    /**
     * Always reports opened, while isLoungeOpen above is always false.
     */
    override fun getItemStatus(): ItemFlags = JalvoVanStatus.OPENED

    override fun getBannerImageUrl(thumbnailType: ImageSize): String? {
        return banner?.image?.appendThumbnailType(thumbnailType)
    }

    override fun isClickable(): Boolean = LinkChecker.hasShoppingLink(banner)

    /**
     * Visible when the banner has a shopping link or there is at least one product, so a list of
     * products alone is enough.
     */
    override fun isVisible(): Boolean = isClickable() || getIndex() > 0

    override fun isLiveOnly(): Boolean = getIndex() >= 1

    /**
     * An empty or null product list gives false.
     */
    override fun isExpired(): Boolean = getFeaturedProducts().any { it.isLounge }.isTrue()

    override fun toString(): String {
        return "CalreDexViewerShortFormProductResult(pollingIntervalInMillis=$pollingIntervalInMillis, banner=$banner, products=$products)"
    }

    companion object {
        val TAG: String = ShortFormProductResult::class.java.simpleName
    }
}
