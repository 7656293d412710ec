/*
 * Tracks the coupons of a live broadcast and turns coupon data and issue requests into UI state
 * and one-shot events. Extra-data results arrive through onExtraResultChanged, which sets the
 * coupon count and the mapped list. Those two values feed the derived visibility,
 * all-coupon-button, downloading and message LiveData through mediator sources that init wires up.
 * Focus changes start the issue requests: gaining focus issues the listed coupons, and losing it
 * issues subscribe coupons. API errors are routed by handleCouponResult into alarm,
 * selected-coupon or lounge-join events.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import app.error2.ApiError
import app.live.button.LiveButton
import app.resources.R
import coupon.ExtraRequestType
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import coupon.ViewerCouponConfigResult
import coupon.CouponMapper
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.naver.zentemex.logger.Logger2
import urls.ViewerUrls
import viewer.ViewerDataSource
import viewer.ViewerDataStore
import java.util.Date

/**
 * The injected store serves as both viewerModel and liveState, so reads and requests made by the
 * base class go through this one store.
 */
class CalreDexViewerLiveCouponViewModel(
    private val dataStore: ViewerDataStore
) : CalreDexViewerLiveBaseViewModel() {

    companion object {
        internal val TAG: String = CalreDexViewerLiveCouponViewModel::class.java.simpleName
    }

    override val viewerModel: ViewerDataStore
        get() = dataStore
    override val liveState: ViewerDataSource
        get() = viewerModel

    private val couponCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Observers get a new count only when it differs from the last one, so repeated results with
     * the same exposeCount do not make couponVisible check visibility again.
     */
    val couponCountData: LiveData<Int> = couponCount.distinctUntilChanged()
    private val couponVisible = MediatorLiveData<Boolean>()
    val couponVisibleData: LiveData<Boolean> = couponVisible.distinctUntilChanged()
    private val couponList: MutableLiveData<List<CalreDexViewerCouponInfo>> = MutableLiveData()
    val couponListData: LiveData<List<CalreDexViewerCouponInfo>> = couponList
    /**
     * Recomputed by HasNotIssuedCouponMapper for each new list. Like every Transformations.map
     * result, its value updates only while it has an active observer; here the message mediator
     * provides one while messageData is observed.
     */
    val isAllCouponButtonVisible: LiveData<Boolean> =
        Transformations.map(couponListData, HasNotIssuedCouponMapper())

    private val issueCouponEvent: MutableLiveData<Unit> = MutableLiveData()
    val issueCouponEventData: LiveData<Unit> = issueCouponEvent
    private val alarmOnEvent: MutableLiveData<Unit> = MutableLiveData()
    val alarmOnEventData: LiveData<Unit> = alarmOnEvent
    private val selectedCoupon: MutableLiveData<ViewerCouponConfigResult> =
        MutableLiveData()
    /**
     * Each value set by emitSelectedCoupon, including null, is passed through
     * CouponConfigToAlarmEventMapper to become alarm alert info for the UI.
     */
    val selectedCouponData: LiveData<CalreDexViewerAlarmAlertInfo> =
        Transformations.map(selectedCoupon, CouponConfigToAlarmEventMapper())
    private val loungeJoinEvent = MutableLiveData<Unit>()
    val loungeJoinEventData: LiveData<Unit> = loungeJoinEvent

    /**
     * Derived from the coupon list by CouponListMapper. A true value sends downloads through
     * lounge registration first and picks the lounge download message.
     */
    private val isCouponDownloading: LiveData<Boolean> =
        Transformations.map(couponListData, CouponListMapper())

    /**
     * Combines two derived sources into one text. See observeMessages for which one wins.
     */
    private val message = MediatorLiveData<String>()
    val messageData: LiveData<String> = message


    internal val defaultRequestType = ExtraRequestType.COUPON
    //알림 on 최초 시작 쿠폰 타입으로 변경.
    internal val couponRequestType = ExtraRequestType.COUPON_AFTER_ALARM_ON


    // Init
    init {
        bindViewer()
        // Each addSource call here runs once per instance, because MediatorLiveData throws if the
        // same source is added again with a different observer.
        observeCouponVisibility()
        observeMessages()
    }

    /**
     * The branches are checked in order and only the first match acts. For example, an invalid
     * live state emits the alarm-on event even if a later check would also match, and any
     * unmatched error shows the generic error snackbar.
     */
    internal fun handleCouponResult(error: ApiError, coupon: ViewerCouponConfigResult?) {
        when {
            error.isInvalidLiveState() -> {
                emitAlarmOn()
            }

            error.isForbiddenLive() || error.isUnsupportedLive() -> {
                emitSelectedCoupon(coupon)
            }

            error.isLiveEnded() -> {
                emitLoungeJoin()
            }

            else -> onPlayerEvent(
                CalreDexViewerSnackBarInfo.createErrorInfo()
            )
        }

    }

    private fun requestChannelAlarmOnCoupons() {
        // The channel comes from the broadcast owner in the current player status. The parameter
        // string is built before the null check, so an invalid request logs "channelId=null".
        val channelId = playerStatusLiveData.value?.broadcastOwnerId
        val parameter = "channelId=$channelId"
        // This local string shadows the requestInfo property for the rest of the method, so the
        // logs and the error handler get its text form.
        val requestInfo = requestInfo.toLogString()
        // With no channel, no request is sent; the user sees only the error snackbar.
        channelId ?: let {
            Logger2.log(
                TAG,
                "$TAG > requestIssueSubscribeCoupons() > invalid Parameter, $parameter > $requestInfo"
            )
            onPlayerEvent(
                CalreDexViewerSnackBarInfo.createErrorInfo()
            )
            return
        }
        Logger2.log(
            TAG,
            "API 요청 - $TAG > requestIssueSubscribeCoupons() > $parameter > $requestInfo"
        )
        requestApi(
            { agreementService.issueSubscribeCoupons(channelId) },
            {
                Logger2.log(
                    TAG,
                    "API 응답(성공) : v1/channels/{channelId}/issue-subscribe-coupons - $TAG > requestIssueSubscribeCoupons() : \n(1) 요청데이터 : $parameter > $requestInfo"
                )
                // On success this asks for the extra data again as COUPON_AFTER_ALARM_ON, so
                // onExtraResultChanged shows the issued or lounge message with canViewShoppingLounge
                // true and then refreshes the count and list.
                sendRequestType(couponRequestType)
            },
            IssueSubscribeCouponsErrorHandler(parameter, requestInfo)
        )

    }

    /**
     * Issues every coupon code in the latest extra result to the broadcaster's channel.
     * canViewShoppingLounge is forwarded to the success handler and defaults to false when called
     * from a download click.
     */
    private fun requestChannelAllCoupons(canViewShoppingLounge: Boolean = false) {
        val extraResult = liveInfo2
        val couponList = extraResult?.getCouponCodes()
        val couponCount = couponCount.value
        // Empty codes or a zero or missing count ends the call with only a warning log. For
        // example, codes ["A"] with count 0 show no snackbar and send no request.
        if (couponList.isNullOrEmpty() || couponCount.isNullOrZero()) {
            Logger2.w(
                TAG,
                "$TAG coupon not exist> requestChannelAllCoupons() > couponList=$couponList, couponCount=$couponCount > ${requestInfo.toLogString()}"
            )
            return
        }
        val channelId = extraResult?.couponConfig?.broadcasterId
        val parameter = "channelId=$channelId, couponsList=$couponList"
        val requestInfo = requestInfo.toLogString()
        // A missing or zero broadcaster id, or any blank coupon code, makes the parameters
        // invalid; this case shows the error snackbar instead of sending the request.
        if (channelId == null || channelId == 0L || couponList.any { couponNo ->
                couponNo.isBlank()
            }) {
            Logger2.log(
                TAG,
                "$TAG > requestMembersCoupons > invalid Parameter, $parameter > $requestInfo"
            )
            onPlayerEvent(
                CalreDexViewerSnackBarInfo.createErrorInfo()
            )

            return
        }

        Logger2.log(
            TAG,
            "API 요청 - $TAG > requestMembersCoupons > $parameter > $requestInfo"
        )
        // Both handlers receive this ViewModel, and the error handler also gets the extra result
        // that the request was built from.
        requestApi(
            { agreementService.issueMembersCoupons(channelId, couponList) },
            MembersCouponsSuccessHandler(
                parameter, requestInfo, canViewShoppingLounge, this
            ),
            MembersCouponsErrorHandler(
                parameter, requestInfo, this, extraResult
            )
        )

    }

    /**
     * Chooses at most one snackbar. Lounge join with an action wins when the lounge can be viewed
     * and the coupons are valid. Next comes the plain issued message when only the lounge flag is
     * set, then the already-issued message when downloading is on and no coupons remain. Otherwise
     * nothing is shown.
     */
    private fun showCouponMessage(
        couponInfo: CalreDexExtraResult,
        canViewShoppingLounge: Boolean
    ) {
        val couponName = couponInfo.couponConfig?.nickname
        val showJoinLounge = canViewShoppingLounge && couponInfo.isCouponsValid()
        val showReDownload = isCouponDownloading.value.isTrue && !couponInfo.hasCoupons()


        val eventInfo = when {
            showJoinLounge -> {
                // trim drops the leading space when the nickname is null, because orEmpty turns
                // the name into an empty string before the space and the resource text.
                CalreDexViewerSnackBarInfo(
                    message = "${couponName.orEmpty()} ${
                        ResourceUtil.getResourceString(
                            R.string.coupon_issued_lounge_join_message
                        )
                    }".trim(),
                    title = CalreDexDateUtil.formatKoreanDateTime(Date()),
                    actionText = ResourceUtil.getResourceString(R.string.coupon_lounge_join_action),
                    actionTextClick = {
                        EventLogger.log(LiveButton.LIVE_LIVE_LOUNGE_JOIN_FROM_COUPON)
                        viewerModel.refreshChat()
                    }
                )
            }

            canViewShoppingLounge -> {
                CalreDexViewerSnackBarInfo(
                    message = "${couponName.orEmpty()} ${
                        ResourceUtil.getResourceString(
                            R.string.coupon_issued_message
                        )
                    }".trim(),
                    title = CalreDexDateUtil.formatKoreanDateTime(Date())
                )
            }

            showReDownload -> {
                CalreDexViewerSnackBarInfo(
                    message = "${couponName.orEmpty()} ${
                        ResourceUtil.getResourceString(
                            R.string.coupon_already_issued_message
                        )
                    }".trim(),
                    title = CalreDexDateUtil.formatKoreanDateTime(Date())
                )
            }

            else -> {
                return
            }
        }
        onPlayerEvent(eventInfo)
    }

    /**
     * Either source changing recomputes the text from both current values. A visible all-coupon
     * button picks the download-all text, otherwise an active download picks the lounge download
     * text, and otherwise the downloaded text is used.
     */
    private fun observeMessages() {
        fun resolveMessage(): String =
            ResourceUtil.getResourceString(
                when {
                    isAllCouponButtonVisible.value.orFalse() -> R.string.coupon_download_all
                    isCouponDownloading.value.isTrue -> R.string.coupon_lounge_download
                    else -> R.string.coupon_downloaded
                }
            )

        message.addSource(isAllCouponButtonVisible) { setMessage(resolveMessage()) }
        message.addSource(isCouponDownloading) { setMessage(resolveMessage()) }
    }



    private fun observeCouponVisibility() {
        // 쿠폰 노출 설정, 쿠폰 개수, 방송 상태를 모두 만족해야 노출
        fun shouldShowCoupon(): Boolean {
            if (!CalreDexViewerSdkUiConfigsManager.isCouponShow) {
                return false
            }
            // A count that has not been set yet counts as 0, so the coupon stays hidden until a
            // result brings a positive exposeCount.
            return (couponCount.value ?: 0) > 0 && liveStatus?.isActiveOrTemporary == true
        }

        // The check runs again when the count changes or alarmData emits, so a status change can
        // hide coupons that are still counted.
        couponVisible.addSource(couponCountData) { setCouponVisible(shouldShowCoupon()) }
        couponVisible.addSource(alarmData) { setCouponVisible(shouldShowCoupon()) }

    }

    /**
     * An external viewer opens the join page in a modal web view. Otherwise the page is sent as a
     * viewer message, to be shown after a 100 ms delay.
     */
    fun openAllCoupons() {
        val url = ViewerUrls.payJoinUrl
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            showModalWebView(
                ModalWebViewRequestInfo(
                    url = url
                )
            )
        } else {
            handleViewerMessage(
                CalreDexViewerWebViewRequestInfo(
                    url = ViewerUrls.payJoinUrl,
                    displayDelayTime = 100L,

                    )
            )
        }
    }

    /**
     * Gaining focus issues the listed coupons with the lounge flag set. Losing focus issues the
     * channel's subscribe coupons instead.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            requestChannelAllCoupons(true)
        } else {
            requestChannelAlarmOnCoupons()
        }
    }

    /**
     * Refresh types update only the count and list. The two coupon types first pick a snackbar,
     * then update the data.
     */
    override fun onExtraResultChanged(
        value: CalreDexExtraResult,
        requestParams: CalreDexExtraRequestParams,
        sayCouponMessage: Boolean,
        alarmOn: Long?,
    ) {

        when (requestParams.requestType) {
            ExtraRequestType.DEFAULT, ExtraRequestType.NETWORK_ON_AVAILABLE, ExtraRequestType.RESUME -> {
                setCouponCount(value.couponConfig?.exposeCount ?: 0)
                setCouponList(CouponMapper.mapCoupons(value))
            }

            ExtraRequestType.COUPON, ExtraRequestType.COUPON_AFTER_ALARM_ON -> {
                // The message is chosen before setCouponList runs, so showReDownload reads
                // isCouponDownloading from the previous list. With COUPON, the lounge flag is
                // false and only the already-issued message can appear.
                showCouponMessage(
                    value,
                    if (requestParams.requestType == ExtraRequestType.COUPON_AFTER_ALARM_ON) true else false
                )
                setCouponCount(value.couponConfig?.exposeCount ?: 0)
                setCouponList(CouponMapper.mapCoupons(value))
            }

            else -> return
        }
    }

    /**
     * Every check must pass: the UI config flag, a Naver login for non-external viewers, a live
     * status that does not report isActiveOrTemporary as false, and a stored extra result that has
     * coupons. External viewers skip the login check.
     */
    fun canShowCouponButton(): Boolean {
        if (!CalreDexViewerSdkUiConfigsManager.isCouponShow) {
            return false
        }
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            if (!CalreDexViewerSdkConfigsManager.isNaverLoggedIn()) {
                return false
            }
        }

        if (alarmData.value?.isActiveOrTemporary.isFalse()) {
            return false
        }

        val extraResult = liveInfo2 ?: return false

        return extraResult.hasCoupons()
    }


    /**
     * Returns false without logging or emitting for a non-external viewer that is not logged in.
     * Otherwise it logs the click and fires issueCouponEvent, and the true result tells the caller
     * the click was handled.
     */
    fun onAllCouponButtonClick(): Boolean {
        // 비회원 모드에서는 쿠폰 다운로드 및 다운로드 카운트 하지 않음
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer() && !CalreDexViewerSdkConfigsManager.isLoggedIn()) {
            return false
        }
        EventLogger.log(LiveButton.LIVE_LIVE_ALL_COUPON_BT)
        emitAllCouponsOpen()
        return true
    }

    /**
     * Without Naver login cookies, the user gets a login-required message and nothing is
     * requested.
     */
    fun onCouponDownloadClick() {
        // 비회원 모드에서는 쿠폰 노출/다운로드 하지 않음
        if (!CalreDexViewerSdkConfigsManager.hasNaverLoginCookies()) {
            showMessage(
                ResourceUtil.getResourceString(R.string.coupon_login_required)
            )
            return
        }

        if (isCouponDownloading.value.isTrue) {
            EventLogger.log(LiveButton.LIVE_LIVE_LOUNGE_COUPON_DOWN)
            // While downloading is active, the issue request runs only inside the callback passed
            // to the store's lounge registration.
            viewerModel.onLoungeRegistered { requestChannelAllCoupons() }
        } else {
            EventLogger.log(LiveButton.LIVE_LIVE_ALL_COUPON_DOWN)
            requestChannelAllCoupons()
        }
    }

    /**
     * Senders
     */
    internal fun sendRequestType(type: ExtraRequestType) {
        // The store receives the type. COUPON_AFTER_ALARM_ON is one of the two types that
        // onExtraResultChanged answers with a snackbar.
        viewerModel.setRequestParamsType(type)
    }
    /**
     * Setters
     */
    private fun setMessage(message: String) {
        // LiveData.setValue must be called on the main thread, so these setters and the emitters
        // below need to run there.
        this.message.value = message
    }

    private fun setCouponList(list: List<CalreDexViewerCouponInfo>) {
        this.couponList.value = list
    }

    private fun setCouponCount(count: Int) {
        this.couponCount.value = count
    }

    private fun setCouponVisible(visible: Boolean) {
        this.couponVisible.value = visible
    }
    /**
     * Emitters
     */
    private fun emitLoungeJoin() {
        // Events are plain MutableLiveData set to Unit. Each set notifies active observers, and an
        // observer that subscribes later still receives the last value.
        loungeJoinEvent.value = Unit
    }

    private fun emitAllCouponsOpen() {
        issueCouponEvent.value = Unit
    }

    private fun emitAlarmOn() {
        alarmOnEvent.value = Unit
    }

    private fun emitSelectedCoupon(coupon: ViewerCouponConfigResult?) {
        this.selectedCoupon.value = coupon
    }
}
