/*
 * Stores the logs cache size as a Long under the key logs_cache_size, written as its decimal
 * string; when nothing is stored, the created default is -1.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.SharedPreferences
import java.util.concurrent.Future

internal class LogsCacheSizePersistent(loadStoredPreferences: Future<SharedPreferences>) :
    PersistentValue<Long>(loadStoredPreferences, "logs_cache_size", object :
        PersistentValue.Serializer<Long> {
        override fun serialize(value: Long): String {
            return value.toString()
        }

        override fun deserialize(value: String): Long {
            return java.lang.Long.valueOf(value)
        }

        override fun create(): Long {
            return -1
        }
    })
