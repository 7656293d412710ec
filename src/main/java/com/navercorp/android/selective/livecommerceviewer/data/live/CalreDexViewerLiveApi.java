package com.navercorp.android.selective.livecommerceviewer.data.live;

import a6.CalreDexViewerLiveChatResult;

import a6.CalreDexViewerLiveChatListResult;

import coupon.CalreDexExtraResult;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAgreementResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexNotificationSubscribeResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus;
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexEventBannerListResult;
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerGroupLiveCountResult;
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerGroupLiveInfoResult;
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerShareUrlResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Deprecated;
import kotlin.Metadata;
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

import app.live.LiveSessionIoResult;

import app.recommend.CalreDexViewerRecommendPopupListResult;

import calredex.liveinfo.CalreDexViewerLiveInfoResult;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 6, 0},
        k = 1,
        d1 = {"\0\u00c6\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u000f\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b`\u0018\u00002\u00020\u0001J'\u0010\u0007\u001a\u00020\u00062\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0007\u0010\bJ\u001d\u0010\n\u001a\u00020\t2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\n\u0010\u000bJ\u0018\u0010\r\u001a\b\u0012\u0004\u0012\u00020\t0\f2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'J\u001d\u0010\u000f\u001a\u00020\t2\b\b\u0001\u0010\u000e\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u00c7\u0001\u0010#\u001a\u00020\"2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0011\u001a\u00020\u00042\b\b\u0001\u0010\u0013\u001a\u00020\u00122\b\b\u0001\u0010\u0014\u001a\u00020\u00122\b\b\u0001\u0010\u0015\u001a\u00020\u00122\b\b\u0001\u0010\u0016\u001a\u00020\u00122\b\b\u0001\u0010\u0017\u001a\u00020\u00122\b\b\u0001\u0010\u0018\u001a\u00020\u00122\b\b\u0001\u0010\u0019\u001a\u00020\u00122\b\b\u0001\u0010\u001a\u001a\u00020\u00122\b\b\u0001\u0010\u001b\u001a\u00020\u00122\b\b\u0001\u0010\u001c\u001a\u00020\u00122\b\b\u0001\u0010\u001d\u001a\u00020\u00122\b\b\u0001\u0010\u001e\u001a\u00020\u00042\b\b\u0001\u0010\u001f\u001a\u00020\u00122\b\b\u0001\u0010 \u001a\u00020\u00122\b\b\u0001\u0010!\u001a\u00020\u00122\b\b\u0001\u0010\u0005\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b#\u0010$J'\u0010(\u001a\u00020'2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010&\u001a\u00020%H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b(\u0010)J1\u0010.\u001a\u00020-2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010*\u001a\u00020\u00022\b\b\u0003\u0010,\u001a\u00020+H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b.\u0010/J'\u00101\u001a\u0002002\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010&\u001a\u00020%H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b1\u0010)J1\u00104\u001a\u0002032\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u00102\u001a\u00020\u00042\b\b\u0001\u0010&\u001a\u00020%H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b4\u00105J'\u00109\u001a\u0002082\b\b\u0001\u00106\u001a\u00020\u00022\b\b\u0001\u00107\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b9\u0010:J\u001d\u0010<\u001a\u00020;2\b\b\u0001\u00106\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b<\u0010\u000bJ\u001d\u0010>\u001a\u0002002\b\b\u0001\u0010=\u001a\u00020%H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b>\u0010?J'\u0010A\u001a\u0002002\b\b\u0001\u0010@\u001a\u00020\u00022\b\b\u0001\u00107\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bA\u0010:J\u001d\u0010C\u001a\u00020B2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bC\u0010\u000bJ\u001d\u0010D\u001a\u00020\u00122\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bD\u0010\u000bJ'\u0010F\u001a\u0002002\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010E\u001a\u00020%H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bF\u0010)J\u001d\u0010H\u001a\u00020G2\b\b\u0001\u00107\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bH\u0010\u000bJ\u0019\u0010K\u001a\b\u0012\u0004\u0012\u00020J0IH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bK\u0010LJ\u001d\u0010N\u001a\u00020M2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bN\u0010\u000bJ\u001d\u0010P\u001a\u00020O2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bP\u0010\u000bJ\u001d\u0010S\u001a\u00020R2\b\b\u0001\u0010Q\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bS\u0010\u000bJI\u0010W\u001a\u0002002\b\b\u0001\u0010Q\u001a\u00020\u00022\n\b\u0001\u00107\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010T\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010U\u001a\u00020\u00122\b\b\u0001\u0010V\u001a\u00020\u0012H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bW\u0010XJ5\u0010Y\u001a\u0002002\b\b\u0001\u0010Q\u001a\u00020\u00022\n\b\u0001\u00107\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010T\u001a\u0004\u0018\u00010\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bY\u0010ZJ'\u0010\\\u001a\u00020[2\b\b\u0001\u0010U\u001a\u00020\u00122\b\b\u0001\u0010\u001e\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\\\u0010]J-\u0010`\u001a\u0002002\b\b\u0001\u0010^\u001a\u00020\u00022\u000e\b\u0001\u0010_\u001a\b\u0012\u0004\u0012\u00020\u00040IH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b`\u0010aJ\u001d\u0010b\u001a\u0002002\b\b\u0001\u0010Q\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bb\u0010\u000bJ\u001d\u0010d\u001a\u00020c2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bd\u0010\u000bJ\u001d\u0010e\u001a\u0002002\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\be\u0010\u000bJc\u0010j\u001a\u0002002\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010f\u001a\u00020\u00042\b\b\u0001\u0010g\u001a\u00020\u00122\b\b\u0001\u0010h\u001a\u00020\u00042\b\b\u0001\u0010\u0011\u001a\u00020\u00042\b\b\u0001\u00102\u001a\u00020\u00042\b\b\u0001\u0010\u001e\u001a\u00020\u00042\b\b\u0001\u0010i\u001a\u00020\u0012H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bj\u0010kJO\u0010n\u001a\u0002002\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010l\u001a\u00020+2\b\b\u0001\u0010\u0011\u001a\u00020\u00042\b\b\u0001\u00102\u001a\u00020\u00042\b\b\u0001\u0010m\u001a\u00020\u00122\b\b\u0001\u0010\u001e\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\bn\u0010oJ\"\u0010q\u001a\b\u0012\u0004\u0012\u00020p0\f2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0011\u001a\u00020\u0004H'J\u001c\u0010s\u001a\u00020r2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0011\u001a\u00020\u0004H'\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006t"},
        d2 = {"Lcom/navercorp/android/selective/livecommerceviewer/data/live/CalreDexViewerLiveApi;",
                "", "", "liveId", "", "tr", "Lq5/e;", "requestLiveInfo",
                "(JLjava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/b0;", "requestLivePlayback",
                "(JLkotlin/coroutines/d;)Ljava/lang/Object;", "Lio/reactivex/k0;", "requestRxPlayback", "vid",
                "requestVideoHlsUrl", "(Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "statUniqueId", "",
                "coupons", "eventSupplyInfo", "extraAuthority", "extraCount", "hasBridge", "recentNotice", "rewardConfig",
                "shareRebatePolicy", "benefits", "liveSubscribeInfo", "replyCommentCount", "viewerServiceId", "polling",
                "extraPollingInterval", "commentPollingInterval", "Lb6/h;", "requestLiveExtras",
                "(JLjava/lang/String;ZZZZZZZZZZZLjava/lang/String;ZZZLjava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;",
                "Lokhttp3/e0;", "requestBody", "Lp5/b;", "requestLike",
                "(JLokhttp3/e0;Lkotlin/coroutines/d;)Ljava/lang/Object;", "next", "", "size", "La6/e;", "requestLiveChatList",
                "(JJILkotlin/coroutines/d;)Ljava/lang/Object;", "Lkotlin/s2;", "requestChatReport", "status", "La6/f;",
                "requestCreateChat", "(JLjava/lang/String;Lokhttp3/e0;Lkotlin/coroutines/d;)Ljava/lang/Object;", "groupId",
                "broadcastId", "Lcom/navercorp/android/selective/livecommerceviewer/data/live/model/i;", "requestGroupLiveInfo",
                "(JJLkotlin/coroutines/d;)Ljava/lang/Object;",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/live/model/g;", "requestGroupLiveCount", "body",
                "requestCreateLiveNotice", "(Lokhttp3/e0;Lkotlin/coroutines/d;)Ljava/lang/Object;", "noticeId",
                "requestDeleteLiveNotice", "Lcom/navercorp/android/selective/livecommerceviewer/data/live/model/l;",
                "requestShareUrl", "requestExistReport", "request", "requestReport",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/u;", "requestPromotions", "",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/f0;", "requestAgreementIsAccepted",
                "(Lkotlin/coroutines/d;)Ljava/lang/Object;",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/live/model/a;", "requestEventBanner", "Lv5/a;",
                "requestLiveRecommendPopup", "channelId",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/a1;", "requestIsSubscribe",
                "jalvoVanId", "nightPushAccepted", "smartNotificationAccepted", "requestSubscribeOn",
                "(JLjava/lang/Long;Ljava/lang/Long;ZZLkotlin/coroutines/d;)Ljava/lang/Object;", "requestSubscribeOff",
                "(JLjava/lang/Long;Ljava/lang/Long;Lkotlin/coroutines/d;)Ljava/lang/Object;",
                "Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/k;", "requestNotificationsSubscribeOn",
                "(ZLjava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "channelNo", "couponPublicationNos",
                "requestMembersCoupons", "(JLjava/util/List;Lkotlin/coroutines/d;)Ljava/lang/Object;",
                "requestIssueSubscribeCoupons", "Lcom/navercorp/android/selective/livecommerceviewer/data/common/model/j;",
                "requestLounge", "requestWatched", "from", "replay", "srk", "eventBroadcast", "requestPv",
                "(JLjava/lang/String;ZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLkotlin/coroutines/d;)Ljava/lang/Object;",
                "durationTime", "collectDurationTime", "requestDt",
                "(JILjava/lang/String;Ljava/lang/String;ZLjava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "Le6/b;",
                "requestSessionIo", "Lio/reactivex/c;", "requestSessionConnected", "live-commerce-viewer_realRelease"}
)
public interface CalreDexViewerLiveApi {
   @GET("v1/broadcast/{broadcastId}?needTimeMachine=true")
   Object requestLiveInfo(@Path("broadcastId") long liveId, @Query("tr") @NotNull String tr, @NotNull Continuation<? super CalreDexViewerLiveInfoResult> continuation);

