/*
 * Adapts a Kotlin lambda to PlaybackService.CompletionCallback by passing each onComplete code and
 * exception straight through.
 */
package com.naver.zentemex.service

/**
 * @suppress
 */
class LambdaCompletionCallback internal constructor(private val callback: (code: Int, ex: Exception?) -> Unit) :
    PlaybackService.CompletionCallback {
    override fun onComplete(code: Int, ex: java.lang.Exception?) {
        callback(code, ex)
    }
}
