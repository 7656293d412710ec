/*
 * Forwards each viewer request to a remote API and returns its result unchanged, adding no caching
 * or error handling of its own. Most calls go to the live API, which is looked up again from
 * `CalreDexViewerApiHolder.Instance` on every access. Two calls use other APIs: the agreement
 * update uses the holder's sandbox API, and the LCS call uses `LcsApi`. Calls that send a body
 * turn their model into a JSON string and wrap it as an `application/json` request body first.
 * Most methods suspend, while the session and HLS playback calls return RxJava `Single` or
 * `Completable` values passed through the `applyIoMain*` extensions.
 */
package repository

import a6.CalreDexViewerChatCreate
import a6.CalreDexViewerLiveChatResult as ChatCreateResponse
import a6.CalreDexViewerLiveChatListResult as ChatListResponse
import app.live.LiveSessionIoResult

import app.recommend.CalreDexViewerRecommendPopupListResult as RecommendPopupListResult
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.api.lcs.CalreDexLcsRetrofit as LcsApi
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAgreementResult as AgreementResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult as LoungeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult as NotificationSubscription
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerReportCreate
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus
import com.navercorp.android.selective.livecommerceviewer.data.live.CalreDexViewerLiveApi
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexEventBannerListResult as EventBanner
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerGroupLiveCountResult as GroupLiveCount
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerGroupLiveInfoResult as GroupLiveInfo2
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerLiveNoticeCreate as LiveNotice
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerShareUrlResult as ShareRebateUrl
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainCompletable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonObject

import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import like.LikeRequest
import like.LikeResult

import calredex.liveinfo.CalreDexViewerLiveInfoResult

import viewer.api.CalreDexViewerApiHolder

/**
 * Holds no state of its own, so one instance can serve any number of callers, and each call
 * depends only on its arguments and the holder's current API.
 */
internal class CalreDexViewerRemoteRepository {
    /**
     * A getter rather than a stored field, so every call reads the holder again and sees whatever
     * live API instance it holds at that moment.
     */
    private val liveApi: CalreDexViewerLiveApi
        get() = CalreDexViewerApiHolder.Instance.liveApi

    /**
     * Goes to `solutionSandBoxApi` instead of `liveApi`, passing the `tcs` array through as given.
     */
    suspend fun updateNoneNaverAuthAgreement(tcs: Array<String>) {
        CalreDexViewerApiHolder.Instance.solutionSandBoxApi
            .requestNoneNaverAuthTypeAgreementUpdate(tcs)
    }

    /**
     * The viewer service id is not a parameter here; it is read from
     * `CalreDexViewerSdkConfigsManager` when the call is made.
     */
    suspend fun subscribeNotifications(
        isAgree: Boolean
    ): NotificationSubscription = liveApi.requestNotificationsSubscribeOn(
        isAgree,
        CalreDexViewerSdkConfigsManager.getViewerServiceId()
    )

    suspend fun getPromotions(liveId: Long): CalreDexPromotionsResult =
        liveApi.requestPromotions(liveId)

    suspend fun sendPageView(
        liveId: Long,
        from: String,
        replay: Boolean,
        srk: String,
        statUniqueId: String,
        status: String,
        viewerServiceId: String,
        eventBroadcast: Boolean
    ) {
        // Passes all eight values on positionally, in the same order as this method's parameters.
        liveApi.requestPv(
            liveId,
            from,
            replay,
            srk,
            statUniqueId,
            status,
            viewerServiceId,
            eventBroadcast
        )
    }

    suspend fun sendReport(
        liveId: Long,
        report: LiveReport
    ) {
        // The report is first mapped by `toReportCreate()`, then serialized to a JSON string, then
        // wrapped as an `application/json` body.
        val requestBody =
            report.toReportCreate().toJsonObject().toString().toRequestBody("application/json".toMediaType())
        liveApi.requestReport(liveId, requestBody)
    }

