/*
 * Serves as the abstract base for a viewer SDK configuration: it fills host-facing defaults and
 * routes viewer lifecycle events to two optional listeners. Login state comes from the WebView
 * CookieManager. getLoginCookieSafely picks a cookie string, getNaverLoginCookie keeps only its
 * NID_/nid_ entries, and isNaverLoggedIn is true when that filtered string is not blank. Login
 * screens open either by posting a ModalWebViewEvent to EventBus or, for external login when the
 * configs manager says so, through the service app's web view. Status and event callbacks forward
 * to calreDexStatusListener or calreDexEventListener, and only log when those are null.
 */
package com.navercorp.android.selective.livecommerceviewer.livesolution

import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import app.event2.EventBus
import app.event2.ViewerEvents
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.encodeQueryParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ToastHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.naver.zentemex.logger.Logger2
import java.util.Date

abstract class CalreDexSolutionConfigs : CalreDexViewerSdkConfigs() {

    private val TAG = CalreDexSolutionConfigs::class.java.simpleName

    override val viewerServiceId: String = ""

    override val tr: String = ""

    override val serviceAppLcsName: String = "shoppinglivesolutionaos"

    open val loginWebViewUrl: String? = null

    override val useActivity: Boolean
        get() = true

    override val isModalWebViewDefaultHeaderType: Boolean
        get() = true

    open val useServiceAppWebViewForProductDetail: Boolean = false

    open val useServiceAppWebViewForLogin: Boolean = false

    /**
     * 60 * 1,000 gives 60,000 ms, one minute; in the code shown it is only written to the log in
     * onWatchingTimeMillisecondsReceived.
     */
    open val watchingTimeCallbackIntervalMilliseconds: Long
        get() = 60 * 1_000L

    /**
     * Ignores both domain and name, so every call returns the same value.
     */
    override fun getWebBrowserCookie(domain: String, name: String): String? {
        return ""
    }

    override fun getNaverLoginCookie(): String {
        val (domainUrl, naverCookie) = getLoginCookieSafely()

        // The raw cookie never reaches the log; it prints "<hidden>" when a cookie exists and null
        // when it does not.
        Logger2.log(TAG, "loadUrl() > 웹뷰 쿠키 값: \ncookieInfo.first=${domainUrl} \ncookieInfo.second=${naverCookie?.let { "<hidden>" }} ")

        // A null cookie string returns at once, which makes isNaverLoggedIn report false.
        val cookieString = naverCookie ?: return ""
        val cookies = cookieString.split(";")
        val naverLoginCookie = StringBuilder()

        // Entries are trimmed and kept only with the exact prefixes NID_ or nid_, each followed by
        // a semicolon; "NID_AUT=a; foo=b; NID_SES=c" becomes "NID_AUT=a;NID_SES=c;".
        for (cookie in cookies) {
            val trimmedCookie = cookie.trim()
            if (trimmedCookie.startsWith("NID_") || trimmedCookie.startsWith("nid_")) {
                naverLoginCookie.append(trimmedCookie).append(";")
            }
        }

        Logger2.log(TAG, "loadUrl() > 웹뷰 쿠키 값: \nurl=${domainUrl}, \n네이버 로그인 쿠키값, naverLoginCookie=${if (naverLoginCookie.isEmpty()) "" else "<hidden>"}")

        return naverLoginCookie.toString()
    }

    // 네이버 로그인 쿠키 조회.
    private fun getLoginCookieSafely(): Pair<String, String?> {
        // Tries the https URL first and keeps it only if it holds NID_JKL or NID_SES. Otherwise it
        // queries the bare domain instead, and that result may be null. The first pair element is
        // only used in logs.
        val defaultDomain = "naver.com"
        val defaultCookie = CookieManager.getInstance().getCookie("https://${defaultDomain}")

        // 로그인 우선 설정
        return if (
            defaultCookie != null && (defaultCookie.contains("NID_JKL") || defaultCookie.contains("NID_SES"))
        ) {
            "https://${defaultDomain}" to defaultCookie
        } else {
            defaultDomain to CookieManager.getInstance().getCookie(defaultDomain)
        }
    }

    override fun isNaverLoggedIn(): Boolean {
        val (domainUrl, naverCookie) = getLoginCookieSafely()
        // This lookup only feeds the log; getNaverLoginCookie reads the cookies again for the
        // actual answer.
        Logger2.log(TAG, "isNaverLoggedIn() > 웹뷰 쿠키 값: cookieInfo.first=${domainUrl}, \ncookieInfo.second=${naverCookie?.let { "<hidden>" }}")

        return getNaverLoginCookie().isNotBlank()
    }

    override fun loginNaver(fragment: Fragment, requestCode: Int) {
        // Always opens the same fixed login page, as an expanded modal web view, by posting to
        // EventBus for whichever screen handles ModalWebViewEvent.
        val fullUrl = "https://nid.naver.com/nidlogin.login?svctype=262144&mode=form&url=https%3A%2F%2Fm.naver.com"
        val headerType = ModalWebViewHeaderType.create()

        EventBus.post(
            ViewerEvents.ModalWebViewEvent(
                ModalWebViewRequestInfo(
                    ModalViewType.ExpandedViewType,
                    headerType,
                    fullUrl
                )
            )
        )
    }

