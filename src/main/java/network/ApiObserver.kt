/*
 * Extends DisposableSingleObserver so that subclasses see failures only as ApiError. The Throwable
 * onError is final and maps its error through ApiErrorMapper.
 */
package network

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import io.reactivex.observers.DisposableSingleObserver

/** A Single observer that gets failures as [ApiError]. */
abstract class ApiObserver<T> : DisposableSingleObserver<T>() {

    abstract fun onError(error: ApiError)

    final override fun onError(e: Throwable) = onError(ApiErrorMapper.toApiError(e))
}
