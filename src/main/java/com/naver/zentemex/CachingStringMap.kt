/*
 * Puts an LruCache in front of a string MapStore so repeated reads skip the base store. Reads fill
 * the cache on a miss, and writes and clear go through to both, so writes made through this
 * wrapper leave no stale cached value.
 */
package com.naver.zentemex

import android.util.LruCache
import com.naver.zentemex.utils.MapStore

/**
 * CachingStringMap class
 *
 * Intended to cache map entries for small sized LruCache.
 */
internal class CachingStringMap(
    private val baseMap: MapStore<String, String>,
    cacheSize: Int = 20
) : MapStore<String, String> {

    private val cache = LruCache<String, String>(cacheSize)

    override fun get(key: String): String? {
        val cacheValue = cache.get(key)
        if (cacheValue != null) {
            return cacheValue
        }

        val storedValue = baseMap.get(key)
        if (storedValue != null) {
            cache.put(key, storedValue)
        }

        return storedValue
    }

    override fun clear() {
        cache.evictAll()
        baseMap.clear()
    }

    override fun set(key: String, value: String?) {
        // A null value is passed to the base store but only removes the cache entry, since
        // LruCache rejects null values.
        if (value == null) {
            cache.remove(key)
        } else {
            cache.put(key, value)
        }

        baseMap[key] = value
    }

    override fun toList(): List<Pair<String, String>> = baseMap.toList()

}