    /**
     * Public and nullable; with no listener set, every callback below does nothing but log.
     */
    open var calreDexEventListener: CalreDexEventListener? = null
    open var calreDexStatusListener: CalreDexStatusListener? = null

    fun onBroadcastChanged(
        previousBroadcastId: Long,
        currentBroadcastId: Long
    ) {
        // The timestamp is taken before the listener runs and is used only in the log line.
        val currentTimeMillis = System.currentTimeMillis()

        calreDexStatusListener?.onBroadcastChanged(previousBroadcastId, currentBroadcastId)

        Logger2.log(TAG, "CalreDexSolutionConfigs > onBroadcastChanged : previousBroadcastId=${previousBroadcastId}, currentBroadcastId=${currentBroadcastId}, currentTimeMillis=${currentTimeMillis}")
    }

    fun onLoginRequested(broadcastUrl: String) {
        if ("real" == "dev" || "real" == "qa" || "real" == "stage") {
            ToastHelper.showShort("제휴사 로그인 화면으로 이동합니다. - 콜백 전달")
        }

        Logger2.log(
            TAG, "CalreDexViewerSdkConfigsManager > startLogin() : isExternalAuthAccountType()=${CalreDexViewerSdkConfigsManager.isExternalAuthAccountType()}, broadcastUrl=$broadcastUrl, viewerInfo=${CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.toLogString()}")

        // The host receives the broadcast URL unchanged; only the log adds account type and viewer
        // info.
        calreDexEventListener?.onLoginRequested(broadcastUrl)
    }

    /**
     * Passes the status through CalreDexSolutionLiveStatus, and the log repeats that mapping.
     */
    fun onViewerFinished(liveId: Long, liveStatus: BroadcastStatus?) {
        val currentTimeMillis = System.currentTimeMillis()

        // The host receives the status as the string mapped by CalreDexSolutionLiveStatus,
        // which also accepts a null BroadcastStatus.
        calreDexStatusListener?.onViewerFinished(
            liveId,
            CalreDexSolutionLiveStatus.getStatusStringByLiveStatus(liveStatus)
        )

        Logger2.log(TAG, "CalreDexSolutionConfigs > onViewerFinished : liveId=$liveId, CalreDexStatus=$liveStatus, SolutionLiveStatusString=${CalreDexSolutionLiveStatus.getStatusStringByLiveStatus(liveStatus)}, currentTimeMillis=$currentTimeMillis")
    }

    fun onViewerStarted(liveId: Long) {
        val currentTimeMillis = System.currentTimeMillis()

        calreDexStatusListener?.onViewerStarted(liveId)

        Logger2.log(TAG, "CalreDexSolutionConfigs > onViewerStarted : liveId=$liveId, currentTimeMillis=$currentTimeMillis")
    }

    fun startExternalWebViewLogin(loginWebViewUrl: String) {
        if ("real" == "dev" || "real" == "qa" || "real" == "stage") {
            ToastHelper.showShort("제휴사 로그인 화면으로 이동합니다 - 웹모달")
        }

        // The local shadows the parameter, so both branches below receive the URL after
        // encodeQueryParameter("returnUrl").
        val loginWebViewUrl = loginWebViewUrl.encodeQueryParameter("returnUrl")

        // The choice is read from CalreDexViewerSdkConfigsManager, not from this class's
        // useServiceAppWebViewForLogin property.
        if (CalreDexViewerSdkConfigsManager.useServiceAppWebViewForLogin()) { // 플러그인 앱으로 띄우기 적용
            CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(loginWebViewUrl)
        } else {
            // Uses the same expanded modal and default header as loginNaver, but with the encoded
            // external login URL.
            EventBus.post(
                ViewerEvents.ModalWebViewEvent(
                    ModalWebViewRequestInfo(
                        ModalViewType.ExpandedViewType,
                        ModalWebViewHeaderType.create(),
                        loginWebViewUrl,
                    )
                )
            )
        }
    }

    /**
     * The listener receives the milliseconds exactly as given; the interval and the current ISO
     * time appear only in the log.
     */
    fun onWatchingTimeMillisecondsReceived(watchingTimeMillisecond: Long) {
        Logger2.log(TAG, "$TAG > checkSatisfyingWatchingRewardIfSolution() : watchingTime -- watchingTimeCallbackIntervalMilliseconds=${watchingTimeCallbackIntervalMilliseconds}, watchingTimeMillisecond=$watchingTimeMillisecond, currentTime=${CalreDexDateUtil.formatIsoDateTime(Date())}")

        calreDexEventListener?.onWatchingTimeMillisecondsReceived(watchingTimeMillisecond)
    }
}
