/*
 * Finds which listed apps are installed on the device, matching each entry's package name and,
 * unless it holds the wildcard, its exact version code.
 */
package com.naver.zentemex.api

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * An entry with this version matches any installed version and is returned carrying the real one.
 */
private const val VERSION_WILDCARD = -1L

fun Iterable<Criminal>.filterBy(vararg sins: String) = filter { it.sin in sins }

fun Context.getInstalledCriminals(criminals: Iterable<Criminal>): List<Criminal> = packageManager.run {
    criminals.mapNotNull { app ->
        try {
            getPackageInfo(app.packageName, 0)?.run {
                val version = PackageInfoCompat.getLongVersionCode(this)
                when (app.longVersionCode) {
                    version -> app
                    VERSION_WILDCARD -> app.copy(longVersionCode = version)
                    else -> null
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
