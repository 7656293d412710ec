/*
 * Declares the configuration, user and link-tracking calls as RxJava Singles, plus one suspending
 * call for short-form products.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.shortform

import app.calredex.CalreDexInitConfigurationResult
import app.shortform.ShortFormProductResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerExternalLinkTrackResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The API the viewer calls before it starts, and the short-form product list. */
interface ShoppingLiveViewerShortFormApi {

    @GET("v5/configurations/init-config")
    fun requestInitConfiguration(): Single<CalreDexInitConfigurationResult>

    @GET("v1/users")
    fun requestUsers(): Single<CalreDexViewerUserResult>

    /**
     * Retrofit leaves out a query whose value is null, so any of fm, sn, ea or savedSlCtx may be
     * absent from the request.
     */
    @GET("v1/configurations/external-link-track")
    fun requestExternalLinkTrack(
        @Query("fm") fm: String?,
        @Query("sn") sn: String?,
        @Query("ea") ea: String?,
        @Query("savedSlCtx") savedSlCtx: String?,
    ): Single<CalreDexViewerExternalLinkTrackResult>

    /**
     * A suspending call returns the parsed result directly and throws on failure, instead of
     * wrapping it in a Single.
     */
    @GET("v1/shortclips/{id}/products")
    suspend fun requestProducts(@Path("id") screenId: Long, @Query("queryToken") queryToken: String): ShortFormProductResult
}
