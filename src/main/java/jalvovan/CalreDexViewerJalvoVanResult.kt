/*
 * Holds one viewer result and answers the banner and lounge questions of ViewerBanner and
 * LoungeAvailability from its nullable fields. Most product answers start from
 * getFeaturedProducts, which picks externalProducts or products by SDK config, so getIndex,
 * isExpired, isVisible, isLiveOnly and getBanners all follow that switch. Other helpers read
 * notices by enum name, test the polling intervals and the reward action list, format the expected
 * expose time, and load like-effect Lottie animations.
 */
package jalvovan

import app.calredex.jalvovan.JalvoVanExternalProductResult
import app.calredex.jalvovan.JalvoVanNoticeResult
import app.calredex.jalvovan.CalreDexViewerJalvoVanBannerResult
import app.calredex.jalvovan.JalvoVanProductResult
import app.calredex.jalvovan.JalvoVanStatus
import app.calredex.jalvovan.hasBanner
import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getLottieAnimations
import com.navercorp.android.selective.livecommerceviewer.tools.extension.loadLottieAnimations
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.sizeAdded as sizeWithOffset
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeAvailability
import app.event.EventType
import calredex.liveinfo.ProductExposeType
import logging.ShoppingLiveViewerLogger
import app.resources.ResourceIds
import app.shortform.ItemFlags
import app.shortform.ProductItem
import app.shortform.ViewerBanner
import urls.CartUrlBuilder

