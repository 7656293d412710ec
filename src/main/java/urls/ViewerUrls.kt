/*
 * Builds viewer and API addresses from the flavor's ServerEnvironment. selectByPhase picks one of
 * six candidates. host builds a base address for a label in that phase, unless the calredex.host
 * system property is set, which overrides all labels. For an external viewer, the root, live and
 * short clip addresses come from ExternalUrls. Every other page address always uses the viewer
 * host. Nothing is cached, so each value is worked out again on every read.
 */
package urls

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.BuildFlavorHelper
import com.navercorp.android.selective.livecommerceviewer.tools.ServerEnvironment

/**
 * Base URLs of the viewer by server phase. The API path parts are in [ViewerApiUrls], the
 * external viewer's web URLs in [ExternalUrls].
 */
object ViewerUrls {

    fun getServerEnvironment(): ServerEnvironment = ServerEnvironment.fromFlavor(BuildFlavorHelper.getFlavor())

    /** Picks the candidate of the current phase; the order follows [ServerEnvironment]. */
    fun <T> selectByPhase(dev: T, qa: T, qa2: T, beta: T, stage: T, real: T): T =
        when (getServerEnvironment()) {
            // The when has no else, so a new ServerEnvironment constant is a compile error until
            // it gets a parameter here.
            ServerEnvironment.DEV -> dev
            ServerEnvironment.QA -> qa
            ServerEnvironment.QA2 -> qa2
            ServerEnvironment.BETA -> beta
            ServerEnvironment.STAGE -> stage
            ServerEnvironment.REAL -> real
        }

    /**
     * When set, the property replaces the host for every label alike. The built-in hosts end with
     * "/" and the paths below are added without one, so an override needs a trailing slash too.
     */
    private fun host(label: String): String = System.getProperty("calredex.host") ?:
        selectByPhase("https://dev-$label.example/", "https://qa-$label.example/", "https://qa2-$label.example/",
            "https://beta-$label.example/", "https://stage-$label.example/", "https://$label.example/")

    fun getFenviRiaApiUrl(): String = ViewerApiUrls.INSTANCE.apiUrl

    /**
     * In external mode the root is the part of liveUrls before "lives/", or the whole string when
     * that part is absent.
     */
    fun getViewerRootUrl(): String =
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) ExternalUrls.liveUrls.substringBefore("lives/") else host("viewer")

    /**
     * External mode appends the id straight to liveUrls; otherwise id 7 gives the viewer host plus
     * "lives/7".
     */
    fun getLiveUrl(liveId: Long): String =
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) ExternalUrls.liveUrls + liveId else "${host("viewer")}lives/$liveId"

    fun getJalvovanUrl(jalvoVanId: Long): String =
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) ExternalUrls.jalvoVanUrls + jalvoVanId else "${host("viewer")}shortclips/$jalvoVanId"

    /**
     * Null ids are not rejected: a null clip id becomes 0 and a null broadcast id leaves the value
     * empty, so (5, null) ends in "/products?broadcastId=".
     */
    fun getJalvovanProductsUrl(jalvoVanId: Long?, broadcastId: Long?): String =
        "${getJalvovanUrl(jalvoVanId ?: 0L)}/products?broadcastId=${broadcastId ?: ""}"

    /** A relative viewer path ("/lives/1") is resolved against the viewer root; absolute URLs stay. */
    fun resolveViewerUrl(url: String): String =
        if (url.startsWith("/")) getViewerRootUrl().trimEnd('/') + url else url

    /**
     * True only for a non-null address that starts with the current viewer root and contains
     * "/bridge" anywhere.
     */
    fun isLiveBridgeUrl(url: String?): Boolean =
        url != null && url.startsWith(getViewerRootUrl()) && url.contains("/bridge")

    /**
     * A null account name gives an empty parameter; the name is inserted as given, with no
     * encoding.
     */
    fun getAgreementUrl(accountName: String?): String = "${host("viewer")}agreement?account=${accountName.orEmpty()}"

    fun getServiceHomeUrl(): String = host("shopping")

    fun getQueryWriteUrl(liveId: Long): String = "${host("viewer")}lives/$liveId/queries/write"

    fun getQueryListUrl(liveId: Long): String = "${host("viewer")}lives/$liveId/queries"

    fun getChatGuideUrl(liveId: Long): String = "${host("viewer")}lives/$liveId/chat-guide"

    fun getLiveInfoUrl(liveId: Long): String = "${host("viewer")}lives/$liveId/info"

    /**
     * isLive picks the lives or the replays path for the same id; getPromotionWinnerUrl builds on
     * the result.
     */
    fun getPromotionsUrl(liveId: Long, isLive: Boolean): String =
        "${host("viewer")}${if (isLive) "lives" else "replays"}/$liveId/promotions"

    fun getPromotionWinnerUrl(liveId: Long, promotionId: String, isLive: Boolean): String =
        "${getPromotionsUrl(liveId, isLive)}/$promotionId/winners"

    fun getCartUrl(): String = "${host("shopping")}cart"

    fun getLcsUrl(): String = host("lcs")

    fun getNotifyUrl(): String = host("notify")

    val payJoinUrl: String get() = "${host("pay")}join"

    /**
     * Dev, QA, QA2 and beta use BETA_PHINF, while stage and real use PHINF.
     */
    val phinfUrl: String get() = selectByPhase(BETA_PHINF, BETA_PHINF, BETA_PHINF, BETA_PHINF, PHINF, PHINF)

    val textBaseUrl: String get() = host("text")

    /** apigw routing keys of the three API routes (see the retrofit ServerEnvironment). */
    val liveApiKey: String get() = selectByPhase("live-dev", "live-qa", "live-qa2", "live-beta", "live-stage", "live")
    /**
     * Uses the same pattern as liveApiKey: a phase suffix, and none for real.
     */
    val viewApiKey: String get() = selectByPhase("view-dev", "view-qa", "view-qa2", "view-beta", "view-stage", "view")
    val internalApiKey: String get() = selectByPhase("internal-dev", "internal-qa", "internal-qa2", "internal-beta", "internal-stage", "internal")

    private const val PHINF = "https://selected-images.example"
    private const val BETA_PHINF = "https://beta-images.example/selected"
}
