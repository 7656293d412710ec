/*
 * Wraps the app's default SharedPreferences with typed getters and synchronous writers. The
 * preferences are obtained once, from the SDK's application context, when the object is first
 * initialised. Every write goes through commit(), which blocks until the value is written and
 * returns whether it succeeded. The bulk removers scan all current keys and drop the matching ones
 * in a single edit.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.preference

import android.preference.PreferenceManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager

object SharedPrefs {
    /**
     * This is initialised on the first access to SharedPrefs, so the SDK's application context
     * must be available by then.
     */
    private val prefs =
        PreferenceManager.getDefaultSharedPreferences(CalreDexViewerSdkManager.getApplicationContext())

    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int =
        prefs.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long =
        prefs.getLong(key, defValue)

    fun getString(key: String, defValue: String = ""): String =
        prefs.getString(key, defValue) ?: defValue

    fun getStringSet(key: String): Set<String> {
        // A new empty set is the default on each call.
        val defValue = HashSet<String>()
        return prefs.getStringSet(key, defValue) ?: defValue
    }

    fun removeByPrefix(prefix: String): Boolean =
        prefs.edit().apply {
            for (key in prefs.all.keys) {
                if (key.startsWith(prefix)) {
                    remove(key)
                }
            }
        }.commit()

    fun removeByRegex(regex: Regex): Boolean =
        prefs.edit().apply {
            for (key in prefs.all.keys) {
                // containsMatchIn matches anywhere in the key, not only at its start.
                if (regex.containsMatchIn(key)) {
                    remove(key)
                }
            }
        }.commit()

    fun remove(key: String) {
        // Unlike the put methods, this discards the commit result.
        prefs.edit().remove(key).commit()
    }

    fun putBoolean(key: String, value: Boolean): Boolean =
        prefs.edit()
            .putBoolean(key, value)
            .commit()

    fun putInt(key: String, value: Int): Boolean =
        prefs.edit()
            .putInt(key, value)
            .commit()

    fun putLong(key: String, value: Long): Boolean =
        prefs.edit()
            .putLong(key, value)
            .commit()

    fun putString(key: String, value: String): Boolean =
        prefs.edit()
            .putString(key, value)
            .commit()

    fun putStringSet(key: String, values: Set<String>): Boolean =
        prefs.edit()
            .putStringSet(key, values)
            .commit()
}
