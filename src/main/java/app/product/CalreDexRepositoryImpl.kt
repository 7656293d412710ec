/*
 * Implements BeforeStartingRepository by asking ShoppingApiHolder for a ShortForm API proxy on
 * every call, forwarding the request to it, and applying applyIoMainSingle to the returned Single.
 * It keeps no state of its own, so each call builds the proxy anew from the holder's Retrofit.
 */
package app.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerExternalLinkTrackResult as ExternalLinkTrack
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import app.network.BeforeStartingRepository
import app.calredex.CalreDexInitConfigurationResult
import io.reactivex.Single

class CalreDexRepositoryImpl : BeforeStartingRepository {
    override fun requestConfiguration(): Single<CalreDexInitConfigurationResult> {
        return ShoppingApiHolder.createShortFormApi()
            .requestInitConfiguration()
            .applyIoMainSingle()
    }

    override fun requestExternalLinkTrack(
        type: String?,
        itemUrl: String?,
        broadCastSeq: String?,
        dateTime: String?,
    ): Single<ExternalLinkTrack> {
        // All four arguments go to the API unchanged and may be null, since this method does no
        // checking of its own.
        return ShoppingApiHolder.createShortFormApi()
            .requestExternalLinkTrack(type, itemUrl, broadCastSeq, dateTime)
            .applyIoMainSingle()
    }

    override fun requestUsers(): Single<CalreDexViewerUserResult> {
        return ShoppingApiHolder.createShortFormApi().requestUsers().applyIoMainSingle()
    }
}
