/*
 * Holds one live broadcast's information as the viewer receives it, and derives banner content,
 * playback and replay states, and webview routing from those nullable fields. Every banner method
 * reads from getFeaturedProducts, which chooses between externalProducts and shoppingProducts from
 * an SDK config flag each time it is called. Most state checks combine status with
 * isHiddenDisplayType, so a hidden display type turns off live playback, replay and the stand-by
 * video. Session updates go through withLiveInfo, updateProductsFromSession and
 * withStatusIfAbsent, and each returns a new instance built with copy.
 */
package calredex.liveinfo

import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType as ExtraCount
import calredex.liveinfo.ProductExposeArea as BaseJalvoVanViewModel
import calredex.liveinfo.ProductExposeType as DeliveryTypeSection
import android.content.Context
import android.net.Uri
import live.CalreDexSessionIoProductResult as ProductResult
import app.live.CalreDexSessionIoBroadcastResult
import app.resources.ResourceIds
import app.shortform.ItemFlags
import app.shortform.ProductItem
import app.shortform.ViewerBanner
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexLiveBannerResult as LiveStreamUrls
import com.navercorp.android.selective.livecommerceviewer.data.live.model.getBannerLinkUrl
import com.navercorp.android.selective.livecommerceviewer.data.live.model.isBannerClickable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendQueryParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendQueryParameterIfPresent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.countOrDefault
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getLottieAnimations
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isBlankOrNullString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.loadLottieAnimations
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeAvailability
import calredex.externalproduct.CalreDexExternalProductResult
import calredex.externalproduct.CalreDexProductResult
import t6.DebugLog
import urls.HttpsUrlConverter
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import urls.CartUrlBuilder

