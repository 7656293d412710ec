/*
 * Keeps RxJava subscriptions in one shared CompositeDisposable so they can be cleared together
 * once the lifecycle is destroyed and no players remain. track decides for each disposable whether
 * to ignore it, dispose it at once, or store it. subscribeUntilTerminate subscribes a Single and
 * removes its entry after success or error. disposeTagged clears the whole set, logging the tag
 * and the count.
 */
package com.naver.zentemex

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private val disposables = CompositeDisposable()

internal fun track(disposable: Disposable): Unit = with(disposable) {
    when {
        isDisposed -> return
        Player.sharedPlayer?.isTest == true -> return
        // If the lifecycle is already destroyed, no later clear would reach this disposable, so it
        // is disposed immediately.
        isDestroyed() -> dispose()
        else -> disposables.add(this)
    }
}

internal fun <T> Single<T>.subscribeUntilTerminate(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
) {
    var disposable: Disposable? = null
    disposable = subscribe(
        {
            onSuccess(it)
            disposable?.let { disposables.delete(it) }
        },
        {
            onError(it)
            disposable?.let { disposables.delete(it) }
        }
    ).also {
        track(it)
    }
}

internal fun disposeTagged(tag: String) {
    logAndDispose(tag)
}

private fun logAndDispose(tag: String) {
    if (isDestroyed()) {
        with(disposables) {
            if (size() > 0) {
                Logger2.warn("@lifecycle", "`$tag` dispose!! size=${size()}")
                clear()
            } else {
                Logger2.verbose("@lifecycle", "`$tag` nothing to be disposed!")
            }
        }
    }
}

private fun isDestroyed() =
    LifecycleObserver.getCurrentState() == LifecycleState.DESTROYED &&
        PlayerObserverRegistry.getPlayerCount() == 0