//모델
data class CalreDexViewerJalvoVanResult(
    val jalvovanId: Long?,
    val status: JalvoVanStatus?,
    val broadcastLinkUrl: String?,
    val teaser: Boolean?,
    val hotDeal: Boolean?,
    val title: String?,
    val description: String?,
    val standByImageUrl: String?,
    val vid: String?,
    val channelId: Long?,
    val channelName: String?,
    val channelImageUrl: String?,
    val channelLinkUrl: String?,
    val smartStore: Boolean?,
    val products: List<JalvoVanProductResult>?,
    val pollingInterval: Int?,
    val dtPollingInterval: Int?,
    val banner: CalreDexViewerJalvoVanBannerResult?,
    val recentNoticeMap: Map<String, JalvoVanNoticeResult>?,
    val statUniqueId: String?,
    val expectedExposeAt: String?,
    val activeRewardUserActionTypes: List<EventType>?,
    val lounge: Boolean?,
    val likeEffectIconUrls: List<String>?,
    val externalProducts: List<JalvoVanExternalProductResult>?,
    val productExposeType: ProductExposeType?,
    val externalLink: String?,
    /** The clip's stream, which the player plays. */
    val playbackUrl: String?,
) : ViewerBanner, LoungeAvailability {

    /**
     * Returns null when there is no banner or the banner has no image; otherwise the image URL
     * gets the thumbnail type appended.
     */
    override fun getBannerImageUrl(thumbnailType: ImageSize): String? {
        val bannerImageUrl = banner?.image ?: return null
        return bannerImageUrl.appendThumbnailType(thumbnailType)
    }

    /**
     * A null request info is logged with a fresh NullPointerException to record the stack, then
     * the banner URL is returned as is. An external viewer also gets it unchanged; otherwise it
     * passes through CartUrlBuilder with the request info. A missing banner URL becomes an empty
     * string in every branch.
     */
    override fun getBannerLinkUrl(viewerRequestInfo: CalreDexViewerRequestInfo?): String {
        if (viewerRequestInfo == null) {
            ShoppingLiveViewerLogger.log(
                TAG,
                "$TAG > getBannerUrl > message=viewerRequestInfo is Null",
                NullPointerException()
            )
            return banner?.resolveBannerUrl() ?: ""
        }
        return if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            banner?.resolveBannerUrl() ?: ""
        } else {
            CartUrlBuilder.buildProductUrl(
                false,
                banner?.resolveBannerUrl() ?: "",
                viewerRequestInfo
            )
        }
    }

    /**
     * The index is computed from the featured list chosen by SDK config, so flipping that config
     * can change it for the same result.
     */
    override fun getIndex(): Int {
        return featuredProducts.sizeWithOffset()
    }

    /**
     * True if any featured product has isPlace set; an empty featured list gives false.
     */
    override fun isExpired(): Boolean {
        return featuredProducts.any {
            it.isPlace
        }.orFalse()
    }

    /**
     * Visible when the banner is clickable or the index is positive, so a result without a banner
     * still shows if getIndex is above zero.
     */
    override fun isVisible(): Boolean {
        return isClickable || getIndex() > 0
    }

    /**
     * For an Int this matches the index test in isVisible.
     */
    override fun isLiveOnly(): Boolean {
        return getIndex() >= 1
    }

    override fun isLoungeOpen(): Boolean = lounge.orFalse()

    /**
     * Clickability depends only on whether a banner is present, as judged by hasBanner, never on
     * the products.
     */
    override fun isClickable(): Boolean = banner.hasBanner()

    override fun getBannerTitle(): String? {
        return banner?.title
    }

    override fun getSubtitle(): String? {
        return banner?.subTitle
    }

    /**
     * A null list becomes a new empty ArrayList, so callers never receive null.
     */
    override fun getFeaturedProducts(): List<ProductItem> = if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            externalProducts ?: ArrayList()
        } else {
            products ?: ArrayList()
        }

    // Falls back to the first product when none is flagged as a main product.
    override fun getBanners(): List<ProductItem> {
            // Example: featured [A, B, C] with B and C flagged gives [B, C]; with none flagged it
            // gives [A]; an empty list gives an empty list.
            val allProducts = featuredProducts
            if (allProducts.isEmpty()) {
                return ArrayList()
            }
            val flaggedProducts = allProducts.filter { it.isRepresent() }
            return if (flaggedProducts.isEmpty()) mutableListOf(allProducts.first()) else flaggedProducts
        }

    fun getNotice(noticeType: JalvoVanNoticeType): JalvoVanNoticeResult? {
        val noticeMap = recentNoticeMap
        // Notices are keyed by the enum constant's name, so renaming a JalvoVanNoticeType constant makes
        // its notice unreachable.
        return noticeMap?.get(noticeType.name)
    }

    fun isProductExposeAllowed(): Boolean {
        return ProductExposeType.isExposed(productExposeType)
    }

    fun hasNoActiveRewards(): Boolean {
        return activeRewardUserActionTypes.isNullOrEmpty()
    }

    fun isStatusOpened(): Boolean {
        return status == JalvoVanStatus.OPENED
    }

    /**
     * A null action list counts as unavailable, and so does a list without PRODUCT_CLICK.
     */
    fun isProductClickUnavailable(): Boolean {
        val userActionTypes =
            activeRewardUserActionTypes ?: return true
        return !userActionTypes.contains(EventType.PRODUCT_CLICK)
    }

    fun isVidEmpty(): Boolean {
        return vid.isNullOrBlank()
    }

    /**
     * Only a READY result with a non-blank time is parsed and formatted; for example an OPENED
     * result with a time set still returns an empty string.
     */
    fun formatExpectedExposeAt(): String {
        val exposeAt: String? = this.expectedExposeAt
        return if (exposeAt.isNullOrBlank() || status != JalvoVanStatus.READY) {
            ""
        } else {
            CalreDexDateUtil.formatMdaHhmm(
                CalreDexDateUtil.parseDateWithFormat(exposeAt)
            )
        }
    }

    /**
     * Same rule as isProductClickUnavailable, applied to PAGE_VIEW: null or missing both give
     * true.
     */
    fun lacksPageView(): Boolean {
        val activeRewardTypes = activeRewardUserActionTypes
        return activeRewardTypes == null || !activeRewardTypes.contains(EventType.PAGE_VIEW)
    }

    /**
     * Null, zero and negative intervals all count as no polling.
     */
    fun hasPollingInterval(): Boolean {
        return pollingInterval?.let { it > 0 } ?: false
    }

    fun hasDtPollingInterval(): Boolean {
        return dtPollingInterval?.let { it > 0 } ?: false
    }

    /**
     * A null context gives null in both branches. With no icon URLs the bundled default animations
     * are used; otherwise each URL is loaded.
     */
    fun getLikeEffectAnimations(context: Context?): List<LottieTask<LottieComposition>?>? {
        return if (likeEffectIconUrls.isNullOrEmpty()) {
            if (context == null) null else getLottieAnimations(context, ResourceIds.LottieAnimations.DEFAULT)
        } else {
            if (context == null) null else loadLottieAnimations(context, likeEffectIconUrls)
        }
    }

    /**
     * The status itself serves as the item flags, so a missing status gives null.
     */
    override fun getItemStatus(): ItemFlags? = status

    companion object {
        /**
         * Used both as the log tag and as the prefix of the log message in getBannerLinkUrl.
         */
        private val TAG: String = CalreDexViewerJalvoVanResult::class.java.simpleName
    }
}
