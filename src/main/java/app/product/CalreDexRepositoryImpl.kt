package app.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.ExternalLinkTrack
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import app.network.BeforeStartingRepository
import app.calredex.CalreDexInitConfigurationResult
import io.reactivex.Single
import io.reactivex.SingleEmitter

class CalreDexRepositoryImpl : BeforeStartingRepository {
    override fun requestInit(): Single<CalreDexInitConfigurationResult> {
        // The emitter never calls onSuccess or onError, so this Single never completes and
        // subscribers wait until disposed.
        return Single
            .create<CalreDexInitConfigurationResult> {
                ignoreInitEmitter(it)
            }
            .applyIoMainSingle()
    }

    override fun requestExternalLinkTrack(
        type: String?,
        itemUrl: String?,
        broadCastSeq: String?,
        dateTime: String?,
    ): Single<ExternalLinkTrack> {
        // A new API instance is built from the holder's current Retrofit on every call, so it
        // picks up a Retrofit rebuilt by clearRetrofit.
        return ShoppingApiHolder.createShortFormApi()
            .requestExternalLinkTrack(type, itemUrl, broadCastSeq, dateTime)
            .applyIoMainSingle()
    }

    override fun requestUsers(): Single<CalreDexViewerUserResult> {
        // Like requestInit, this Single never emits a user result or an error.
        return Single.create<CalreDexViewerUserResult> { ignoreUsersEmitter(it) }.applyIoMainSingle()
    }

    /**
     * Intentionally left empty; the emitter is received but never used.
     */
    private fun ignoreInitEmitter(emitter: SingleEmitter<CalreDexInitConfigurationResult>) {
        // 아무 값도 방출하지 않음
    }

    private fun ignoreUsersEmitter(emitter: SingleEmitter<CalreDexViewerUserResult>) {
        // 아무 값도 방출하지 않음
    }
}