data class CalreDexViewerLiveInfoResult(
    /** 브로드캐스트 타입 */
    val broadcastType: ExtraCount?,
    /** 인플루언서 아이디 : ID */
    val broadcasterId: String?,
    /** 인플루언서 추가 랜딩 URL button 명 */
    val customLandingName: String?,
    /** 인플루언서 추가 랜딩 URL  */
    val customLandingUrl: String?,
    /** 방송 종료 시각 */
    val endDate: String?,
    /** 방송 예정 시각 */
    val expectedStartDate: String?,
    /** 브로드캐스트 ID */
    val id: Long?,
    /** 상품 개수 */
    val itemCount: Int?,
    /** 프리세팅 여부 */
    val presetting: Boolean?,
    /** 리다이렉트 URL */
    val redirectUrl: String?,
    /** 서비스 ID */
    val serviceId: String?,
    /** VOD 재생전 대기화면 */
    val standByImage: String?,
    /** 인플루언서명 */
    val nickname: String?,
    /** 방송 시작 시각 */
    val startDate: String?,
    /** 방송 통계 고유 ID */
    val statUniqueId: String?,
    /** 방송 상태 */
    val status: BroadcastStatus?,
    /** 브로드캐스트 Sequence */
    val streamSeq: Long?,
    /** 브로드캐스트 제목 */
    val title: String?,
    /** Video ID */
    val vid: String?,
    val shoppingProducts: List<CalreDexProductResult>?,
    val broadcastEndUrl: String?,
    val broadcastReplayEndUrl: String?,
    val displayType: ChatViewState?,
    val broadcastBanner: LiveStreamUrls?,
    val profileUrl: String?,
    val broadcastGroupId: Long?,
    val broadcasterEndUrl: String?,
    val playback: String?,
    val videoSaved: Boolean?,
    val arActive: Boolean?,
    val exposeBrandDay: Boolean?,
    val brandDayUrl: String?,
    /** 배경 이미지 */
    val backgroundImageUrl: String?,
    val landscapeMode: Boolean?,
    val standByVid: String?,
    val dtPollingIntervalInMillis: Long?,
    val broadcastOwnerId: Long?,
    val externalProducts: List<CalreDexExternalProductResult>?,
    val externalServiceIds: List<String>?,
    val productExposeType: DeliveryTypeSection?,
    val productExposeArea: BaseJalvoVanViewModel?,
    val lounge: Boolean?,
    val likeEffectIconUrls: List<String>?
) : ViewerBanner, LoungeAvailability {

    /**
     * 좋아요 이펙트 아이콘 애니메이션 로드 (URL 목록이 없으면 기본 리소스 사용, context 가 없으면 null).
     */
    fun loadLikeEffectIcons(context: Context?): List<LottieTask<LottieComposition>?>? {
        return if (likeEffectIconUrls.isNullOrEmpty()) {
            if (context != null) getLottieAnimations(context, ResourceIds.Lottie.ANIMATIONS) else null
        } else {
            if (context != null) loadLottieAnimations(context, likeEffectIconUrls) else null
        }
    }

    fun matchesExposeType(type: String): Boolean {
        // Both checks must pass: the expose type must be enabled, and the type string must match
        // productExposeArea.
        return DeliveryTypeSection.isEnabled(productExposeType)
                && BaseJalvoVanViewModel.matches(type, productExposeArea)
    }

    fun isOnAirReplay(): Boolean {
        // Needs the ONAIR_REPLAY area, and also a productExposeType that isOnlyType accepts.
        return DeliveryTypeSection.isOnlyType(productExposeType)
                && productExposeArea == BaseJalvoVanViewModel.ONAIR_REPLAY
    }

    /** 배너 */
    override fun getBanners(): List<ProductItem> {
        // An empty product list gives an empty banner list, so the get(0) fallback below never
        // sees an empty list.
        val allProducts: List<ProductItem> = getFeaturedProducts()
        if (allProducts.isEmpty()) {
            return ArrayList<ProductItem>()
        }

        // 1) 쿠폰 있는 상품들만 추출
        val withCoupons: MutableList<ProductItem> =
            ArrayList<ProductItem>()
        for (p in allProducts) {
            // The filter is isRepresent. For example, with three products where only the second is
            // represent, the result is that one item; with none marked, the result is just the
            // first product.
            if (p.isRepresent()) {
                withCoupons.add(p)
            }
        }

        // 2) 쿠폰 상품이 하나라도 있으면, 그 목록 반환
        if (!withCoupons.isEmpty()) {
            return withCoupons
        }

        // 3) 쿠폰 상품이 없으면, 첫 번째 상품만 리스트에 담아 반환
        return listOf<ProductItem>(allProducts.get(0))
    }

    override fun isClickable(): Boolean {
        return isBannerClickable(broadcastBanner)
    }

    override fun isVisible(): Boolean {
        // A banner with no click target still shows when getIndex is above zero, which depends on
        // the featured products.
        return isClickable() || getIndex() > 0
    }

    override fun getIndex(): Int {
        // The value comes from countOrDefault applied to the same list that getBanners uses.
        return countOrDefault(getFeaturedProducts())
    }

    fun hasStandByVideo(): Boolean {
        //스텐바이 비디오가 있는 방일때
        return (status != null && status.isStandby()
                && !this.isHiddenDisplayType
                && isNotBlank(standByVid))
    }

    override fun isExpired(): Boolean {
        // True as soon as one featured product reports isPlace. An empty list gives false.
        return getFeaturedProducts().any { it.isPlace() }
    }

    override fun getFeaturedProducts(): List<ProductItem> {
        return if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            // The elvis cast compiles only because the external and shopping product types are
            // ProductItem. A null list becomes an empty one.
            this.externalProducts ?: ArrayList<ProductItem>()
        } else {
            this.shoppingProducts ?: ArrayList<ProductItem>()
        }
    }

    override fun getBannerImageUrl(thumbnailType: ImageSize): String? {
        val imageUrl = broadcastBanner?.image
        // The thumbnail type is appended only when the banner has an image, so a missing banner or
        // image gives null.
        return if (imageUrl != null)
            imageUrl.appendThumbnailType(thumbnailType)
        else
            null
    }

    /** 배너 랜딩 URL - 외부 뷰어가 아니면 tr 파라미터와 요청 정보를 붙인다. */
    override fun getBannerLinkUrl(info: CalreDexViewerRequestInfo?): String {
        // Without request info, the bare banner link is returned and a warning is logged. An empty
        // string is returned when there is no banner.
        if (info == null) {
            DebugLog.warn(TAG, TAG + " > getBannerUrl > message=viewerRequestInfo is Null")
            return broadcastBanner?.let { getBannerLinkUrl(it) } ?: ""
        }
        // External viewers also get the bare link, without tr or cart building.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return broadcastBanner?.let { getBannerLinkUrl(it) } ?: ""
        }
        // Runs only for the in-app viewer with request info. tr is appended only when info.tr is
        // present, and the result is then passed through CartUrlBuilder.buildProductUrl with
        // false.
        val bannerUrl = broadcastBanner?.let { getBannerLinkUrl(it) }
            ?.appendQueryParameterIfPresent("tr", info.tr) ?: ""
        return CartUrlBuilder.buildProductUrl(false, bannerUrl, info)
    }

    override fun getSubtitle(): String? {
        return if (broadcastBanner != null)
            broadcastBanner.subTitle
        else
            null
    }

    override fun getBannerTitle(): String? {
        return if (broadcastBanner != null)
            broadcastBanner.title
        else
            null
    }

    override fun isLiveOnly(): Boolean {
        // Uses the same getIndex value as isVisible, so it is true whenever that value is at least
        // one.
        return getIndex() >= 1
    }

    override fun getItemStatus(): ItemFlags? = status

    override fun isLoungeOpen(): Boolean {
        // A null lounge counts as closed.
        return this.lounge == true
    }

    val isPlaybackEnabled: Boolean
        get() = status != null && status.isOnAir() && !this.isHiddenDisplayType

    val isNotHiddenDisplayType: Boolean
        get() = !this.isHiddenDisplayType

    val isHiddenDisplayType: Boolean
        get() = if (displayType != null) displayType.isHidden else false

    /** 플레이백 가능한 상태 */
    val isReplayAvailable: Boolean
        get() = (status != null && status.isClosedOrAborted() && !this.isHiddenDisplayType)

    val isPlaybackAndSaved: Boolean
        get() = isNotBlank(playback) && videoSaved == true

    val isVideoSavedAndReplayable: Boolean
        get() = status != null && status.isClosedOrAborted() && videoSaved == true

    val hasSupportedPlayback: Boolean
        get() = ((status != null && status.isBlocked())
                || (status != null && status.isEnded()))
                && isNotBlank(redirectUrl)

    /** 라이브 URL 이 아니거나 webview=true 파라미터가 있으면 웹뷰로 보여준다. */
    fun needShowWebView(url: String?): Boolean {
        // Null or blank URLs never open a webview.
        if (url.isNullOrBlank()) {
            return false
        }
        val httpsUrl = HttpsUrlConverter.toHttps(url)
        // The check runs on the https-converted form. Any URL without the lives path opens in a
        // webview, with no query check.
        if (!httpsUrl.contains("calredex.example/lives")) {
            return true
        }
        try {
            // A lives URL opens in a webview only when its webview parameter equals the exact
            // string "true".
            if (Uri.parse(httpsUrl).getQueryParameter("webview") == "true") {
                return true
            }
        } catch (e: Throwable) {
            // A parse failure is logged and falls through to false, so the URL is not shown in a
            // webview.
            DebugLog.error(TAG, TAG + " > needShowWebView > httpsUrl=" + httpsUrl + ", message=" + e.message, e)
        }
        return false
    }

    /** Whether [redirectUrl] is the page of another live, which then replaces this one. */
    fun isChangeLiveByRequestInfo(): Boolean {
        // Redirects that are blank or that needShowWebView routes to a webview are not counted as
        // a live change.
        val url = redirectUrl?.takeIf { it.isNotBlank() && !needShowWebView(it) } ?: return false
        // The last path segment must parse as a Long. For example, a segment of "123" with id 100
        // gives true, the same id gives false, and a non-numeric segment gives null and so false.
        val redirectId = Uri.parse(HttpsUrlConverter.toHttps(url)).lastPathSegment?.toLongOrNull()
        return redirectId != null && redirectId != id
    }

    /** The text shown while a live that has not started yet loads; null for other states. */
    val loadingMessage: String?
        get() = if (status?.isStandby() == true) BasePipManager.getStandByMessage() else null

    fun isSameBroadcastGroupId(broadcastGroupId: Long?): Boolean {
        // A null argument never matches, even when this.broadcastGroupId is also null.
        return broadcastGroupId != null && this.broadcastGroupId == broadcastGroupId
    }

    fun withBroadcastBanner(broadcastBanner: LiveStreamUrls?): CalreDexViewerLiveInfoResult {
        return copy(broadcastBanner = broadcastBanner)
    }

    fun withVid(vid: String?): CalreDexViewerLiveInfoResult {
        return copy(playback = vid)
    }

    fun withVidIfSupported(vid: String?): CalreDexViewerLiveInfoResult {
        // The given vid is kept only while the broadcast is on air. In any other status, or with a
        // null status, null is passed on.
        if ((status != null && status.isOnAir())) return withVid(vid)
        else return withVid(null)
    }

    fun hasVid(): Boolean {
        // Returns true when vid is neither blank nor null.
        return !vid.isBlankOrNullString()
    }

    fun isNonSelectiveService(): Boolean {
        // A null serviceId also counts as non-selective.
        return serviceId != "SELECTIVE"
    }

    /**
     * 세션에서 받은 상품 정보로 shoppingProducts 를 갱신한다.
     * 기존 상품은 key 로 찾아 병합하고, 없으면 새 상품으로 만든다.
     */
    fun updateProductsFromSession(
        products: MutableList<ProductResult>,
        trCode: String?
    ): CalreDexViewerLiveInfoResult {
        // Each incoming product is logged with its index and summary before merging.
        for ((i, product) in products.withIndex()) {
            DebugLog.info(
                TAG,
                TAG + " > updateProductFromSession()"+
                        " : trCode="+ trCode+
                        ", index="+ i+
                        ", result.toMajorInfoString()="+ product.summarize()
            )
        }

        // The result holds only the session's products, in session order. Shopping products
        // missing from the session are dropped.
        val updatedList = ArrayList<CalreDexProductResult>(products.size)

        for (product in products) {
            // 기존 상품 존재 여부 확인
            val existing =
                shoppingProducts?.firstOrNull { it.key == product.key }
                    ?: CalreDexProductResult()

            // ProductResult 값을 CalreDexProductResult에 반영
            val updatedProduct = existing.copyWithItem(product)

            // trCode 할당
            updatedProduct.updateProductBridgeUrlTrCode(trCode)

            updatedList.add(updatedProduct)
        }

        return copy(shoppingProducts = updatedList)
    }

    fun withExternalProducts(newList: MutableList<CalreDexExternalProductResult>): CalreDexViewerLiveInfoResult {
        return copy(externalProducts = newList)
    }

    fun withLiveInfo(liveInfo: CalreDexSessionIoBroadcastResult): CalreDexViewerLiveInfoResult {
        // session 값만 최신 업데이트
        val tempId = liveInfo.id
        val tempTitle = liveInfo.title
        val tempRedirect = liveInfo.redirectUrl
        val tempStatus = liveInfo.status
        val tempDisplay = liveInfo.displayType

        // videoSaved
        val tempVideoSaved = liveInfo.videoSaved

        // Only these session fields are replaced. Everything else, including the product lists and
        // the banner, carries over unchanged.
        return copy(
            expectedStartDate = liveInfo.expectedStartDate,
            id = tempId,
            redirectUrl = tempRedirect,
            status = tempStatus,
            title = tempTitle,
            displayType = tempDisplay,
            videoSaved = tempVideoSaved,
            exposeBrandDay = liveInfo.exposeBrandDay,
            brandDayUrl = liveInfo.brandDayUrl,
            standByVid = liveInfo.standByVid
        )
    }

    // Fills in a status only when none is set. An existing status is never overwritten.
    fun withStatusIfAbsent(status: BroadcastStatus?): CalreDexViewerLiveInfoResult {
        // 이미 상태가 있으면 그대로 유지
        if (this.status != null) return this
        var updatedStatus = status
        // A null argument becomes BroadcastStatus.NONE, so the returned copy always has a non-null
        // status.
        if (status == null) updatedStatus = BroadcastStatus.NONE
        return copy(status = updatedStatus)
    }

    companion object {
        /**
         * Used as the prefix of every log message in this class.
         */
        private val TAG: String = CalreDexViewerLiveInfoResult::class.java.getSimpleName()
    }
}
