/*
 * Adapts an ApiError and a success action into a Unit callback, which asks the external token
 * manager to request a new token if the error is an external token error.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import app.error2.ApiError

internal class ExternalTokenErrorHandler(private val apiError: ApiError, private val onSuccess: () -> Unit) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(apiError) { onSuccess.invoke() }
    }
}
