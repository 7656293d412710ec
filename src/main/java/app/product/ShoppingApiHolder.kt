/*
 * Singleton RetrofitHolder that supplies the Retrofit used to build the ShortForm API interface.
 * createRetrofit sets the base URL from ViewerUrls, uses an OkHttp client with encryption on, a
 * fixed referer and the INTERNAL routing key type, and converts bodies with Gson.
 * createShortFormApi and api() both build a new proxy from getRetrofit2() on each call.
 */
package app.product

import com.navercorp.android.selective.livecommerceviewer.data.common.api.shortform.ShoppingLiveViewerShortFormApi
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.OkHttpClientFactory
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.RetrofitHolder
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ServerEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import urls.ViewerUrls

object ShoppingApiHolder : RetrofitHolder() {

    /**
     * Lets Java callers reach the object through a static field.
     */
    @JvmField
    val instance: ShoppingApiHolder = this

    /**
     * Same result as createShortFormApi, including a new proxy on each call.
     */
    fun api(): ShoppingLiveViewerShortFormApi = createShortFormApi()

    override fun createRetrofit(): Retrofit {
        return createRetrofit(
            baseUrl = ViewerUrls.getFenviRiaApiUrl(),
            client = OkHttpClientFactory.createClient(
                encrypt = true,
                referer = "https://calredex.naver.com/android",
                routingKeyType = ServerEnvironment.INTERNAL
            ),
            factory = GsonConverterFactory.create()
        )
    }

    override fun clearRetrofit() {
        super.clearRetrofit()
        // Builds a new Retrofit right after the superclass clears the old one.
        createRetrofit()
    }

    fun createShortFormApi(): ShoppingLiveViewerShortFormApi {
        return getRetrofit2().create(ShoppingLiveViewerShortFormApi::class.java)
    }
}
