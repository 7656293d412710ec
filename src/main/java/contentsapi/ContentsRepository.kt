/*
 * Fetches the contents of a broadcast or a short clip through a Retrofit service with suspend
 * methods; each public method forwards its id to the matching GET.
 */
package contentsapi

import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import viewer.api.CalreDexViewerApiHolder

/** The recommendation drawer's contents for a live or a short clip, from the viewer API. */
class ContentsRepository {

    internal interface Service {
        @GET("v1/broadcast/{broadcastId}/contents")
        suspend fun getLiveContents(@Path("broadcastId") broadcastId: Long): ContentsResponse

        @GET("v1/jalvovan/{jalvovanId}/contents")
        suspend fun getJalvoVanContents(@Path("jalvovanId") jalvoVanId: Long): ContentsResponse
    }

    /**
     * Created on first use from the shared Retrofit, so that Retrofit must be ready before the
     * first call; later calls reuse this same service.
     */
    private val service: Service by lazy { CalreDexViewerApiHolder.getRetrofit().create(Service::class.java) }

    suspend fun getLiveContents(broadcastId: Long): ContentsResponse = service.getLiveContents(broadcastId)

    suspend fun getJalvoVanContents(jalvoVanId: Long): ContentsResponse = service.getJalvoVanContents(jalvoVanId)
}
