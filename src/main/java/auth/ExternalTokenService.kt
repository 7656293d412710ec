package auth

import com.navercorp.android.selective.livecommerceviewer.tools.extension.subscribeWithObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.n0_2
import viewer.api.CalreDexViewerApiHolder
import network.ApiObserver
import model.ExternalToken

/**
 * 외부 토큰 서비스
 */
class ExternalTokenService {
    /**
     * clear() empties this set and leaves it usable; after dispose(), anything added to it is
     * disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    fun createExternalToken(
        externalServiceId: String,
        accessToken: String? = null,
        refreshToken: String? = null,
        userId: String? = null,
        email: String? = null,
        subscriber: ApiObserver<ExternalToken>
    ): n0_2<ExternalToken> {
        // The API is looked up on every call rather than cached, so each request uses the holder's
        // current instance.
        val api = CalreDexViewerApiHolder.Instance.solutionSandBoxApi
        // Null tokens, user ID or email are passed through to the request as they are.
        return api.requestExternalCreateToken(
            externalServiceId,
            accessToken,
            refreshToken,
            userId,
            email
        )
            .subscribeWithObserver(subscriber)
    }

    fun renewAccessToken(
        refreshToken: String,
        subscriber: ApiObserver<ExternalToken>
    ): n0_2<ExternalToken> {
        val api = CalreDexViewerApiHolder.Instance.solutionSandBoxApi
        return api.requestExternalRenewAccessToken(refreshToken)
            .subscribeWithObserver(subscriber)
    }

    /**
     * Use clear() between screens; the service stays reusable.
     */
    fun clear() {
        disposables.clear()
    }

    /**
     * Final teardown. This service should not be reused afterwards.
     */
    fun dispose() {
        disposables.dispose()
    }
}
