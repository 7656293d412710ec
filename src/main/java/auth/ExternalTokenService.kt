/*
 * Requests external tokens from the sandbox API held by CalreDexViewerApiHolder and hands each
 * result to the caller's ApiObserver. Both request methods register the observer in one shared
 * CompositeDisposable before subscribing and drop it when the request finishes, so clear or
 * dispose can dispose observers whose requests are still running.
 */
package auth

import com.navercorp.android.selective.livecommerceviewer.tools.extension.subscribeWithObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.SingleObserver
import viewer.api.CalreDexViewerApiHolder
import network.ApiObserver
import token.ExternalTokenResponse as ExternalToken

/**
 * 외부 토큰 서비스
 */
class ExternalTokenService {
    private val disposables: CompositeDisposable = CompositeDisposable()
    fun createExternalToken(
        externalServiceId: String,
        userId: String? = null,
        nickname: String? = null,
        gender: String? = null,
        age: String? = null,
        subscriber: ApiObserver<ExternalToken>
    ): SingleObserver<ExternalToken> {
        val api = CalreDexViewerApiHolder.Instance.solutionSandBoxApi
        // doFinally later calls delete, which removes the observer without disposing it, so
        // finished observers don't pile up in the container.
        disposables.add(subscriber)
        // A null user ID, nickname, gender or age is passed through to the request as it is.
        return api.requestExternalCreateToken(
            externalServiceId,
            userId,
            nickname,
            gender,
            age
        )
            .doFinally { disposables.delete(subscriber) }
            .subscribeWithObserver(subscriber)
    }

    fun renewAccessToken(
        refreshToken: String,
        subscriber: ApiObserver<ExternalToken>
    ): SingleObserver<ExternalToken> {
        val api = CalreDexViewerApiHolder.Instance.solutionSandBoxApi
        disposables.add(subscriber)
        return api.requestExternalRenewAccessToken(refreshToken)
            .doFinally { disposables.delete(subscriber) }
            .subscribeWithObserver(subscriber)
    }

    /**
     * Disposes every observer still registered but keeps the container usable for later requests.
     */
    fun clear() {
        disposables.clear()
    }

    /**
     * Unlike clear, after dispose the container disposes any observer added to it right away, so
     * later requests would get a disposed observer.
     */
    fun dispose() {
        disposables.dispose()
    }
}
