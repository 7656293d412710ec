/*
 * Coroutine exception handler for web-data handling. It logs each exception it receives, with its
 * message, under the view model's tag, and does nothing else.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.naver.zentemex.logger.Logger2

/**
 * The constructor types the key as CoroutineExceptionHandler.Key, so the element registers in a
 * coroutine context as its exception handler.
 */
class WebReceiveExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.e(CalreDexViewerJalvoVanViewModel.TAG, CalreDexViewerJalvoVanViewModel.TAG + " > onReceiveDataFromWeb > message : " + exception.message, exception)
    }
}
