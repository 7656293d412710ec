/*
 * Streams a file from an absolute URL as a raw body, so a large download isn't buffered in memory
 * first.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Plain file download through the viewer's client. */
interface CalreDexViewerApi {

    @Streaming
    @GET
    fun getFile(@Url fileUrl: String): Single<ResponseBody>
}
