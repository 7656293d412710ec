package com.naver.zentemex.utils

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Adds [this] disposable to a list of [compositeDisposable].
 *
 * This is a convenience method and is equivalent to calling
 *
 *     compositeDisposable.add(this)
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    // Returns the same disposable so the call can sit at the end of a subscribe chain.
    compositeDisposable.add(this)
    return this
}

/**
 * Adds [this] disposable to [compositeDisposable] under [tag].
 *
 * This is a convenience method and is equivalent to calling
 *
 *     compositeDisposable.put(tag, this)
 */
fun Disposable.addTo(tag: Any, compositeDisposable: TaggedDisposables): Disposable {
    compositeDisposable.put(tag, this)
    return this
}

/**
 * Each emission pairs the newest value from both sources; nothing is emitted until each source has
 * emitted at least once.
 */
fun <T : Any, R : Any> Observable<T>.combineLatest(
    observable: Observable<R>
): Observable<Pair<T, R>> = Observable.combineLatest(
        this,
        observable,
        BiFunction { t1, t2 ->
            Pair(t1, t2)
        })

/**
 * Subscribes its work to IO Thread and Observe result on Main Thread
 *
 * This is a convenience method and is equivalent to calling:
 *
 *      this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
 */
fun <T> Observable<T>.io() = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.observeOnIo(): Single<T> = observeOn(Schedulers.io())

/**
 * Work runs on the IO pool and the result is delivered on the Android main thread.
 */
fun <T> Single<T>.io(): Single<T> = subscribeOnIo().observeOnUi()

fun <T> Single<T>.observeOnUi(): Single<T> = observeOn(AndroidSchedulers.mainThread())

// Switches to the main thread only when the value arrives on another thread.
fun <T : Any> Single<T>.observeOnUiIfNeeded(): Single<T> = flatMap {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Single.just(it).observeOnUi()
    } else {
        Single.just(it)
    }
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

operator fun CompositeDisposable.plusAssign(cancelable: Cancellable) {
    // The cancelable is wrapped so that disposing the composite, or clearing it, cancels it.
    add(Disposables.fromRunnable(CancelableRunnable(cancelable)))
}
