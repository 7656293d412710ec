/*
 * Declares the Retrofit endpoints the replay viewer calls: broadcast and video info, paged replay
 * products, notices, comments and replies, channel and notification subscription, reports, likes,
 * FAQs, promotions and viewing-statistics events. Every method takes a trailing Continuation, so
 * Retrofit treats it as a Kotlin suspend call and delivers the parsed response through that
 * continuation rather than the Object return value. Methods typed with Unit discard the response
 * body and only signal success or failure. No state is kept here, and a generated implementation
 * has no required order of calls.
 */
package com.navercorp.android.selective.livecommerceviewer.data.replay;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAgreementResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus;

import fenviria.viewer.result.CalreDexSubtitleResult;
import fenviria.viewer.result.CalreDexViewerFaqListResult;
import fenviria.viewer.result.CalreDexViewerReplayChatListResult;
import fenviria.viewer.result.CalreDexViewerReplayNoticeListResult;
import fenviria.viewer.result.CalreDexViewerReplyListResult;

import shopping.live.replay.CalreDexReplayExtraResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import like.LikeResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import calredex.liveinfo.CalreDexViewerLiveInfoResult;

import app.recommend.CalreDexViewerRecommendPopupListResult;

import app.replay.model.CalreDexViewerReplayProductResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Paths are relative, so they resolve against whatever base URL the Retrofit instance that creates
 * this interface was built with.
 */
public interface CalreDexViewerReplayApi {

    /**
     * The relative URL already carries needTimeMachine=true, so Retrofit appends the tr value
     * after it with an ampersand rather than starting a new query string.
     */
    @GET("v1/broadcast/{broadcastId}?needTimeMachine=true")
    Object requestLiveInfo(@Path("broadcastId") long broadcastId, @Query("tr") @NonNull String notNullTr, @NonNull Continuation<? super CalreDexViewerLiveInfoResult> continuation);
    @GET("v2/video/hls-url")
    Object requestVideoHlsUrl(@Query("vid") @NonNull String notNullValue, @NonNull Continuation<? super HlsUrlInfo> continuation);
    @GET("v2/broadcast/{broadcastId}/replays/extras")
    Object requestReplayExtras(@Path("broadcastId") long broadcastId, @NonNull Continuation<? super CalreDexReplayExtraResult> continuation);

    /**
     * Paging is driven by the caller: next is a primitive long, so it is always sent, and the
     * caller supplies the cursor for each page along with the includeBefore direction flag.
     */
    @GET("v2/broadcast/{id}/replays/products")
    Object requestReplayProducts(@Path("id") long broadcastId,
                                 @Query("includeBefore") boolean includeBefore,
                                 @Query("next") long next,
                                 @Query("tr") @NonNull String tr,
                                 @NonNull Continuation<? super CalreDexViewerReplayProductResult> continuation);

    /**
     * Same paging shape as replay products but without the tr parameter.
     */
    @GET("v2/broadcast/{id}/replays/notices")
    Object requestReplayNoticeList(@Path("id") long broadcastId,
                                   @Query("includeBefore") boolean includeBefore,
                                   @Query("next") long next,
                                   @NonNull Continuation<? super CalreDexViewerReplayNoticeListResult> continuation);

    /**
     * Comments are paged by the pair lastCommentNo and lastCreatedAtMilli, taken from the last
     * comment of the previous page, plus size. The includeBefore argument goes out under the query
     * name includeBeforeComment.
     */
    @GET("v1/broadcast/{id}/replays/comments")
    Object requestReplayChatList(@Path("id") long broadcastId,
                                 @Query("includeBeforeComment") boolean includeBefore,
                                 @Query("lastCommentNo") long lastCommentNo,
                                 @Query("lastCreatedAtMilli") long lastCreatedAtMilli,
                                 @Query("size") int size,
                                 @NonNull Continuation<? super CalreDexViewerReplayChatListResult> continuation);
        @GET("v1/broadcast/{id}/replays/recommend-popup")
    Object requestReplayRecommendPopup(@Path("id")long broadcastId,  @NonNull Continuation<? super CalreDexViewerRecommendPopupListResult> continuation);
    /**
     * The answer is parsed into SubscribeStatus, and the call carries no broadcast context, unlike
     * the subscribe and unsubscribe calls below.
     */
    @GET("v1/channels/{channelId}/is-subscribed")
    Object requestIsSubscribe(@Path("channelId") long channelId,  @NonNull Continuation<? super SubscribeStatus> continuation);

    /**
     * Null broadcastId or jalvoVanId is left out of the query string by Retrofit, so a caller
     * passes only the id of the screen the unsubscribe came from and leaves the other null.
     */
    @DELETE("v1/channels/{channelId}/unsubscribe")
    Object requestSubscribeOff(@Path("channelId") long channelId, @Query("broadcastId") @Nullable Long broadcastId, @Query("jalvovanId") @Nullable Long jalvoVanId, @NonNull Continuation<? super Unit> continuation);

