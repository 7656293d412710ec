package app.shortform

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.naver.zentemex.logger.Logger2
import urls.CartUrlBuilder
import urls.ViewerUrls

/**
 * Product module backed by a short-form response; every field may be null, so the overrides below
 * substitute empty values instead of failing.
 */
data class ShortFormProductResult(
        private val pollingIntervalInMillis: Int?,
        private val banner: BannerResult?,
        private val products: List<ShortFormProductItemResult>?,
) : ViewerProductInfo {
    fun getPollingintervalMillis(): Int? = pollingIntervalInMillis
    fun getBannerInfo(): BannerResult? = banner
    fun getProductList(): List<ShortFormProductItemResult>? = products

    override val isOpen = false

    /**
     * With no request info there is nothing to build a cart URL from, so the call is logged with a
     * fresh exception for a stack trace and an empty string is returned.
     */
    override fun getBannerMoreUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        return viewerRequestInfo?.let {
            val contentsUrl = ViewerUrls.getJalvovanProductsUrl(it.advertisementVideoSeq, it.videoId)

            CartUrlBuilder.buildProductUrl(false, contentsUrl, it)
        } ?: run {
            Logger2.log(TAG, "ProductModule > $TAG > getBannerMoreUrl > message=viewerRequestInfo is Null", NullPointerException())
            ""
        }
    }

    /**
     * Without request info the raw banner link is returned unwrapped, or an empty string when the
     * banner or its link is null.
     */
    override fun getBannerUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        return viewerRequestInfo?.let {CartUrlBuilder.buildProductUrl(false, banner?.link, it)
        }?:run{
            Logger2.log(TAG, "ProductModule > $TAG > getBannerUrl > message=viewerRequestInfo is Null, url =${banner?.link}", NullPointerException())
            banner?.link?:""
        }

    }

    override val totalCount: Int
        get() = products?.size ?: 0

    // Represent products only; falls back to a single product when none is marked
    override val displayProducts: List<ViewerProductItemInfo>
        get() = if (products == null || this.totalCount <= 0) {
            ArrayList()
        } else products.filter { it.represent == true }
                .ifEmpty { mutableListOf(products.last()) }

    override val allProducts: List<ViewerProductItemInfo>
        get() = products ?: ArrayList()

    override val title: String?
        get() = banner?.title
    override val description: String?
        get() = banner?.subtitle

    /**
     * Always reports opened, while isOpen above is always false.
     */
    override val productModuleState: ProductModuleState
        get() = ProductModuleStateType.OPENED

    override fun getBannerUrl(thumbnailType: ImageSize): String? {
        return banner?.image?.appendThumbnailType(thumbnailType)
    }

    override val showLink: Boolean
        get() = LinkChecker.hasShoppingLink(banner)

    override val showMoreButton: Boolean
        get() = this.showLink || this.totalCount > 0

    override val hasProducts: Boolean
        get() = this.totalCount >= 1

    /**
     * isTrue() reduces the result to a plain Boolean; an empty list gives false.
     */
    override val hasFeaturedProduct: Boolean
        get() = allProducts.any { it.isFeatured }.isTrue()

    override fun toString(): String {
        return "CalreDexViewerShortFormProductResult(pollingIntervalInMillis=$pollingIntervalInMillis, banner=$banner, products=$products)"
    }

    companion object {
        val TAG: String = ShortFormProductResult::class.java.simpleName
    }
}
