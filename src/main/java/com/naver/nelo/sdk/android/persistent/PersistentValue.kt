/*
 * Keeps one typed value in SharedPreferences as a string, with an in-memory copy. The Serializer
 * turns the value to and from text and supplies a default. getValue and setValue lock on the
 * preferences Future and wait on it, so value objects that share one Future read and write one at
 * a time.
 */
package com.naver.nelo.sdk.android.persistent

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

@SuppressLint("CommitPrefEdits")
abstract class PersistentValue<T>
    (
    private val loadStoredPreferences: Future<SharedPreferences>,
    private val persistentKey: String,
    private val serializer: Serializer<T>
) {
    /**
     * Null until a value is set or successfully read; getValue treats null as not yet loaded.
     */
    private var cachedValue: T? = null

    fun setValue(value: T?) {
        // The in-memory copy is updated before the write, so getValue returns the new value even
        // if loading preferences fails and nothing is written.
        cachedValue = value
        synchronized(loadStoredPreferences) {
            var preferences: SharedPreferences? = null
            try {
                preferences = loadStoredPreferences.get()
            } catch (e: ExecutionException) {
                Logger.error(LogConfig, TAG + "Cannot commit distinct ids from sharedPreferences.", e)
            } catch (e: InterruptedException) {
                Logger.error(LogConfig, TAG + "Cannot commit distinct ids from sharedPreferences.", e)
            }

            if (null != preferences) {
                val editor = preferences.edit()
                // A null argument is stored as the serializer's default, e.g. -1 for the logs
                // cache size.
                if (cachedValue == null) {
                    cachedValue = serializer.create()
                }
                editor.putString(persistentKey, serializer.serialize(cachedValue!!))
                editor.apply()
            }
        }
    }

    fun getValue(): T {
        if (cachedValue == null) {
            synchronized(loadStoredPreferences) {
                var stored: String? = null
                try {
                    loadStoredPreferences.get()?.let {
                        stored = it.getString(persistentKey, null)
                    }
                } catch (e: ExecutionException) {
                    Logger.error(LogConfig, "${TAG}Cannot read distinct ids from sharedPreferences.", e)
                } catch (e: InterruptedException) {
                    Logger.error(LogConfig, "${TAG}Cannot read distinct ids from sharedPreferences.", e)
                }

                // With no stored string the default is returned without being cached, so later
                // calls read the preferences again.
                if (stored == null) {
                    return serializer.create()
                } else {
                    cachedValue = serializer.deserialize(stored!!)
                }
            }
        }
        return cachedValue!!
    }

    interface Serializer<T> {
        fun serialize(value: T): String
        fun deserialize(value: String): T
        fun create(): T
    }

    companion object {
        private const val TAG = "PersistentIdentity"
    }
}
