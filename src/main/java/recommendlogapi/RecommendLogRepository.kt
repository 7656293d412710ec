/*
 * Sends a RecommendLogRequest as the body of a POST through a lazily built Retrofit service. The
 * suspend call returns once the server answers, and a failed request ends it with an exception.
 */
package recommendlogapi

import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.RecommendLogRequest
import retrofit2.http.Body
import retrofit2.http.POST
import viewer.api.CalreDexViewerApiHolder

/** Reports a click in the recommendation drawer to the viewer API. */
class RecommendLogRepository {

    internal interface Service {
        @POST("v1/recommend/log")
        suspend fun sendRecommendLog(@Body request: RecommendLogRequest)
    }

    private val service: Service by lazy { CalreDexViewerApiHolder.getRetrofit().create(Service::class.java) }

    suspend fun sendRecommendLog(request: RecommendLogRequest) = service.sendRecommendLog(request)
}
