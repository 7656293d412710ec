/*
 * Hands the stored error and retry action to the external token manager's request helper when
 * invoked with Unit, so the pair can be passed around as a plain function value.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager

internal class ExternalTokenCallback(
    private val error: ApiError?,
    private val onRetry: () -> Unit,
) : (Unit) -> Unit {
    override operator fun invoke(
        unit: Unit,
    ) = CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(
        error
    ) {
        onRetry()
    }
}