   @GET("v3/broadcast/{id}/extras")
   Object requestLiveExtras(@Path("id") long liveId, @Query("statUniqueId") @NotNull String statUniqueId, @Query("coupons") boolean coupons, @Query("eventSupplyInfo") boolean eventSupplyInfo, @Query("extraAuthority") boolean extraAuthority, @Query("extraCount") boolean extraCount, @Query("hasBridge") boolean hasBridge, @Query("recentNotice") boolean recentNotice, @Query("rewardConfig") boolean rewardConfig, @Query("shareRebatePolicy") boolean shareRebatePolicy, @Query("benefits") boolean benefits, @Query("liveSubscribeInfo") boolean liveSubscribeInfo, @Query("replyCommentCount") boolean replyCommentCount, @Query("viewerServiceId") @NotNull String viewerServiceId, @Query("polling") boolean polling, @Query("extraPollingInterval") boolean extraPollingInterval, @Query("commentPollingInterval") boolean commentPollingInterval, @Query("tr") @NotNull String tr, @NotNull Continuation<? super CalreDexExtraResult> continuation);

   @Deprecated(message = "requestPlayback \uc0ac\uc6a9\ud574\uc8fc\uc138\uc694")
   @GET("v2/broadcast/{id}/play-info?needTimeMachine=true")
   @NotNull
   Single<HlsUrlInfo> requestRxPlayback(@Path("id") long liveId);

