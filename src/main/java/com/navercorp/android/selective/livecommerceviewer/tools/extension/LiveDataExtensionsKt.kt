package com.navercorp.android.selective.livecommerceviewer.tools.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData Extensions
 *
 */
fun <T, S> MediatorLiveData<T>.addSourceIfNotNull(
    data: LiveData<S>?,
    onChanged: Observer<in S>
) {
    // A null source is skipped silently, so nothing is registered and the mediator keeps its
    // current value.
    data?.let {
        addSource(it, onChanged)
    }
}

/**
 * LiveData Observer
 * LifecycleOwner와 Observer를 연결한다.
 *
 * @param owner
 * @param body 이벤트에 대한 종단 처리
 * @return Unit
 *
 */
fun <T> MutableLiveData<T>.observeWithBody(owner: LifecycleOwner, body: (T) -> Unit) {
    observe(owner, Observer { body(it) })
}

/**
 * LiveData Observer Non-Null
 * LifecycleOwner와 Observer를 연결한다.
 * 이벤트 null에 대해 예외 처리하여 호출한다.
 *
 * @param owner
 * @param body 이벤트 null이 아닌 경우 종단 처리
 * @return Unit
 *
 */
fun <T> MutableLiveData<out T>.observeNonNull(owner: LifecycleOwner, body: (T) -> Unit) {
    // Null emissions are dropped here, so body never sees null and a reset to null shows no
    // change.
    observe(owner, Observer { it?.let(body) })
}

/**
 * LiveData Observer Non-Null
 * LifecycleOwner와 Observer를 연결한다.
 * 이벤트 null에 대해 예외 처리하여 호출한다.
 *
 * @param owner
 * @param body 이벤트 null이 아닌 경우 종단 처리
 * @return Unit
 *
 */
fun <T : Any> LiveData<out T?>.observeLiveData(owner: LifecycleOwner, body: (T) -> Unit) {
    // Same null filter as observeNonNull, but it takes any LiveData, including read-only ones.
    observe(owner, Observer { it?.let(body) })
}

/**
 * LiveData Switch
 * MediatorLiveData에 등록된 source의 구독을 끊고 새로운 Observer로 다시 구독한다.
 *
 * @receiver
 * @param source 다시 구독할 소스
 * @param onChanged 소스 변경 시 호출될 Observer
 */
fun <T, S> MediatorLiveData<T>.switchSource(source: LiveData<S>, onChanged: Observer<in S>) {
    // addSource throws if the same source is already added with a different observer, so removing
    // it first lets a new observer replace the old one.
    removeSource(source)
    addSource(source, onChanged)
}
