package com.naver.zentemex.utils

/**
 * Atomic 값 관리를 위한 유틸 클래스
 *
 * 값에 대한 접근은 `synchronized` 로 보호되며, 값을 읽을 때는 [getter] 를 거친 결과를 돌려준다.
 */
class ValueHolder<T>(
    private var value: T,
    private val getter: (T) -> T = { it },
) {
    fun get(): T = synchronized(this) {
        return getter(value)
    }

    // The previous value goes through getter, so callers see the same form get() would have
    // returned; the new value is stored raw.
    fun getAndSet(value: T): T = synchronized(this) {
        val prev = getter(this.value)
        this.value = value
        return prev
    }

    fun set(value: T) {
        synchronized(this) {
            this.value = value
        }
    }
}
