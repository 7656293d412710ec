/*
 * Wraps RxJava 2 streams so upstream work subscribes on the io scheduler and results arrive on the
 * Android main thread, and ties subscriptions to a CompositeDisposable. Every helper except addTo
 * applies subscribeOn(io) and then observeOn(main). The subscribe variants then attach the given
 * observer, subscriber or callbacks. applyIoMain* and subscribeIoMainWith return the scheduled
 * stream for further chaining.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import org.reactivestreams.Subscriber

/**
 * Returns the same Disposable so the call can end a chain, e.g. source.subscribe(...).addTo(bag).
 * If the composite is already disposed, the added item is disposed at once.
 */
fun Disposable.addTo(disposable: CompositeDisposable): Disposable {
    return apply {
        disposable.add(this)
    }
}

inline fun <T> Observable<T>.applyIoMainObservable(): Observable<T> {
    // subscribeOn picks the thread for upstream subscription work, while observeOn moves
    // downstream emissions to the main thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

inline fun <T> Flowable<T>.applyIoMainFlowable(): Flowable<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

inline fun <T> Single<T>.applyIoMainSingle(): Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

inline fun Completable.applyIoMainCompletable(): Completable {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * SingleObserver, SingleSubscriber 구독 기능 호출 및 단일 이벤트 발생
 *
 * @param T
 * @param observer
 * @return T
 *
 */
fun <T> Single<T>.subscribeWithObserver(observer: SingleObserver<T>): SingleObserver<T> = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeWith(observer)

/**
 * @param subscriber
 * @return DisposableSubscriber<T>
 *
 */
fun <T> Flowable<T>.subscribeWithSubscriber(subscriber: DisposableSubscriber<T>): DisposableSubscriber<T> = this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(subscriber)

/**
 * @param onNext
 * @param onError
 * @param onComplete
 *
 */
fun <T> Flowable<T>.subscribeIoMain(
    onNext: Consumer<T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
) {
    // Because an onError consumer is supplied, errors reach it on the main thread instead of the
    // global RxJavaPlugins handler.
    this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext, onError, onComplete)
}

/**
 * @param subscriber
 * @param compositeDisposable
 *
 */
fun <T> Flowable<T>.subscribeWithDisposable(
    subscriber: DisposableSubscriber<T>,
    compositeDisposable: CompositeDisposable,
) {
    // The subscriber is registered before subscribing, so disposing the composite cancels this
    // subscription. DisposableSubscriber is itself a Disposable.
    compositeDisposable.add(subscriber)
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber)
}

/**
 * publish()로 hot 스트림을 만들어 모든 subscriber를 연결한 뒤 connect한다.
 *
 * @param listSubscriber
 *
 */
fun <T> Flowable<T>.subscribeAllOnIoMain(listSubscriber: List<Subscriber<T>>) {
    // publish() holds emissions until connect(), so each listed subscriber is attached first and
    // all share one upstream subscription. An empty list still connects and runs the source.
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .publish()
        .apply {
            listSubscriber.forEach { subscriber ->
                subscribe(subscriber)
            }
        }
        .connect()
}

/**
 * @param subscriber
 *
 */
fun <T> Flowable<T>.subscribeOnIoMain(subscriber: Subscriber<T>) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber)
}

/**
 * 여러 Flowable을 병합하여 구독한다.
 *
 * @param subscriber
 *
 */
fun <T> Array<Flowable<T>>.mergeSubscribeIoMain(
    subscriber: Subscriber<T>,
) = Flowable.mergeArray(*this)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber)

/**
 * @param subscriber
 * @return Flowable<T>
 *
 */
fun <T> Flowable<T>.subscribeIoMainWith(
    subscriber: Subscriber<T>? = null,
) = this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .also {
            // Subscribing here does not make the returned Flowable shared: each later subscribe on
            // the result starts another upstream subscription.
            if (subscriber != null) {
                it.subscribe(subscriber)
            }
        }