   @GET("v2/broadcast/{id}/play-info?needTimeMachine=true")
   Object requestLivePlayback(@Path("id") long liveId, @NotNull Continuation<? super HlsUrlInfo> continuation);

   @GET("v2/video/hls-url")
   Object requestVideoHlsUrl(@Query("vid") @NotNull String vid, @NotNull Continuation<? super HlsUrlInfo> continuation);

   @POST("v1/broadcast/{id}/like")
   Object requestLike(@Path("id") long liveId, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super LikeResult> continuation);

   @GET("v1/broadcast/{id}/recent-comments")
   Object requestLiveChatList(@Path("id") long liveId, @Query("next") long next, @Query("size") int size, @NotNull Continuation<? super CalreDexViewerLiveChatListResult> continuation);

   @POST("v1/broadcast/{id}/comment-report")
   Object requestChatReport(@Path("id") long liveId, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super Unit> continuation);

   @POST("v1/broadcast/{id}/comment")
   Object requestCreateChat(@Path("id") long liveId, @Query("status") @NotNull String status, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super CalreDexViewerLiveChatResult> continuation);

   @GET("v1/broadcast-group/{id}")
   Object requestGroupLiveInfo(@Path("id") long groupId, @Query("broadcastId") long broadcastId, @NotNull Continuation<? super CalreDexViewerGroupLiveInfoResult> continuation);

   @GET("v1/broadcast-group/{id}/counts")
   Object requestGroupLiveCount(@Path("id") long groupId, @NotNull Continuation<? super CalreDexViewerGroupLiveCountResult> continuation);

   @POST("v1/notice")
   Object requestCreateLiveNotice(@Body @NotNull RequestBody body, @NotNull Continuation<? super Unit> continuation);

   @DELETE("v1/notice/{id}")
   Object requestDeleteLiveNotice(@Path("id") long noticeId, @Query("broadcastId") long broadcastId, @NotNull Continuation<? super Unit> continuation);

   @GET("v1/broadcast/{broadcastId}/share-rebate-url")
   Object requestShareUrl(@Path("broadcastId") long liveId, @NotNull Continuation<? super CalreDexViewerShareUrlResult> continuation);

   @GET("v1/broadcast/{id}/exist-declaration?")
   Object requestExistReport(@Path("id") long liveId, @NotNull Continuation<? super Boolean> continuation);

