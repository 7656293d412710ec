/*
 * Wraps a Retrofit service for the clip's lounge, watch-time report and reward endpoints behind
 * suspend functions. The service is created lazily from the shared Retrofit instance on the first
 * call, so constructing ShortClipApi does no network setup, and each wrapper only forwards its
 * arguments and returns the service's result. Calls that return a parsed body throw on an
 * unsuccessful HTTP status under Retrofit's suspend rules.
 */
package api

import app.calredex.jalvovan.CalreDexViewerJalvoVanDtRequest
import app.event.CalreDexViewerJalvoVanRewardsRequest
import app.event.CalreDexViewerJalvoVanRewardsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import viewer.api.CalreDexViewerApiHolder

/** The short clip's calls of the viewer API. */
class ShortClipApi {

    internal interface Service {
        /**
         * Paths carry no leading slash, so they resolve under the base URL's own path;
         * {jalvovanId} is filled from the Long argument.
         */
        @GET("v1/jalvovan/{jalvovanId}/lounge")
        suspend fun getLounge(@Path("jalvovanId") jalvoVanId: Long): CalreDexLoungeResult?

        @POST("v1/jalvovan/events/duration-time")
        suspend fun sendDurationTime(@Body request: CalreDexViewerJalvoVanDtRequest): Response<Unit>

        /**
         * GET reads the rewards and POST requests them on the same path; both answer with the same
         * result type.
         */
        @GET("v1/jalvovan/{jalvovanId}/rewards")
        suspend fun getRewards(@Path("jalvovanId") jalvoVanId: Long): CalreDexViewerJalvoVanRewardsResult

        @POST("v1/jalvovan/{jalvovanId}/rewards")
        suspend fun requestRewards(@Path("jalvovanId") jalvoVanId: Long, @Body request: CalreDexViewerJalvoVanRewardsRequest): CalreDexViewerJalvoVanRewardsResult
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the service
     * only once.
     */
    private val service: Service by lazy { CalreDexViewerApiHolder.getRetrofit().create(Service::class.java) }

    internal suspend fun fetchLounge(jalvoVanId: Long): CalreDexLoungeResult? = service.getLounge(jalvoVanId)

    /**
     * Returns the whole Response, so the caller reads the status itself instead of getting an
     * exception on an error code.
     */
    internal suspend fun sendDurationTime(request: CalreDexViewerJalvoVanDtRequest): Response<Unit> = service.sendDurationTime(request)

    internal suspend fun fetchRewards(jalvoVanId: Long): CalreDexViewerJalvoVanRewardsResult = service.getRewards(jalvoVanId)

    internal suspend fun requestRewards(jalvoVanId: Long, request: CalreDexViewerJalvoVanRewardsRequest): CalreDexViewerJalvoVanRewardsResult =
        service.requestRewards(jalvoVanId, request)
}
