/*
 * ViewModel helpers that run suspend API calls in viewModelScope and pass either the result or an
 * ApiError to optional callbacks, with ApiErrorMapper building the ApiError from whatever was
 * thrown. The zipped form does this for two calls and then fires one combined callback.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import app.error2.ApiError
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun <T : Any> ViewModel.requestApi(
    action: suspend () -> T,
    onNext: ((T) -> Unit)? = null,
    onError: ((ApiError) -> Unit)? = null,
): Job {
    // The returned Job lets a caller cancel the request; a null callback simply drops that
    // outcome.
    return viewModelScope.launch {
        runCatching {
            action()
        }.onSuccess {
            onNext?.invoke(it)
        }.onFailure {
            onError?.invoke(ApiErrorMapper.toApiError(it))
        }
    }
}

// Both requests start at once; their results are reported in order, then passed on together.
fun <T1 : Any, T2 : Any> ViewModel.requestApiByZip(
    first: CallbackHolder<T1>,
    second: CallbackHolder<T2>,
    onNext: ((Pair<T1?, T2?>) -> Unit)? = null,
    onError: ((ApiError) -> Unit)? = null,
) {
    // viewModelScope uses a SupervisorJob, so a failed async does not cancel the other one; its
    // exception is rethrown from await and caught below.
    val deferred1 = viewModelScope.async {
        first.action()
    }

    val deferred2 = viewModelScope.async {
        second.action()
    }

    viewModelScope.launch {
        // A failed request leaves its slot null and the combined onNext still runs; for example,
        // if first fails and second returns X, the result is Pair(null, X). The shared onError
        // fires once per failure.
        var result1: T1? = null
        var result2: T2? = null

        runCatching {
            deferred1.await().also { result1 = it }
        }.onSuccess {
            first.onNext?.invoke(it)
        }.onFailure {
            val apiError = ApiErrorMapper.toApiError(it)
            first.onError?.invoke(apiError)
            onError?.invoke(apiError)
        }

        runCatching {
            deferred2.await().also { result2 = it }
        }.onSuccess {
            second.onNext?.invoke(it)
        }.onFailure {
            val apiError = ApiErrorMapper.toApiError(it)
            second.onError?.invoke(ApiErrorMapper.toApiError(it))
            onError?.invoke(apiError)
        }

        onNext?.invoke(
            Pair(
                result1,
                result2
            )
        )
    }
}
