/*
 * Copies settings from an old SharedPreferences file into a MapStore on a first run at version 2,
 * and offers a sync helper that writes a fixed key with a null value.
 */
package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.MapStore

fun MapStore<String, String>.sync() {
    set("AsyncPreferenceMap.SYNC", null) // NOTE: sync change
}

fun migratePreferences(
    context: Context,
    preferences: MapStore<String, String>,
    currentVersion: String,
    previousVersion: String?
) {
    when {
        // Only a first recorded run at version "2" migrates; every other pair of versions does
        // nothing.
        previousVersion == null && currentVersion == "2" -> {
            // Any exception is swallowed; if copying fails partway, the clear below is skipped and
            // the old file keeps its data.
            runCatching {
                with(
                    context.getSharedPreferences(
                        "NeonPlayerPreference",
                        Context.MODE_PRIVATE
                    )
                ) {
                    all.forEach { entry ->
                        Logger2.debug("PlayerPreference", "migrate to $currentVersion | ${entry.key} : ${entry.value}")
                        // Each value is stored as its string form, and a null value stays null.
                        preferences[entry.key] = entry.value?.toString()
                    }
                    edit().clear().apply()
                }
            }
        }
        else -> {
            // no data to migrate previousData
        }
    }
}
