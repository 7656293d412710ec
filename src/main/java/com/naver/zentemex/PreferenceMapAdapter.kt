/*
 * Wraps a SharedPreferences file as a string key-value store: get, set and clear go straight to
 * it, and toList reads all entries at once.
 */
package com.naver.zentemex

import android.content.SharedPreferences
import com.naver.zentemex.utils.MapStore

/**
 * [SharedPreferences] as a [MapStore] of strings: a null value removes the key, and writes are
 * committed at once (the caller, [AsyncPreferenceMap], already writes off the main thread).
 */
internal class PreferenceMapAdapter(private val preferences: SharedPreferences) : MapStore<String, String> {
    override fun get(key: String): String? = preferences.getString(key, null)

    override fun set(key: String, value: String?) {
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.commit()
    }

    /**
     * Entries holding other value types, such as ints or string sets, are skipped, so the list can
     * be shorter than the preferences.
     */
    override fun toList(): List<Pair<String, String>> =
        preferences.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }

    override fun clear() {
        preferences.edit().clear().commit()
    }
}
