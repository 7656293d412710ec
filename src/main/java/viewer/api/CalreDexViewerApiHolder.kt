package viewer.api

import com.navercorp.android.selective.livecommerceviewer.data.common.api.contents.CalreDexViewerContentsApi
import com.navercorp.android.selective.livecommerceviewer.data.common.api.pager.ShoppingLiveViewerPagerApi
import com.navercorp.android.selective.livecommerceviewer.data.common.api.sandbox.CalreDexViewerSandBoxApi
import com.navercorp.android.selective.livecommerceviewer.data.common.api.solution.CalreDexViewerSolutionSandBoxApi
import com.navercorp.android.selective.livecommerceviewer.data.live.CalreDexViewerLiveApi
import com.navercorp.android.selective.livecommerceviewer.data.replay.CalreDexViewerReplayApi
import com.navercorp.android.selective.livecommerceviewer.data.jalvovan.CalreDexViewerJalvoVanApi
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.CalreDexViewerOverlayPipApi
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.OkHttpClientFactory
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.RetrofitHolder
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ServerEnvironment
import urls.ViewerUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Supplies the Retrofit setup for the viewer APIs. Every getter below builds its service from the
 * shared retrofit instance.
 */
object CalreDexViewerApiHolder : RetrofitHolder() {

    /**
     * Requests go to the live-commerce API base URL with Gson for JSON conversion. The client is
     * built with debugging enabled, targets the sandbox server environment, and sends a fixed
     * user-agent token.
     */
    override fun createRetrofit(): Retrofit = RetrofitHolder.createRetrofit(
        ViewerUrls.getFenviRiaApiUrl(),
        OkHttpClientFactory.createOkHttpClient(
            isDebuggable = true,
            userAgentToken = "https://calredex.naver.com/android",
            apiServer = ServerEnvironment.SANDBOX
        ),
        GsonConverterFactory.create()
    )

    override fun clearRetrofit() {
        super.clearRetrofit()
        createRetrofit()
    }

    /**
     * Each call creates a new service proxy from the current retrofit instance. Callers that keep
     * a proxy stay tied to the instance that existed when it was made, even after clearRetrofit.
     */
    fun getContentsApi(): CalreDexViewerContentsApi =
        retrofit.create(CalreDexViewerContentsApi::class.java)

    fun getLiveApi(): CalreDexViewerLiveApi =
        retrofit.create(CalreDexViewerLiveApi::class.java)

    fun getSandBoxApi(): CalreDexViewerSandBoxApi =
        retrofit.create(CalreDexViewerSandBoxApi::class.java)

    fun getSolutionSandBoxApi(): CalreDexViewerSolutionSandBoxApi =
        retrofit.create(CalreDexViewerSolutionSandBoxApi::class.java)

    fun getOverlayPipApi(): CalreDexViewerOverlayPipApi =
        retrofit.create(CalreDexViewerOverlayPipApi::class.java)

    fun getPagerApi(): ShoppingLiveViewerPagerApi =
        retrofit.create(ShoppingLiveViewerPagerApi::class.java)

    fun getReplayApi(): CalreDexViewerReplayApi =
        retrofit.create(CalreDexViewerReplayApi::class.java)

    fun getJalvoVanApi(): CalreDexViewerJalvoVanApi =
        retrofit.create(CalreDexViewerJalvoVanApi::class.java)

}
