package app.product

import com.navercorp.android.selective.livecommerceviewer.data.common.api.shortform.ShoppingLiveViewerShortFormApi
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.OkHttpClientFactory
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.RetrofitHolder
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ServerEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import urls.ViewerUrls

object ShoppingApiHolder : RetrofitHolder() {
    override fun createRetrofit(): Retrofit {
        // Every client built here uses the fixed user agent and the INTERNAL server environment,
        // with Gson for JSON conversion.
        return createRetrofit(
            baseUrl = ViewerUrls.getFenviRiaApiUrl(),
            client = OkHttpClientFactory.createClient(
                isRetrofit = true,
                userAgent = "https://calredex.naver.com/android",
                serverEnvironment = ServerEnvironment.INTERNAL
            ),
            converterFactory = GsonConverterFactory.create()
        )
    }

    override fun clearRetrofit() {
        super.clearRetrofit()
        // A fresh Retrofit is built right after clearing, so later getRetrofit calls get a
        // configured instance rather than an empty holder.
        createRetrofit()
    }

    fun createShortFormApi(): ShoppingLiveViewerShortFormApi {
        return getRetrofit().create(ShoppingLiveViewerShortFormApi::class.java)
    }
}
