/*
 * Holds per-key QoE log state and keeps at most 1000 entries by LRU eviction.
 */
package com.naver.zentemex.analytics

import androidx.collection.LruCache
import com.naver.zentemex.analytics.qoe.QoeSnapshot

/**
 * QOE 로그를 위한 사용자 입장 아이템 캐시
 */
object AnalyticsItemCache : LruCache<String, AnalyticsItemCache.Item>(1000) {
    /**
     * Calling get on a missing key stores and returns a fresh Item.
     */
    override fun create(key: String): Item? = Item()

    data class Item(
        var isPcSent: Boolean = false,
        var isPtSent: Boolean = false,
        var qoeLogOrder: Int = 0,
        var qoeMediaLogOrder: Int = 0,
        var qoeSnapshot: QoeSnapshot? = null
    )
}
