/*
 * Holds the app context and one pending preferences load, started by init, and hands out
 * PersistentValue objects by key. init must run before getPersistent, which otherwise throws. Each
 * getPersistent call builds a new value object over the same Future, so the preferences file is
 * loaded once per init.
 */
package com.naver.nelo.sdk.android.persistent

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.concurrent.Future

@SuppressLint("StaticFieldLeak")
object PersistentLoader {
    private var context: Context? = null
    private lateinit var storedPreferences: Future<SharedPreferences>

    fun init(context: Context) {
        PersistentLoader.context = context
        storedPreferences = AsyncPreferencesLoader().loadPreferences(context, Constants.PREFS_NAME)
    }

    /**
     * Returns null for a null, empty or unknown key; only logs_cache_size is mapped.
     */
    fun getPersistent(key: String?): PersistentValue<*>? {
        if (context == null) {
            throw RuntimeException("you should call 'PersistentLoader.init()' first")
        }

        var persistent: PersistentValue<*>? = null

        if (!TextUtils.isEmpty(key)) {
            when (key) {
                Constants.LOGS_CACHE_SIZE_KEY -> {
                    persistent = LogsCacheSizePersistent(storedPreferences)
                }
            }
        }

        return persistent
    }

    interface Constants {
        companion object {
            const val PREFS_NAME = "Nelo_prefs"

            const val LOGS_CACHE_SIZE_KEY = "logs_cache_size"
        }
    }
}
