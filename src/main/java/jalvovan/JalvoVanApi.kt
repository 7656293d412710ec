/*
 * Returns a short clip and a video's HLS URL as Singles, each passed through applyIoMainSingle.
 * The short clip comes from this class's own lazily created service, the HLS URL from the holder's
 * overlay PIP API.
 */
package jalvovan

import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import viewer.api.CalreDexViewerApiHolder

/** The short clip overlay PIP's calls of the viewer API; results arrive on the main thread. */
class JalvoVanApi {

    internal interface Service {
        @GET("v1/jalvovan/{jalvovanId}")
        fun requestJalvoVan(@Path("jalvovanId") jalvoVanId: Long): Single<CalreDexViewerJalvoVanResult>
    }

    /**
     * Built once on first use, from the Retrofit that CalreDexViewerApiHolder has at that time.
     */
    private val service: Service by lazy { CalreDexViewerApiHolder.getRetrofit().create(Service::class.java) }

    fun requestJalvoVan(jalvoVanId: Long): Single<CalreDexViewerJalvoVanResult> =
        service.requestJalvoVan(jalvoVanId).applyIoMainSingle()

    /**
     * Reads overlayPipApi from the holder on every call instead of caching it.
     */
    fun requestVideoHlsUrl(vid: String): Single<HlsUrlInfo> =
        CalreDexViewerApiHolder.Instance.overlayPipApi.requestVideoHlsUrl(vid).applyIoMainSingle()
}
