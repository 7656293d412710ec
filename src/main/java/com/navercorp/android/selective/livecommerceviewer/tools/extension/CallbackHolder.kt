package com.navercorp.android.selective.livecommerceviewer.tools.extension

import app.error2.ApiError

/**
 * Callback holder
 *
 * @param T
 * @property action 실행할 suspend 함수
 * @property onNext Callback Lambda
 * @property onError Callback Lambda
 */
class CallbackHolder<T>(
        val action: suspend () -> T,
        val onNext: ((T) -> Unit)? = null,
        val onError: ((ApiError) -> Unit)? = null
)
