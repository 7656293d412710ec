/*
 * When invoked with Unit, passes the stored ApiError to
 * CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError, along with the
 * retry callback wrapped in an ExternalTokenRetryAction.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import app.error2.ApiError

import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager

internal class ExternalTokenErrorHandler(
    private val apiError: ApiError,
    private val retryAction: () -> Unit
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(
            apiError, ExternalTokenRetryAction(retryAction)
        )
    }
}