    /**
     * As with unsubscribe, a null broadcastId or jalvoVanId is dropped from the query. Both
     * consent flags are always sent as true or false.
     */
    @POST("v1/channels/{channelId}/subscribe")
    Object requestSubscribeOn(@Path("channelId") long channelId, @Query("broadcastId") @Nullable Long broadcastId, @Query("jalvovanId") @Nullable Long jalvoVanId, @Query("nightPushAccepted") boolean nightPushAccepted, @Query("smartNotificationAccepted") boolean smartNotificationAccepted, @NonNull Continuation<? super Unit> continuation);

    /**
     * The caller builds the RequestBody, so its content type and payload format are set outside
     * this interface.
     */
    @POST("v1/broadcast/{id}/declaration")
    Object requestReport(@Path("id") long broadcastId, @Body @NonNull RequestBody request, @NonNull Continuation<? super Unit> continuation);
    /**
     * Reports a single chat comment rather than the broadcast; the body again comes fully formed
     * from the caller.
     */
    @POST("v1/broadcast/{id}/comment-report")
    Object requestChatReport(@Path("id") long broadcastId, @Body @NonNull RequestBody request, @NonNull Continuation<? super Unit> continuation);

    /**
     * The Boolean result is the parsed response body, so a body that is not a JSON boolean fails
     * deserialization.
     */
    @GET("v1/broadcast/{id}/exist-declaration?")
    Object requestExistReport(@Path("id") long broadcastId, @NonNull Continuation<? super Boolean> continuation);
    @POST("v1/broadcast/{id}/like")
    Object requestLike(@Path("id") long broadcastId, @Body @NonNull RequestBody request, @NonNull Continuation<? super LikeResult> continuation);
    /**
     * Unlike channel subscription this has no path id; the viewer service id and night-push
     * consent are the only inputs and are always sent.
     */
    @POST("v1/notifications/subscribe")
    Object requestNotificationsSubscribeOn(@Query("nightPushAccepted") boolean nightPushAccepted, @Query("viewerServiceId") @NonNull String viewerServiceId, @NonNull Continuation<? super CalreDexNotificationSubscribeResult> continuation);
    @GET("v2/broadcast/{id}/faqs")
    Object requestFaqList(@Path("id") long id, @NonNull Continuation<? super CalreDexViewerFaqListResult> continuation);
    @GET("v1/broadcast/{broadcastId}/lounge")
    Object requestLounge(@Path("broadcastId") long broadcastId, @NonNull Continuation<? super CalreDexLoungeResult> continuation);

    /**
     * The broadcast id goes in the query string here rather than the path, and as a primitive long
     * it is always present.
     */
    @GET("v1/promotions")
    Object requestPromotions(@Query("broadcastId") long broadcastId, @NonNull Continuation<? super CalreDexPromotionsResult> continuation);

    /**
     * next and size are boxed and nullable, so a first-page call can pass null and leave both out
     * of the query, letting the server apply its own defaults.
     */
    @GET("v1/broadcast/{id}/reply-comments")
    Object requestReplyList(@Path("id") long broadcastId, @Query("next") @Nullable Long next, @Query("size") @Nullable Integer size, @NonNull Continuation<? super CalreDexViewerReplyListResult> continuation);
    /**
     * Takes no parameters and returns a list of results, one entry per agreement the server
     * reports.
     */
    @GET("v2/user/agreement/is-accepted")
    Object requestAgreementIsAccepted(@NonNull Continuation<? super List<CalreDexViewerAgreementResult>> continuation);
    @GET("v1/broadcast/{broadcastId}/subtitles-info")
    Object requestSubtitleValid(@Path("broadcastId") long broadcastId, @NonNull Continuation<? super CalreDexSubtitleResult> continuation);

    /**
     * Records a page view. All string arguments are non-null and the two booleans are primitives,
     * so every parameter appears in each request; replay and eventBroadcast are sent as true or
     * false.
     */
    @GET("v1/broadcast/{id}/events/view")
    Object requestPv(
        @Path("id") long broadcastId,
        @Query("from") @NonNull String from,
        @Query("replay") boolean replay,
        @Query("srk") @NonNull String srk,
        @Query("statUniqueId") @NonNull String statUniqueId,
        @Query("status") @NonNull String status,
        @Query("viewerServiceId") @NonNull String viewerServiceId,
        @Query("eventBroadcast") boolean eventBroadcast,
        @NonNull Continuation<? super Unit> continuation
    );

    /**
     * Reports watch duration as an int in durationTime; collectDurationTime is sent alongside it
     * as a flag rather than suppressing the request when false.
     */
    @GET("v1/broadcast/{id}/events/duration-time")
    Object requestDt(
        @Path("id") long broadcastId,
        @Query("durationTime") int durationTime,
        @Query("statUniqueId") @NonNull String statUniqueId,
        @Query("status") @NonNull String status,
        @Query("collectDurationTime") boolean collectDurationTime,
        @Query("viewerServiceId") @NonNull String viewerServiceId,
        @NonNull Continuation<? super Unit> continuation
    );

    @POST("v1/broadcast/{broadcastId}/watched")
    Object requestWatched(@Path("broadcastId") long broadcastId, @NonNull Continuation<? super Unit> continuation);
}
