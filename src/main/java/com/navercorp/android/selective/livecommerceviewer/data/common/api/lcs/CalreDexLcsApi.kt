/*
 * Two forms of the same beacon GET: a suspending call for coroutines and a Flowable for RxJava
 * callers; neither returns a body.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.lcs

import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Url

/** The LCS (page view statistics) beacon: a GET of the prepared beacon URL. */
interface CalreDexLcsApi {

    @GET
    suspend fun requestLcs(@Url lcsUrl: String)

    @GET
    fun requestLce(@Url lcsUrl: String): Flowable<Unit>
}
