/*
 * Holds the live viewer SDK's process-wide state: the host-supplied configs, the current viewer
 * request info, and results fetched for the current broadcast (init configuration, user, live
 * info, JalvoVan). Almost every query first branches on isExternalViewer(), which reads
 * viewerRequestInfo, so setViewerRequestInfo should run before answers about login, cart URLs,
 * share URLs or service names mean anything. init(application, configs) has to come first; until
 * then each configs?. call falls back to null, false, "" or a fixed default. reset() clears only
 * the per-broadcast results. Solution callbacks reach the host only when configs is a
 * CalreDexSolutionConfigs.
 */
package com.navercorp.android.selective.livecommerceviewer.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import app.calredex.CalreDexInitConfigurationResult
import app.calredex.jalvovan.JalvoVanResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexSolutionConfigs
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonElement
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.naver.zentemex.logger.Logger2
import urls.CartUrlBuilder
import urls.ViewerUrls
import java.util.Date

/**
 * As an object, its fields are shared by every viewer screen in the process, so a value set for
 * one broadcast is seen by all callers until it is overwritten or reset.
 */
object CalreDexViewerSdkConfigsManager {

    private val TAG: String = CalreDexViewerSdkConfigsManager::class.java.simpleName

    /**
     * Stays null until init(application, configs); while null, each delegating getter returns its
     * fallback instead of failing.
     */
    private var configs: CalreDexViewerSdkConfigs? = null
    /**
     * Drives the three account-type checks; while null, all of them return false, so isLoggedIn()
     * ends up in isExternalLoggedIn().
     */
    private var initConfigurationResult: CalreDexInitConfigurationResult? = null
    private var userResult: UserResult? = null
    private var viewerRequestInfo: CalreDexViewerRequestInfo? = null
    /**
     * Starts as "calredex" and is replaced by setViewerRequestInfo (when the request carries an
     * id) or setExternalServiceId; reset() does not restore the default.
     */
    private var externalServiceId: String = "calredex" // 외부 연동인 경우

    var liveInfoResult: CalreDexViewerLiveInfoResult? = null
        private set

    var jalvoVanResult: JalvoVanResult? = null
        private set

    /**
     * Only an external viewer whose product exposure is allowed gets the host's externalCartUrl
     * ("" when the host gave none); every other case builds the URL from ViewerUrls and the
     * request info.
     */
    fun getCartUrl(): String {
        if (!isExternalViewer()) {
            return getCartUrlWithQueryParams()
        }
        if (isSolutionExternalProductExpose()) {
            return configs?.externalCartUrl ?: ""
        }
        return getCartUrlWithQueryParams()
    }

    /**
     * With no init configuration result, the service name is null and String.format writes the
     * text "null" into the dialog.
     */
    fun getLoginDialogText(): String = if (isNaverAuthAccountType()) {
        ResourceUtil.getResourceString(ResourceIds.IdsPrimary.loginDialogNaverText)
    } else {
        String.format(
            ResourceUtil.getResourceString(ResourceIds.IdsPrimary.loginDialogExternalServiceTextFormat),
            initConfigurationResult?.serviceAttribute?.name,
        )
    }

    val externalServiceName: String?
        get() = initConfigurationResult?.serviceAttribute?.name

    val externalServiceType: String?
        get() = initConfigurationResult?.serviceAttribute?.type

    fun getInitConfigurationResult(): CalreDexInitConfigurationResult? = initConfigurationResult

    fun getNaverLoginCookie(): String = configs?.getNaverLoginCookie() ?: ""

    /**
     * The id source depends on viewer kind: external viewers read the fetched userResult, in-app
     * viewers ask the host configs.
     */
    fun getUserResultId(): String = if (isExternalViewer()) {
        userResult?.id ?: ""
    } else {
        configs?.getUserId() ?: ""
    }

