/*
 * Holds the Retrofit instance for the LCS base URL, built with the LCS OkHttp client and a Gson
 * converter; clearRetrofit clears the holder's instance and then calls createRetrofit.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.lcs

import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.RetrofitHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import urls.ViewerUrls

object CalreDexLcsRetrofit : RetrofitHolder() {

    override fun createRetrofit(): Retrofit =
        createRetrofit(
            baseUrl = ViewerUrls.getLcsUrl(),
            client = CalreDexLcsOkHttpClientFactory.createOkHttpClient(),
            factory = GsonConverterFactory.create()
        )

    override fun clearRetrofit() {
        super.clearRetrofit()
        createRetrofit()
    }

    /**
     * Creates a new API proxy from the holder's current Retrofit on every call.
     */
    fun api(): CalreDexLcsApi = getRetrofit2().create(CalreDexLcsApi::class.java)
}
