/*
 * Builds one Retrofit instance per holder on first use and caches it. Subclasses supply
 * createRetrofit, and the companion helper can wire the base URL, client, converter and RxJava2
 * call adapter. getRetrofit2 returns the cached instance until clearRetrofit drops it.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class RetrofitHolder {
    private var retrofit: Retrofit? = null

    fun getRetrofit2(): Retrofit {
        if (retrofit == null) {
            retrofit = createRetrofit()
        }
        return retrofit!!
    }

    abstract fun createRetrofit(): Retrofit

    @Suppress("unused")
    open fun clearRetrofit() {
        // The next getRetrofit2 call rebuilds the instance through createRetrofit.
        retrofit = null
    }

    companion object {
        fun createRetrofit(
            baseUrl: String,
            client: OkHttpClient,
            factory: Converter.Factory
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }
}
