/*
 * Cancelling this Cancellable disposes the wrapped Rx Disposable, and does nothing once it is
 * already disposed.
 */
package com.naver.zentemex.utils

import io.reactivex.disposables.Disposable

class DisposableWrapper(
    private val disposable: Disposable
) : Cancellable {
    override fun cancel() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
