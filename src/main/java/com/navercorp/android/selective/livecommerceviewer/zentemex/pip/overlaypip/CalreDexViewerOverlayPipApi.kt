/*
 * Declares the Retrofit GET calls the overlay PIP makes on the viewer API: a live's play info and
 * info, a group live's info, a video's HLS URL, the live's extras and a duration report. Each call
 * returns an RxJava Single that emits the decoded body once, or a Completable for the report.
 * Retrofit sends nothing until a caller subscribes.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerGroupLiveInfoResult
import coupon.CalreDexExtraResult
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The live endpoints the overlay PIP polls, in Rx form (see CalreDexViewerLiveApi). */
interface CalreDexViewerOverlayPipApi {

    /**
     * needTimeMachine=true is written into the path string, so every call sends it; only liveId is
     * put into {id}.
     */
    @GET("v2/broadcast/{id}/play-info?needTimeMachine=true")
    fun requestLivePlayback(@Path("id") liveId: Long): Single<HlsUrlInfo>

    /**
     * The group id fills the path and the live id goes as the broadcastId query, so swapping the
     * two Long arguments still compiles but asks for the wrong group.
     */
    @GET("v1/broadcast-group/{id}")
    fun requestGroupLiveInfo(@Query("broadcastId") liveId: Long, @Path("id") groupId: Long): Single<CalreDexViewerGroupLiveInfoResult>

    /**
     * The Completable completes on a successful answer and discards any body. All six values go as
     * query text, the Boolean as true or false.
     */
    @GET("v1/broadcast/{id}/events/duration-time")
    fun requestDt(
        @Path("id") liveId: Long,
        @Query("durationTime") durationTime: Int,
        @Query("statUniqueId") statUniqueId: String,
        @Query("status") status: String,
        @Query("collectDurationTime") collectDurationTime: Boolean,
        @Query("viewerServiceId") viewerServiceId: String,
    ): Completable

    @GET("v2/video/hls-url")
    fun requestVideoHlsUrl(@Query("vid") vid: String): Single<HlsUrlInfo>

    /**
     * A null tr is left out of the URL, since Retrofit skips null query values.
     */
    @GET("v1/broadcast/{broadcastId}?needTimeMachine=true")
    fun requestLiveInfo(@Path("broadcastId") liveId: Long, @Query("tr") tr: String?): Single<CalreDexViewerLiveInfoResult>

    /**
     * None of the flags is nullable, so each one is always sent as true or false. Here tr is
     * non-null, unlike in requestLiveInfo.
     */
    @GET("v3/broadcast/{id}/extras")
    fun requestLiveExtras(
        @Path("id") liveId: Long,
        @Query("statUniqueId") statUniqueId: String,
        @Query("coupons") coupons: Boolean,
        @Query("eventSupplyInfo") eventSupplyInfo: Boolean,
        @Query("extraAuthority") extraAuthority: Boolean,
        @Query("extraCount") extraCount: Boolean,
        @Query("hasBridge") hasBridge: Boolean,
        @Query("recentNotice") recentNotice: Boolean,
        @Query("rewardConfig") rewardConfig: Boolean,
        @Query("shareRebatePolicy") shareRebatePolicy: Boolean,
        @Query("benefits") benefits: Boolean,
        @Query("liveSubscribeInfo") liveSubscribeInfo: Boolean,
        @Query("replyCommentCount") replyCommentCount: Boolean,
        @Query("viewerServiceId") viewerServiceId: String,
        @Query("polling") polling: Boolean,
        @Query("extraPollingInterval") extraPollingInterval: Boolean,
        @Query("commentPollingInterval") commentPollingInterval: Boolean,
        @Query("tr") tr: String,
    ): Single<CalreDexExtraResult>
}
