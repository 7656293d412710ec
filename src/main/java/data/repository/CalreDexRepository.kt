/*
 * Wraps the viewer's network calls for replay, live, chat, reporting, subscription and tracking in
 * suspend methods. All but two methods forward their arguments to
 * CalreDexViewerApiHolder.replayApi and return what that call returns; one goes to
 * solutionSandBoxApi and one to the LCS Retrofit api. The class keeps no state, so its calls need
 * no order among themselves. Failures from the underlying calls are not caught here and reach the
 * caller.
 */
package data.repository

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.api.lcs.CalreDexLcsRetrofit as LcsApi
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult as NotificationSubscription
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerReportCreate
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonObject
import like.LikeRequest
import like.LikeResult
import viewer.api.CalreDexViewerApiHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class CalreDexRepository {

    /**
     * Returns whatever the replay API gives for the HLS address request; nothing is cached or
     * mapped here.
     */
    suspend fun getVideoHlsUrl(videoId: String) = CalreDexViewerApiHolder.replayApi.requestVideoHlsUrl(videoId)

    suspend fun markWatched(videoId: Long) {
        CalreDexViewerApiHolder.replayApi.requestWatched(videoId)
    }

    /**
     * Nullable target and schedule ids are passed through as they are, so the API decides how a
     * missing one is treated.
     */
    suspend fun unsubscribe(videoSeq: Long, targetId: Long?, scheduleSeq: Long?) {
        CalreDexViewerApiHolder.replayApi.requestSubscribeOff(
            videoSeq,
            targetId,
            scheduleSeq
        )
    }

    /**
     * Mirrors unsubscribe and adds the creator-notification and reminder switches in the order the
     * API call takes them.
     */
    suspend fun subscribe(
        videoSeq: Long,
        targetId: Long?,
        scheduleSeq: Long?,
        notificationCreatorOn: Boolean,
        reminderOn: Boolean
    ) {
        CalreDexViewerApiHolder.replayApi.requestSubscribeOn(
            videoSeq,
            targetId,
            scheduleSeq,
            notificationCreatorOn,
            reminderOn
        )
    }

    /**
     * Builds a JSON body carrying only the comment number, serialised through toJsonObject and
     * sent as application/json.
     */
    suspend fun reportChat(videoSeq: Long, bodySeq: Long) {
        val body = CalreDexViewerReportCreate(
            commentNo = bodySeq
        ).toJsonObject().toString().toRequestBody("application/json".toMediaType())
        CalreDexViewerApiHolder.replayApi.requestChatReport(videoSeq, body)
    }

    /**
     * The API call takes isContentPage before hash, so the call below reorders the last two
     * arguments; keep both lists in step when changing either. isContentPage defaults to false.
     */
    suspend fun sendDt(
        videoSeq: Long,
        type: Int,
        targetId: String,
        actionId: String,
        hash: String,
        isContentPage: Boolean = false
    ) {
        CalreDexViewerApiHolder.replayApi.requestDt(
            videoSeq,
            type,
            targetId,
            actionId,
            isContentPage,
            hash
        )
    }

    suspend fun isReported(videoSeq: Long) = CalreDexViewerApiHolder.replayApi.requestExistReport(videoSeq)

    suspend fun getFaqList(videoId: Long) = CalreDexViewerApiHolder.replayApi.requestFaqList(videoId)

    suspend fun isSubscribed(seq: Long) = CalreDexViewerApiHolder.replayApi.requestIsSubscribe(seq)

    /**
     * Uses the separate LCS Retrofit client with the given path rather than the replay API.
     */
    suspend fun sendLcs(path: String) {
        LcsApi.api().requestLcs(path)
    }

    /**
     * Wraps count and actionId in a LikeRequest, sends it as a JSON body and returns the nullable
     * result as the API gives it.
     */
    suspend fun sendLike(videoSeq: Long, count: Int, actionId: String): LikeResult? {
        return CalreDexViewerApiHolder.replayApi
            .requestLike(
                videoSeq,
                LikeRequest(count, actionId)
                    .toJsonObject()
                    .toString()
                    .toRequestBody("application/json".toMediaType())
            )
    }

    suspend fun getLiveInfo(videoId: Long, token: String) = CalreDexViewerApiHolder.replayApi.requestLiveInfo(videoId, token)

    suspend fun getLounge(videoId: Long) = CalreDexViewerApiHolder.replayApi.requestLounge(videoId)

    /**
     * The only call made on the sandbox API; the array is forwarded unchanged.
     */
    suspend fun updateNoneNaverAuthAgreement(notRequestThingsList: Array<String>) {
        CalreDexViewerApiHolder.solutionSandBoxApi.requestNoneNaverAuthTypeAgreementUpdate(notRequestThingsList)
    }

    /**
     * Pairs the flag with the viewer service id read from the SDK config at call time.
     */
    suspend fun updateNotificationSubscribe(creatorOn: Boolean): NotificationSubscription? {
        return CalreDexViewerApiHolder.replayApi.requestNotificationsSubscribeOn(
            creatorOn,
            CalreDexViewerSdkConfigsManager.getViewerServiceId()
        )
    }

    suspend fun getPromotions(videoSeq: Long) = CalreDexViewerApiHolder.replayApi.requestPromotions(videoSeq)

    /**
     * All eight tracking values are forwarded positionally in parameter order.
     */
    suspend fun sendPv(
        videoSeq: Long,
        visitId: String,
        isContentPage: Boolean,
        visitType: String,
        trackingCode: String,
        shortId: String,
        referrer: String,
        isFilterReferral: Boolean
    ) {
        CalreDexViewerApiHolder.replayApi.requestPv(
            videoSeq,
            visitId,
            isContentPage,
            visitType,
            trackingCode,
            shortId,
            referrer,
            isFilterReferral
        )
    }

    /**
     * maxSize defaults to 100 and is passed along with the other filters unchanged.
     */
    suspend fun getReplayChatList(videoSeq: Long, isBot: Boolean, type: Long, elapsedTime: Long, maxSize: Int = 100) =
        CalreDexViewerApiHolder
            .replayApi
            .requestReplayChatList(
                videoSeq,
                isBot,
                type,
                elapsedTime,
                maxSize
            )

    suspend fun getReplayExtras(videoSeq: Long) =
        CalreDexViewerApiHolder
            .replayApi
            .requestReplayExtras(videoSeq)

    suspend fun getReplayNoticeList(videoSeq: Long, isBot: Boolean, elapsedTime: Long) =
        CalreDexViewerApiHolder
            .replayApi
            .requestReplayNoticeList(
                videoSeq,
                isBot,
                elapsedTime
            )

    suspend fun getReplayProducts(broadcastId: Long, includeBefore: Boolean, next: Long, tr: String) =
        CalreDexViewerApiHolder
            .replayApi
            .requestReplayProducts(
                broadcastId,
                includeBefore,
                next,
                tr
            )

    suspend fun getReplayRecommendPopup(videoSeq: Long) =
        CalreDexViewerApiHolder.replayApi.requestReplayRecommendPopup(videoSeq)

    /**
     * Asks for replies with a null second argument and a fixed size of 20; callers cannot change
     * either.
     */
    suspend fun getReplyList(chatId: Long) = CalreDexViewerApiHolder.replayApi.requestReplyList(chatId, null, 20)

    /**
     * Converts the LiveReport through toReportCreate before serialising it to a JSON body, unlike
     * reportChat, which builds its own model.
     */
    suspend fun sendReport(videoId: Long, report: LiveReport) {
        CalreDexViewerApiHolder.replayApi.requestReport(
            videoId,
            report.toReportCreate().toJsonObject().toString().toRequestBody("application/json".toMediaType())
        )
    }

    suspend fun getSubtitleValid(videoSeq: Long) =
        CalreDexViewerApiHolder.replayApi.requestSubtitleValid(videoSeq)

    suspend fun getAgreementIsAccepted() = CalreDexViewerApiHolder.replayApi.requestAgreementIsAccepted()
}
