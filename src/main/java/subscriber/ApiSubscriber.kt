/*
 * Adapts DisposableSubscriber so that subclasses implement onSuccess and an ApiError onError.
 * onNext and the Throwable onError are final and only forward. Completion disposes the
 * subscription.
 */
package subscriber

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import io.reactivex.subscribers.DisposableSubscriber

/** A Flowable subscriber that gets each response through [onSuccess] and failures as [ApiError]. */
abstract class ApiSubscriber<T> : DisposableSubscriber<T>() {

    abstract fun onSuccess(response: T)

    abstract fun onError(error: ApiError)

    final override fun onNext(t: T) = onSuccess(t)

    final override fun onError(t: Throwable) = onError(ApiErrorMapper.toApiError(t))

    /**
     * Open, so a subclass can react to the end; without super it would skip the dispose.
     */
    override fun onComplete() {
        dispose()
    }
}
