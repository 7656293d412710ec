/*
 * Singleton that configures Retrofit for the viewer and hands out typed service interfaces built
 * from it. createRetrofit sets the base URL, an encrypting OkHttp client and Gson conversion, and
 * every API property reads through getRetrofit2().
 */
package viewer.api

import com.navercorp.android.selective.livecommerceviewer.data.common.api.contents.CalreDexViewerContentsApi
import com.navercorp.android.selective.livecommerceviewer.data.common.api.pager.ShoppingLiveViewerPagerApi
import com.navercorp.android.selective.livecommerceviewer.data.common.api.product.CalreDexViewerProductApi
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

object CalreDexViewerApiHolder : RetrofitHolder() {

    /**
     * Static field so Java callers can reach the singleton as Instance.
     */
    @JvmField
    val Instance: CalreDexViewerApiHolder = this

    /**
     * Public wrapper over the parent's getRetrofit2(), the same source the API getters use.
     */
    fun getRetrofit(): Retrofit = getRetrofit2()

    /**
     * The base URL is read from ViewerUrls only when this runs, so a changed URL needs a new
     * build; the client encrypts, sends the fixed referer and routes by the SANDBOX key.
     */
    override fun createRetrofit(): Retrofit = RetrofitHolder.createRetrofit(
        ViewerUrls.getFenviRiaApiUrl(),
        OkHttpClientFactory.createClient(
            encrypt = true,
            referer = "https://calredex.naver.com/android",
            routingKeyType = ServerEnvironment.SANDBOX
        ),
        GsonConverterFactory.create()
    )

    override fun clearRetrofit() {
        // The parent clears its state first, so createRetrofit below runs only after that.
        super.clearRetrofit()
        createRetrofit()
    }

    /**
     * Each property here is a getter, not a stored service: every read calls getRetrofit2() and
     * create again, so it uses whatever Retrofit is current at that moment.
     */
    val contentsApi: CalreDexViewerContentsApi get() =
        getRetrofit2().create(CalreDexViewerContentsApi::class.java)

    val liveApi: CalreDexViewerLiveApi get() =
        getRetrofit2().create(CalreDexViewerLiveApi::class.java)

    val sandBoxApi: CalreDexViewerSandBoxApi get() =
        getRetrofit2().create(CalreDexViewerSandBoxApi::class.java)

    val solutionSandBoxApi: CalreDexViewerSolutionSandBoxApi get() =
        getRetrofit2().create(CalreDexViewerSolutionSandBoxApi::class.java)

    val overlayPipApi: CalreDexViewerOverlayPipApi get() =
        getRetrofit2().create(CalreDexViewerOverlayPipApi::class.java)

    val pagerApi: ShoppingLiveViewerPagerApi get() =
        getRetrofit2().create(ShoppingLiveViewerPagerApi::class.java)

    val replayApi: CalreDexViewerReplayApi get() =
        getRetrofit2().create(CalreDexViewerReplayApi::class.java)

    val jalvoVanApi: CalreDexViewerJalvoVanApi get() =
        getRetrofit2().create(CalreDexViewerJalvoVanApi::class.java)

    val productApi: CalreDexViewerProductApi get() =
        getRetrofit2().create(CalreDexViewerProductApi::class.java)

}
