/*
 * Running this Runnable disposes the wrapped Rx Disposable, unless it is already disposed.
 */
package com.naver.zentemex.utils

import io.reactivex.disposables.Disposable

class DisposableRunnable(
    private val disposable: Disposable
) : Runnable {
    override fun run() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
