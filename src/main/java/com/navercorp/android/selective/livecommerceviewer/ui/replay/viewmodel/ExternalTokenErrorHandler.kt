/*
 * Wraps an API error and a retry action into a function of Unit that a caller can run later;
 * invoking it passes both to the external token manager.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager

/**
 * ExternalToken 오류 처리
 */
internal class ExternalTokenErrorHandler(
    private val error: ApiError,
    private val retry: () -> Unit
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The retry is wrapped in a new lambda, so the manager gets a separate function that calls
        // retry only when it is invoked.
        CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(
            apiError = error,
            retryLambda = { retry.invoke() }
        )
    }
}
