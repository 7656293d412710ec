/*
 * Every request is keyed by the broadcast id and product key in its path. The detail GET returns
 * the option-select result. Cart and purchase POST a body the caller builds and share one result
 * type, while gift has its own. Each call returns an RxJava Single or Completable, so nothing is
 * sent until it is subscribed.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailGiftResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailPurchaseCartResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductOptionSelectResult
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** A broadcast product's option sheet: its detail, and the cart, gift, purchase and view (log eye) requests built from it. */
interface CalreDexViewerProductApi {

    @GET("v1/broadcast/{id}/products/{productKey}")
    fun requestProductDetail(@Path("id") broadcastId: Long, @Path("productKey") productKey: String): Single<CalreDexProductOptionSelectResult>

    @POST("v1/broadcast/{id}/products/{productKey}/cart")
    fun requestProductCart(@Path("id") broadcastId: Long, @Path("productKey") productKey: String, @Body body: RequestBody): Single<CalreDexProductDetailPurchaseCartResult>

    @POST("v1/broadcast/{id}/products/{productKey}/gift")
    fun requestProductGift(@Path("id") broadcastId: Long, @Path("productKey") productKey: String, @Body body: RequestBody): Single<CalreDexProductDetailGiftResult>

    @POST("v1/broadcast/{id}/products/{productKey}/purchase")
    fun requestProductPurchase(@Path("id") broadcastId: Long, @Path("productKey") productKey: String, @Body body: RequestBody): Single<CalreDexProductDetailPurchaseCartResult>

    /**
     * A Completable, because only the success or failure of the view log matters and no response
     * is read.
     */
    @POST("v1/broadcast/{id}/products/{productKey}/log-eye")
    fun requestProductLogEye(@Path("id") broadcastId: Long, @Path("productKey") productKey: String, @Body body: RequestBody): Completable
}