    /**
     * Unlike most methods here, this returns a `Single` that is passed through `applyIoMainSingle`
     * and does not suspend.
     */
    fun getPlaybackRx(
        liveId: Long
    ): Single<HlsUrlInfo> = liveApi.requestRxPlayback(liveId)
        .applyIoMainSingle()

    suspend fun getShareUrl(
        liveId: Long
    ): ShareRebateUrl = liveApi.requestShareUrl(liveId)

    suspend fun getVideoHlsUrl(
        videoId: String
    ): HlsUrlInfo = liveApi.requestVideoHlsUrl(videoId)

    suspend fun markWatched(liveId: Long) {
        liveApi.requestWatched(liveId)
    }

    suspend fun unsubscribe(
        liveId: Long,
        memberId: Long?,
        cpId: Long?
    ) {
        // `memberId` and `cpId` may be null and are forwarded without any checks or defaults.
        liveApi.requestSubscribeOff(
            liveId,
            memberId,
            cpId
        )
    }

    suspend fun subscribe(
        liveId: Long,
        memberId: Long?,
        cpId: Long?,
        targetIsCouponRequired: Boolean,
        isNaverLogin: Boolean
    ) {
        // Both flags are forwarded as given; this method does not check or derive them.
        liveApi.requestSubscribeOn(
            liveId,
            memberId,
            cpId,
            targetIsCouponRequired,
            isNaverLogin
        )
    }

    suspend fun sendChatReport(
        liveId: Long,
        commentId: Long
    ) {
        // The comment id is sent in the body's `commentNo` field, while the live id goes as a
        // separate argument.
        val requestBody = CalreDexViewerReportCreate(commentNo = commentId)
            .toJsonObject().toString().toRequestBody("application/json".toMediaType())
        liveApi.requestChatReport(liveId, requestBody)
    }

    /**
     * Like `notifySessionConnected`, this is keyed by both the live id and the stat unique id.
     */
    fun getSessionIo(
        liveId: Long,
        statUniqueId: String
    ): Single<LiveSessionIoResult> = liveApi.requestSessionIo(liveId, statUniqueId)
        .applyIoMainSingle()

    /**
     * Returns a `Completable` passed through `applyIoMainCompletable`, so callers get completion
     * or an error and no value.
     */
    fun notifySessionConnected(
        liveId: Long,
        statUniqueId: String
    ): Completable = liveApi.requestSessionConnected(liveId, statUniqueId)
        .applyIoMainCompletable()

    suspend fun createChat(
        liveId: Long,
        message: String,
        sessionKey: String,
        target: String
    ): ChatCreateResponse {
        // External viewers send the user's valid nickname with the chat.
        val requestBody =
            CalreDexViewerChatCreate(message, target).withValidNickname().toJsonObject().toString()
                .toRequestBody("application/json".toMediaType())
        // The session key is passed as its own argument, next to the JSON body that carries the
        // message and target.
        return liveApi.requestCreateChat(liveId, sessionKey, requestBody)
    }

    suspend fun createLiveNotice(notice: LiveNotice) {
        val requestBody =
            notice.toJsonObject().toString().toRequestBody("application/json".toMediaType())
        // The whole notice object becomes the body, and no live id is passed separately.
        liveApi.requestCreateLiveNotice(requestBody)
    }

    suspend fun deleteLiveNotice(liveId: Long, noticeId: Long) {
        // Deletion needs both the live id and the notice id.
        liveApi.requestDeleteLiveNotice(
            liveId,
            noticeId
        )
    }

    suspend fun sendDt(
        liveId: Long,
        durationTime: Int,
        statUniqueId: String,
        status: String,
        viewerServiceId: String,
        collectDurationTime: Boolean
    ) {
        // The call passes `collectDurationTime` before `viewerServiceId`, which is the reverse of
        // their order in this method's signature.
        liveApi.requestDt(
            liveId,
            durationTime,
            statUniqueId,
            status,
            collectDurationTime,
            viewerServiceId
        )
    }

    suspend fun getEventBanner(
        liveId: Long
    ): EventBanner = liveApi.requestEventBanner(liveId)

