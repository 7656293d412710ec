/*
 * Receives the outcome of the pre-start phase. Only onStartingSucceeded and onStartingFinished
 * must be implemented; the response, error and status callbacks default to doing nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult
import app.calredex.CalreDexInitConfigurationResult

interface BeforeStartingCallback {
    fun onStartingSucceeded()

    fun onBeforeStartingResponse(response: UserResult) {}

    fun onBeforeStartingError(beforeStartingError: Throwable?) {}

    fun onStatusResponse(response: CalreDexInitConfigurationResult) {}

    fun onStartingFinished()
}
