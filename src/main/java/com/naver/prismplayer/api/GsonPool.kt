/*
 * Lends out Gson instances set up with LiveStatus and Uri adapters, building one when none is
 * idle; callers acquire, use, then release, and useGson does this around a block.
 */
package com.naver.prismplayer.api

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.naver.prismplayer.api.serializer.EnumSerializer
import com.naver.prismplayer.api.serializer.UriSerializer
import com.naver.zentemex.live.LiveStatus
import java.util.LinkedList

internal object GsonPool {
    private val lock = Any()
    private val pool: LinkedList<Gson> = LinkedList()

    fun acquire(): Gson {
        val gson = synchronized(lock) {
            // An empty pool means every instance is lent out, so a new one is built instead of
            // waiting.
            if (pool.isEmpty()) {
                GsonBuilder()
                    .registerTypeAdapter(LiveStatus::class.java, EnumSerializer(LiveStatus::class.java))
                    .registerTypeAdapter(Uri::class.java, UriSerializer())
                    .create()
            } else {
                // Released instances join the tail and leave from the head, so idle ones are
                // reused in order.
                pool.removeFirst()
            }
        }
        return gson
    }

    fun release(gson: Gson) {
        synchronized(lock) {
            pool.add(gson)
        }
    }

    inline fun <R> useGson(block: Gson.() -> R): R {
        val gson = acquire()
        return block(gson).also { release(gson) }
    }
}
