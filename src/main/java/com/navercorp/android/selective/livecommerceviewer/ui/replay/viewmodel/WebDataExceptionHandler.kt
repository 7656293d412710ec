/*
 * Coroutine exception handler for the web-data path. It is registered in a coroutine context under
 * the key given to its constructor and receives uncaught exceptions from coroutines in that
 * context, which it only logs.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel.Companion.TAG
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.naver.zentemex.logger.Logger2

/**
 * onReceiveDataFromWeb 처리를 위한 CoroutineExceptionHandler
 */
class WebDataExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is logged with its message and stack trace, and nothing is rethrown.
        Logger2.e(TAG, "CalreDexViewerReplayViewModel > onReceiveDataFromWeb > message : ${exception.message}", exception)
    }
}
