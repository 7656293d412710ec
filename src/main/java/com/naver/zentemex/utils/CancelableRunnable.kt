package com.naver.zentemex.utils

/**
 * 작업 중단이 가능한 Runnable
 */
class CancelableRunnable(private val cancelable: Cancellable) : Runnable {
    /**
     * Running this cancels the wrapped task instead of doing work.
     */
    override fun run() {
        cancelable.cancel()
    }
}
