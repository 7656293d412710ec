/*
 * Keeps entries in a HashMap where assigning null removes the key, so get returns null for both
 * absent and removed keys.
 */
package com.naver.zentemex.utils

class HashMapStore<K, V> : MapStore<K, V> {
    private val map = HashMap<K, V>()

    override fun toList() = map.entries.map { it.key to it.value }

    override operator fun set(key: K, value: V?) {
        if (value == null) {
            map.remove(key)
        } else {
            map[key] = value
        }
    }

    override operator fun get(key: K): V? = map[key]

    override fun clear() = map.clear()
}
