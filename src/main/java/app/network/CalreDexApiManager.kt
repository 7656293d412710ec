/*
 * Builds and hands out the Retrofit client for the viewer API. createRetrofit combines the viewer
 * API base URL with an OkHttp client built with encryption on, a fixed referer and the default
 * server environment, and with a Gson converter. The base RetrofitHolder keeps the instance that
 * getRetrofit2 returns. The api property asks that instance for a fresh CalreDexViewerApi proxy on
 * every read.
 */
package app.network

import com.navercorp.android.selective.livecommerceviewer.data.common.api.CalreDexViewerApi
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.OkHttpClientFactory
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.RetrofitHolder
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ServerEnvironment

import urls.ViewerUrls

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 네트워크 OkHttpClient 및 Retrofit 관리자입니다.
 *
 */
object CalreDexApiManager : RetrofitHolder() {

    override fun createRetrofit(): Retrofit {
        return Companion.createRetrofit(
            baseUrl = ViewerUrls.getFenviRiaApiUrl(),
            client = OkHttpClientFactory.createClient(
                encrypt = true,
                referer = "https://viewer.example/android",
                ServerEnvironment.DEFAULT,
            ),
            factory = GsonConverterFactory.create()
        )
    }

    override fun clearRetrofit() {
        // The base class clears its state first, and then a new Retrofit is built with the same
        // URL, client settings and converter.
        super.clearRetrofit()
        createRetrofit()
    }

    /**
     * [CalreDexViewerApi]의 인스턴스를 갖습니다.
     */
    val api: CalreDexViewerApi get() = getRetrofit2().create(CalreDexViewerApi::class.java)
}