    /**
     * External viewers report the external service id rather than the host's LCS name, so the
     * value follows whatever setViewerRequestInfo last stored.
     */
    fun getServiceAppLcsName(): String? {
        return if (isExternalViewer()) {
            externalServiceId
        } else {
            configs?.serviceAppLcsName
        }
    }
    fun getViewerRequestInfo(): CalreDexViewerRequestInfo? {
        return viewerRequestInfo
    }

    fun getDeviceToken() = configs?.getDeviceToken()

    fun getWebViewUserAgent() = configs?.getWebViewUserAgent()

    fun getUniqueDeviceId() = configs?.getUniqueDeviceId()

    fun getConfigs() = configs

    fun getViewerServiceId(): String = configs?.viewerServiceId ?: ""

    fun getCurrentBroadcastUrl() = viewerRequestInfo?.url

    fun isCalreDexApp(): Boolean = configs?.isCalreDexApp() == true

    /**
     * setServiceAppInfo runs before configs is stored, so if it throws, the previously stored
     * configs stays in place.
     */
    fun init(application: Application, configs: CalreDexViewerSdkConfigs) {
        configs.setServiceAppInfo(application)
        this.configs = configs
    }

    /**
     * Only forwards to the stored configs, so calling it before the first init does nothing.
     */
    fun init(context: Context) {
        configs?.init(context)
    }

    /**
     * While picture-in-picture is running the request info is kept, so the PiP window still sees
     * isExternalViewer(), the cart URL and the broadcast URL.
     */
    fun finish() {
        if (!BasePipManager.isPipStarted()) {
            viewerRequestInfo = null
        }
        configs?.finish()
    }

    /**
     * Clears per-broadcast results only; configs, viewerRequestInfo and externalServiceId survive.
     */
    fun reset() {
        initConfigurationResult = null
        userResult = null
        liveInfoResult = null
        jalvoVanResult = null
    }

    /**
     * liveId is used only in the log line, not to check which broadcast the result belongs to.
     */
    fun setUserResult(liveId: Long, value: UserResult?) {
        Logger2.debug(TAG, "$TAG > setUserResult() > liveId=$liveId > userResult=$value")
        userResult = value
    }

    fun setCalreDexInitConfigurationResult(
        liveId: Long,
        initConfigurationResult: CalreDexInitConfigurationResult
    ) {
        // Like setUserResult, liveId only goes into the log; the last call wins whatever broadcast
        // it came from.
        Logger2.debug(TAG, "$TAG > setCalreDexInitConfigurationResult() > liveId=$liveId > initConfigurationResult=$initConfigurationResult")
        this.initConfigurationResult = initConfigurationResult
    }

    fun getAceAppName(): String {
        // Falls back to a fixed name when configs is missing or has no ACE name.
        return configs?.serviceAppAceName ?: "liveviewer.android"
    }

    fun getExternalServiceId() = externalServiceId

    fun getUserResult() = userResult

    fun getUserResultUserId() = userResult?.userId

    fun getUserResultValidNickName(): String? = userResult?.validNickName ?: userResult?.nickName

    fun onPageSelected(liveId: Long) {
        configs?.onPageSelected(liveId)
    }

    /**
     * Returns null when no format is configured. External viewers fill one placeholder with the id
     * as a string (format "share/%s" with 42 gives "share/42"); in-app viewers pass the id twice
     * as a Long, so their format uses two placeholders.
     */
    fun getServiceJalvoVanShareUrl(jalvoVanId: Long): String? {
        val shareUrlStringFormat =
            configs?.externalJalvoVanShareUrlStringFormat ?: return null
        return if (isExternalViewer()) {
            String.format(shareUrlStringFormat, jalvoVanId.toString())
        } else {
            String.format(shareUrlStringFormat, jalvoVanId, jalvoVanId)
        }
    }

    fun getServiceLiveShareUrl(liveId: Long): String? {
        val shareUrlStringFormat =
            configs?.externalLiveShareUrlStringFormat ?: return null
        return if (isExternalViewer()) {
            String.format(shareUrlStringFormat, liveId.toString())
        } else {
            String.format(shareUrlStringFormat, liveId, liveId)
        }
    }

