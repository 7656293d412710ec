/*
 * Holds the Retrofit instance for the notification-setting base URL, using
 * NaverNotificationSettingClient and a Gson converter. clearRetrofit clears the holder's instance,
 * then calls createRetrofit. api() builds a proxy on each call.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting

import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.RetrofitHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import urls.ViewerUrls

object CalreDexNaverNotificationSettingRetrofit : RetrofitHolder() {
    override fun createRetrofit(): Retrofit =
        createRetrofit(
            baseUrl = ViewerUrls.getNotifyUrl(),
            client = NaverNotificationSettingClient.createOkHttpClient(),
            factory = GsonConverterFactory.create()
        )

    override fun clearRetrofit() {
        super.clearRetrofit()
        createRetrofit()
    }

    fun api(): CalreDexNaverNotificationSettingApi = getRetrofit2().create(CalreDexNaverNotificationSettingApi::class.java)
}
