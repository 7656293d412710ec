/*
 * Posts a prepared body to a caller-given path to turn the push on; the Flowable emits Unit, so
 * callers learn only success or failure.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting

import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The notification server's push setting for live broadcasts. */
interface CalreDexNaverNotificationSettingApi {

    @POST
    fun requestNaverNotificationOn(@Url configPath: String, @Body body: RequestBody): Flowable<Unit>
}