    fun getServiceReplayShareUrl(liveId: Long): String? {
        val shareUrlStringFormat =
            configs?.externalReplayShareUrlStringFormat ?: return null
        return if (isExternalViewer()) {
            String.format(shareUrlStringFormat, liveId.toString())
        } else {
            String.format(shareUrlStringFormat, liveId, liveId)
        }
    }

    /**
     * An external viewer counts as Naver-logged-in only if the account type is Naver auth as well;
     * with external auth it returns false even when Naver cookies exist.
     */
    fun isNaverLoggedIn(): Boolean {
        if (isExternalViewer()) {
            return isNaverAuthAccountType()
                    && configs?.isNaverLoggedIn() == true
        }
        return configs?.isNaverLoggedIn() == true
    }

    /**
     * Needs, in order: an external viewer with external auth type, a usable esuk value in the
     * request info, and a fetched user that is an external account.
     */
    fun isExternalLoggedIn(): Boolean {
        val externalUserEsuk = viewerRequestInfo?.getExternalUserEsuk()
        val userResultIsExternalAccount = userResult?.isExternalAccount()

        Logger2.debug(
            TAG, "CalreDexViewerSdkConfigsManager > isExternalLoggedIn()" +
                " :viewerRequestInfo?.getExternalUserEsuk()=$externalUserEsuk" +
                ", userResult?.isExternalLoggedIn()=$userResultIsExternalAccount" +
                ", userResult=$userResult"
        )
        if (!isExternalViewer() || !isExternalAuthAccountType()) {
            return false
        }

        // Without a usable esuk value the answer is false, whatever userResult says.
        if (!externalUserEsuk.isNotBlank()) {
            return false
        }

        return userResult?.isExternalAccount() == true
    }

    /**
     * Every type other than Naver auth, including none-auth or a missing init result, is answered
     * by isExternalLoggedIn().
     */
    fun isLoggedIn(): Boolean {
        if (isNaverAuthAccountType()) {
            return isNaverLoggedIn()
        }
        return isExternalLoggedIn()
    }

    /**
     * In-app viewers always get Naver login. External viewers get Naver login if asked for or if
     * the account type is Naver auth, external login if the type is external auth, and nothing
     * otherwise.
     */
    fun login(fragment: Fragment, requestCode: Int, needToLoginNaver: Boolean = false) {
        if (isExternalViewer()) {
            if (needToLoginNaver || isNaverAuthAccountType()) {
                configs?.loginNaver(fragment, requestCode)
            } else if (isExternalAuthAccountType()) {
                loginExternal()
            }
        } else {
            configs?.loginNaver(fragment, requestCode)
        }
    }

    /**
     * Needs request info with a URL and solution configs. A blank login URL hands the broadcast
     * URL to the host's onLoginRequested; otherwise the URL is substituted into the login format
     * ("login?target=%s" with "X" gives "login?target=X") and opened in the host web view.
     */
    fun loginExternal() {
        val requestInfo = viewerRequestInfo ?: return
        val broadcastIdParam = requestInfo.url ?: return
        (configs as? CalreDexSolutionConfigs)?.let { solutionConfigs ->
            val loginUrl = solutionConfigs.loginWebViewUrl
            if (loginUrl.isNullOrBlank()) {
                val requestInfo = viewerRequestInfo
                if (requestInfo != null) {
                    requestInfo.url?.let { solutionConfigs.onLoginRequested(it) }
                }
            } else {
                val loginUrlWithParam = String.format(loginUrl, broadcastIdParam)
                solutionConfigs.startExternalWebViewLogin(
                    loginUrlWithParam
                )
            }
        }
    }

    fun executeInAppScheme(context: Context, url: String): Boolean {
        Logger2.info(TAG, "CalreDexViewerSdkConfigsManager > executeScheme(): url = $url")
        // Reports false when configs is not set, so the caller treats the scheme as not handled.
        return configs?.executeInAppScheme(context, url) ?: false
    }

