/*
 * A minimal key-value store contract; putAll copies entries through set, so the target's own null
 * handling applies.
 */
package com.naver.zentemex.utils

interface MapStore<K, V> {
    operator fun get(key: K): V?
    operator fun set(key: K, value: V?)
    fun putAll(map: MapStore<K, V>) {
        map.toList().forEach {
            this[it.first] = it.second
        }
    }
    fun toList(): List<Pair<K, V>>
    fun clear()
}
