/*
 * Reports uncaught coroutine exceptions by logging them at error level under the view model's tag,
 * with the throwable attached.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import log.Logger

class CoroutineErrorLogger(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only logs: nothing is rethrown or retried here, and the message text is the same for every
     * exception.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Logger.error(CalreDexViewerLiveViewModel.TAG, "CalreDexViewerLiveViewModel > onReceiveDataFromWeb > message : ${e.message}", e)
    }
}