    fun isNaverApp(): Boolean {
        return configs?.isNaverApp() == true
    }

    // 12/15 배포전에 삭제 예정
    @Deprecated("12/15 배포전에 삭제 예정")
    fun isNoneLoginMode() = isExternalViewer()

    fun setWebBrowserCookie(url: String, expireDuration: Long, cookie: Pair<String, String>, path: String, domain: String) {
        configs?.setWebBrowserCookie(url, expireDuration, cookie, path, domain)
    }

    fun getWebBrowserCookie(domain: String, name: String): String? {
        return configs?.getWebBrowserCookie(domain, name)
    }

    fun isFragmentViewer(): Boolean {
        return !isActivityViewer()
    }

    fun isActivityViewer(): Boolean {
        // Defaults to the activity viewer when configs is missing; isFragmentViewer() is always
        // its negation.
        return configs?.useActivity ?: true
    }

    fun hasNaverLoginCookies(): Boolean {
        // Unlike isNaverLoggedIn(), this ignores viewer kind and account type and only asks the
        // host about Naver login.
        return configs?.isNaverLoggedIn() == true
    }

    fun isNaverAuthAccountType(): Boolean {
        return initConfigurationResult?.isNaverAuthAccountType() == true
    }
    fun isNoneAuthAccountType(): Boolean {
        return initConfigurationResult?.isNoneAuthAccountType() == true
    }

    fun isExternalAuthAccountType(): Boolean {
        return initConfigurationResult?.isExternalAuthAccountType() == true
    }

    fun isExternalServiceTypeAdNetwork(): Boolean {
        // Needs both an external viewer and an ad-network init result; in-app viewers are never ad
        // network here.
        return isExternalViewer() && initConfigurationResult?.isAdNetwork() == true
    }

    fun useServiceAppWebViewForProductDetail(): Boolean {
        return (configs as? CalreDexSolutionConfigs)?.useServiceAppWebViewForProductDetail == true
    }

    fun useServiceAppWebViewForLogin(): Boolean {
        return (configs as? CalreDexSolutionConfigs)?.useServiceAppWebViewForLogin == true
    }

    fun onLiveViewerStart(activity: Activity) {
        configs?.onLiveViewerStart(activity)
    }
    fun isExternalViewer(): Boolean {
        // Key switch for most methods; false while no request info is set.
        return viewerRequestInfo?.isExternal() == true
    }

    fun isExternalViewerNaverAuthAccountType(): Boolean = isExternalViewer() && isNaverAuthAccountType()

    fun onLiveViewerStop(activity: Activity) {
        configs?.onLiveViewerStop(activity)
    }

    /**
     * For external viewers, exposure needs a liveId and a live info result. An ad-network service
     * whose live has shopping products is refused. Otherwise the live info decides by matching its
     * expose type against the liveId as a string.
     */
    private fun isExternalProductExpose(): Boolean {
        if (isExternalViewer()) {
            val liveId = viewerRequestInfo?.liveId ?: return false
            liveInfoResult ?: return false
            if (initConfigurationResult?.isAdNetwork() == true
                && liveInfoResult?.shoppingProducts?.any() == true
            ) {
                return false
            }
            return isExternalViewer() && liveInfoResult?.matchesExposeType(liveId.toString()) == true
        }
        return false
    }

    private fun isJalvoVanExternalProductExpose(): Boolean {
        // JalvoVan exposure depends only on the JalvoVan result, and is false for in-app viewers
        // or when that result is missing.
        return if (isExternalViewer()) jalvoVanResult?.isProductExposeAllowed() == true else false
    }

    /**
     * Uses the same preconditions as isExternalProductExpose, then relies on the live info's
     * on-air replay flag.
     */
    fun isSolutionExternalProductOnlyExpose(): Boolean {
        viewerRequestInfo?.liveId ?: return false
        liveInfoResult ?: return false
        return isExternalViewer() && liveInfoResult?.isOnAirReplay() == true
    }