   @POST("v1/broadcast/{id}/declaration")
   Object requestReport(@Path("id") long liveId, @Body @NotNull RequestBody request, @NotNull Continuation<? super Unit> continuation);

   @GET("v1/promotions")
   Object requestPromotions(@Query("broadcastId") long broadcastId, @NotNull Continuation<? super CalreDexPromotionsResult> continuation);

   @GET("v2/user/agreement/is-accepted")
   Object requestAgreementIsAccepted(@NotNull Continuation<? super List<CalreDexViewerAgreementResult>> continuation);

   @GET("v3/event-banner")
   Object requestEventBanner(@Query("broadcastId") long liveId, @NotNull Continuation<? super CalreDexEventBannerListResult> continuation);

   @GET("v1/broadcast/{id}/lives/recommend-popup")
   Object requestLiveRecommendPopup(@Path("id") long liveId, @NotNull Continuation<? super CalreDexViewerRecommendPopupListResult> continuation);

   @GET("v1/channels/{channelId}/is-subscribed")
   Object requestIsSubscribe(@Path("channelId") long channelId, @NotNull Continuation<? super SubscribeStatus> continuation);

   @POST("v1/channels/{channelId}/subscribe")
   Object requestSubscribeOn(@Path("channelId") long channelId, @Query("broadcastId") @Nullable Long broadcastId, @Query("jalvovanId") @Nullable Long jalvoVanId, @Query("nightPushAccepted") boolean nightPushAccepted, @Query("smartNotificationAccepted") boolean smartNotificationAccepted, @NotNull Continuation<? super Unit> continuation);

   @DELETE("v1/channels/{channelId}/unsubscribe")
   Object requestSubscribeOff(@Path("channelId") long channelId, @Query("broadcastId") @Nullable Long broadcastId, @Query("jalvovanId") @Nullable Long jalvoVanId, @NotNull Continuation<? super Unit> continuation);

   @POST("v1/notifications/subscribe")
   Object requestNotificationsSubscribeOn(@Query("nightPushAccepted") boolean nightPushAccepted, @Query("viewerServiceId") @NotNull String viewerServiceId, @NotNull Continuation<? super CalreDexNotificationSubscribeResult> continuation);

   @POST("v2/members/{channelNo}/coupons")
   Object requestMembersCoupons(@Path("channelNo") long channelNo, @Query("couponPublicationNos") @NotNull List<String> couponPublicationNos, @NotNull Continuation<? super Unit> continuation);

   @POST("v1/channels/{channelId}/issue-subscribe-coupons")
   Object requestIssueSubscribeCoupons(@Path("channelId") long channelId, @NotNull Continuation<? super Unit> continuation);

   @GET("v1/broadcast/{broadcastId}/lounge")
   Object requestLounge(@Path("broadcastId") long liveId, @NotNull Continuation<? super CalreDexLoungeResult> continuation);

   @POST("v1/broadcast/{broadcastId}/watched")
   Object requestWatched(@Path("broadcastId") long liveId, @NotNull Continuation<? super Unit> continuation);

   @GET("v1/broadcast/{id}/events/view")
   Object requestPv(@Path("id") long liveId, @Query("from") @NotNull String from, @Query("replay") boolean replay, @Query("srk") @NotNull String srk, @Query("statUniqueId") @NotNull String statUniqueId, @Query("status") @NotNull String status, @Query("viewerServiceId") @NotNull String viewerServiceId, @Query("eventBroadcast") boolean eventBroadcast, @NotNull Continuation<? super Unit> continuation);

   @GET("v1/broadcast/{id}/events/duration-time")
   Object requestDt(@Path("id") long liveId, @Query("durationTime") int durationTime, @Query("statUniqueId") @NotNull String statUniqueId, @Query("status") @NotNull String status, @Query("collectDurationTime") boolean collectDurationTime, @Query("viewerServiceId") @NotNull String viewerServiceId, @NotNull Continuation<? super Unit> continuation);

   @GET("v1/broadcast/{id}/auth")
   @NotNull
   Single<LiveSessionIoResult> requestSessionIo(@Path("id") long liveId, @Query("statUniqueId") @NotNull String statUniqueId);

   @GET("v1/broadcast/{id}/auth/connected")
   @NotNull
   Completable requestSessionConnected(@Path("id") long liveId, @Query("statUniqueId") @NotNull String statUniqueId);

   public static final class DefaultImpls {
      // Uses the default page size of 30 when the size argument is omitted.
      public static Object requestLiveChatList$default(CalreDexViewerLiveApi api, long liveId, long next, int size, Continuation continuation, int defaultMask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestLiveChatList");
         } else {
            if ((defaultMask & 4) != 0) {
               size = 30;
            }

            return api.requestLiveChatList(liveId, next, size, continuation);
         }
      }
   }
}