    suspend fun hasReport(
        liveId: Long
    ): Boolean = liveApi.requestExistReport(liveId)

    suspend fun getGroupLiveCount(
        groupId: Long
    ): GroupLiveCount = liveApi.requestGroupLiveCount(groupId)

    suspend fun getGroupLiveInfo(
        groupId: Long,
        liveId: Long
    ): GroupLiveInfo2 = liveApi.requestGroupLiveInfo(groupId, liveId)

    suspend fun isSubscribed(
        liveId: Long
    ): SubscribeStatus = liveApi.requestIsSubscribe(
        liveId
    )

    suspend fun issueSubscribeCoupons(liveId: Long) {
        liveApi.requestIssueSubscribeCoupons(liveId)
    }

    suspend fun sendLcs(lcsData: String) {
        // Uses `LcsApi.api()` instead of `liveApi`, and sends the string exactly as the caller
        // built it.
        LcsApi.api().requestLcs(lcsData)
    }

    suspend fun sendLike(
        liveId: Long,
        count: Int,
        clientKey: String
    ) : LikeResult {
        // `count` becomes `likeCount` in the body, and `clientKey` keeps its name.
        val requestBody =
            LikeRequest(likeCount = count, clientKey = clientKey).toJsonObject().toString().toRequestBody("application/json".toMediaType())
        return liveApi.requestLike(liveId, requestBody)
    }

    /**
     * Fetches the live chat list. If `size` is left out, 30 is sent, so `getLiveDetail(id, next)`
     * asks for up to 30 entries starting from `next`.
     */
    suspend fun getLiveDetail(
        liveId: Long,
        next: Long,
        size: Int = 30
    ): ChatListResponse = liveApi.requestLiveChatList(
        liveId,
        next,
        size
    )

    /**
     * Unpacks every field of `extras` into positional arguments. A new flag added to
     * `CalreDexExtraRequestParams` must also be added here, in the matching position.
     */
    suspend fun getLiveExtras(
        liveId: Long,
        extras: CalreDexExtraRequestParams
    ): CalreDexExtraResult = liveApi.requestLiveExtras(
        liveId,
        extras.statUniqueId,
        extras.isCoupons,
        extras.isEventSupplyInfo,
        extras.isExtraAuthority,
        extras.isExtraCount,
        extras.isHasBridge,
        extras.isRecentNotice,
        extras.isRewardConfig,
        extras.isShareRebatePolicyEnabled,
        extras.isBenefits,
        extras.isLiveSubscribeInfo,
        extras.isReplyCommentCount,
        extras.viewerServiceId,
        extras.isPolling,
        extras.isExtraPollingInterval,
        extras.isCommentPollingInterval,
        extras.trCode
    )

    /**
     * Both the numeric live id and the `vid` string are required for this lookup.
     */
    suspend fun getLiveInfo(
        liveId: Long,
        vid: String,
    ): CalreDexViewerLiveInfoResult = liveApi.requestLiveInfo(liveId, vid)

    suspend fun getLivePlayback(
        liveId: Long
    ): HlsUrlInfo = liveApi.requestLivePlayback(liveId)

    suspend fun getLiveRecommendPopup(
        liveId: Long
    ): RecommendPopupListResult = liveApi.requestLiveRecommendPopup(liveId)

    suspend fun getLounge(
        liveId: Long
    ): LoungeResult = liveApi.requestLounge(liveId)

    /**
     * Coupon ids are sent here as a list of strings, while `subscribe` and `unsubscribe` take a
     * single nullable `Long` `cpId`.
     */
    suspend fun issueMembersCoupons(
        memberId: Long,
        cpIds: List<String>
    ) {
        liveApi.requestMembersCoupons(memberId, cpIds)
    }

    /**
     * Takes no arguments, so the request carries no live or member id from this layer.
     */
    suspend fun getAgreementAccepted(): List<AgreementResult> =
        liveApi.requestAgreementIsAccepted()
}