    fun moveDeviceNaverNotificationSetting(context: Context) {
        configs?.moveDeviceNaverNotificationSetting(context)
    }

    fun getServiceAppVersionName(): String? {
        return configs?.serviceAppVersionName
    }

    fun isLiveViewerOnPause(): Boolean? {
        // Nullable on purpose: null means configs is not set, which is different from false.
        return configs?.isLiveViewerOnPause()
    }

    fun getServiceAppName(): String? {
        return if (isExternalViewer()) {
            externalServiceId
        } else {
            configs?.serviceAppName
        }
    }

    fun isOffFeatureSound(): Boolean {
        return isTrue(viewerRequestInfo?.isSoundOff())
    }

    /**
     * Passes the watching time on to the solution configs whenever it reaches
     * a multiple of the configured callback interval.
     */
    fun onLiveSolutionViewerWatchingTimeMillisecondsReceived(watchingTimeMillisecond: Long) {
        // Reports only on exact multiples of the host interval. With 60000 ms, 120000 is forwarded
        // and 125000 is not. A zero interval makes % throw ArithmeticException, which the catch
        // below logs.
        if (isExternalViewer()) {
            try {
                (configs as? CalreDexSolutionConfigs)?.let { solutionConfigs ->
                    if (watchingTimeMillisecond % solutionConfigs.watchingTimeCallbackIntervalMilliseconds == 0L) {
                        Logger2.debug(
                            TAG,
                            "$TAG > onLiveSolutionViewerWatchingTimeMillisecondsReceived : watchingTime -- "
                                    + "watchingTimeCallbackIntervalMilliseconds=${solutionConfigs.watchingTimeCallbackIntervalMilliseconds}"
                                    + ", \nwatchingTimeMillisecond=$watchingTimeMillisecond"
                                    + ", \ncurrentTime=${
                                CalreDexDateUtil.formatIsoDateTime(
                                    Date()
                                )
                            }"
                                    + ", \nuserResult=${userResult.toJsonElement()}"
                                    + ", \nurl=${viewerRequestInfo?.url}"
                        )
                        solutionConfigs.onWatchingTimeMillisecondsReceived(watchingTimeMillisecond)
                    }
                }
            } catch (tr: Throwable) {
                // Any failure in the host callback or the logging is logged and swallowed, so
                // watching-time ticks never break the player.
                Logger2.error(TAG, "checkSatisfyingWatchingRewardIfSolution() ==> ", tr)
            }
        }
    }

    /**
     * Broadcast changes reach the host only for external viewers with solution configs; otherwise
     * the call is dropped.
     */
    fun onLiveSolutionBroadcastChanged(previousBroadcastId: Long, currentBroadcastId: Long) {
        if (!isExternalViewer()) {
            return
        }

        (configs as? CalreDexSolutionConfigs)?.let { solutionConfigs ->
            solutionConfigs.onBroadcastChanged(previousBroadcastId, currentBroadcastId)
        }
    }

    /**
     * Same gating as the other solution callbacks: in-app viewers and non-solution configs get
     * nothing.
     */
    fun onLiveSolutionViewerStarted(liveId: Long) {
        if (!isExternalViewer()) {
            return
        }

        (configs as? CalreDexSolutionConfigs)?.let { solutionConfigs ->
            solutionConfigs.onViewerStarted(liveId)
        }
    }

    fun onLiveSolutionViewerFinished(liveStatus: BroadcastStatus?) {
        if (!isExternalViewer()) {
            return
        }

        (configs as? CalreDexSolutionConfigs)?.let { solutionConfigs ->
            val requestInfo = viewerRequestInfo
            // The broadcast id comes from the request info still held at this moment.
            val broadcastId = requestInfo?.broadcastId
            if (broadcastId != null) {
                solutionConfigs.onViewerFinished(broadcastId, liveStatus)
            } else {
                // 0L stands in for the id when request info or its broadcast id is missing, so the
                // host still gets the finish event.
                solutionConfigs.onViewerFinished(0L, liveStatus)
            }
        }
    }

    private fun getCartUrlWithQueryParams(): String {
        // Without request info there are no query parameters to build from, so the cart URL is
        // empty.
        val requestInfo = viewerRequestInfo ?: return ""

        val baseUrl = ViewerUrls.getCartUrl()
        return CartUrlBuilder.buildCartUrlWithParams(baseUrl, requestInfo)
    }

    fun needToShowDeviceNaverNotificationSettingDialog(context: Context): Boolean {
        return configs?.needToShowDeviceNaverNotificationSettingDialog(context) == true
    }

    fun refreshPushChannelSettingIfNeeded(context: Context) {
        configs?.refreshPushChannelSettingIfNeeded(context)
    }

    fun isStartPipPossible() = configs?.isStartPipPossible() == true

    fun setViewerRequestInfo(viewerRequestInfo: CalreDexViewerRequestInfo?) {
        this.viewerRequestInfo = viewerRequestInfo
        // A null request, or one without an external service id, keeps the previous id instead of
        // resetting it.
        viewerRequestInfo?.externalServiceId?.let { externalServiceId = it }
    }

    fun setJalvoVanResult(jalvoVanResult: JalvoVanResult?) {
        this.jalvoVanResult = jalvoVanResult
    }

    fun setLiveInfo(liveInfoResult: CalreDexViewerLiveInfoResult?) {
        this.liveInfoResult = liveInfoResult
    }

    fun setExternalServiceId(externalServiceId: String) {
        this.externalServiceId = externalServiceId
    }

    fun isModalWebViewDefaultHeaderType() = configs?.isModalWebViewDefaultHeaderType ?: false

    fun isUsePipPermissionDialog() = configs?.usePipPermissionDialog ?: false

    /**
     * The request's JalvoVan flag picks which exposure rule applies: JalvoVan result or live info.
     */
    fun isSolutionExternalProductExpose(): Boolean {
        return if (isTrue(viewerRequestInfo?.isJalvoVan)) {
            isJalvoVanExternalProductExpose()
        } else {
            isExternalProductExpose()
        }
    }

    /**
     * Builds a numbered diagnostic string of the current state, including the external token.
     * Entry 11, the Naver login cookie, is added only for external viewers.
     */
    fun toViewerInfoString(): String {
        val url = viewerRequestInfo?.url ?: "null"
        val viewerInfoString = viewerRequestInfo?.getViewerInfoString() ?: "null"
        val isExternalViewer = isExternalViewer()
        val externalUserEsuk = viewerRequestInfo?.getExternalUserEsuk()
        val externalToken = CalreDexViewerExternalTokenManager.getExternalToken()
        val sdkConfigInfoString = configs?.toSdkConfigInfoString()
        val customConfig: Any =
            initConfigurationResult?.customConfig?.toJsonElement() ?: "null"
        val serviceAttribute: Any = initConfigurationResult?.serviceAttribute ?: "null"

        val infoString = "(1) 방송URL=$url" +
                ", \n(2) viewerRequestInfo?.getViewerInfoString()=$viewerInfoString" +
                ", \n(3) isExternalViewer()=$isExternalViewer" +
                ", \n(4) externalServiceId=$externalServiceId" +
                ", \n(5) externalUserEsuk=$externalUserEsuk" +
                ", \n(6) tokenResult=$externalToken" +
                ", \n(7) configs?.toSdkConfigInfoString()=$sdkConfigInfoString" +
                ", \n(8) initConfig>customConfig=$customConfig" +
                ", \n(9) initConfig>serviceAttribute=$serviceAttribute" +
                ", \n(10) userResult=$userResult"
        return if (isExternalViewer()) {
            infoString + ", \n(11) naverLoginCookie= " + getNaverLoginCookie()
        } else {
            infoString
        }
    }
}
