package com.navercorp.android.selective.livecommerceviewer.data.common.api.pager

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerPagerResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit service of the viewer's swipe pager API (built by CalreDexViewerApiHolder). */
interface ShoppingLiveViewerPagerApi {

    /** The broadcasts before and after [id] in the swipe list of the given kind and order. */
    @GET("v1/video-pager/{id}")
    suspend fun requestPager(
        @Path("id") id: Long,
        @Query("channelId") channelId: Long?,
        @Query("referrerType") referrerType: String,
        @Query("videoType") videoType: String,
        @Query("externalServiceId") externalServiceId: String?,
        @Query("sortType") sortType: String,
        @Query("pagerType") pagerType: String,
        @Query("pagingKey") pagingKey: String?,
    ): CalreDexViewerPagerResult
}
