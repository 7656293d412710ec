/*
 * Declares the three pre-start requests as RxJava Singles, so each yields exactly one result or
 * one error. The interface fixes no order among them; implementations decide how each is fetched.
 */
package app.network

import app.calredex.CalreDexInitConfigurationResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerExternalLinkTrackResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult
import io.reactivex.Single

/** The requests made before the viewer starts: init configuration, the user, and the external link track. */
interface BeforeStartingRepository {

    fun requestConfiguration(): Single<CalreDexInitConfigurationResult>

    /**
     * All four arguments may be null.
     */
    fun requestExternalLinkTrack(fm: String?, sn: String?, ea: String?, savedSlCtx: String?): Single<CalreDexViewerExternalLinkTrackResult>

    fun requestUsers(): Single<CalreDexViewerUserResult>
}
