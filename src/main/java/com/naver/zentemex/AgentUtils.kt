/*
 * Builds identity strings for the player: an agent line from a name, the player version and the
 * Android release, plus the host app's package, version and a hash of its signing certificate.
 * Failure to read package data falls back to the package name or an empty string instead of
 * throwing.
 */
package com.naver.zentemex

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.naver.zentemex.player.Player
import java.security.MessageDigest

/**
 * The player's agent string and the host app's identity (package, version, signature).
 */
object AgentUtils {
    /** "name/playerVersion (appInfo; Android release)", the key a player session is known by. */
    fun build(name: String, appInfo: String): String =
        "$name/${Player.version} ($appInfo; Android ${Build.VERSION.RELEASE})"

    /** "package/versionName(versionCode)" of the host app; just the package when it can't be read. */
    fun appInfo(application: Application): String {
        val packageName = application.packageName
        return try {
            // For example, package com.example.app with versionName 1.2 and version code 12 gives
            // "com.example.app/1.2(12)"; a null versionName appears as "null".
            val info = application.packageManager.getPackageInfo(packageName, 0)
            "$packageName/${info.versionName}(${PackageInfoCompat.getLongVersionCode(info)})"
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    /** SHA-256 of the app's first signing certificate, in hex; empty when there is none. */
    @Suppress("DEPRECATION")
    fun appSignature(application: Application): String {
        val signatures = try {
            // GET_SIGNATURES is deprecated, hence the suppression; only NameNotFoundException is
            // caught.
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val cert = signatures?.firstOrNull() ?: return ""
        // Each digest byte becomes two lowercase hex digits, negative bytes included (-1 gives
        // "ff"), so the result is 64 characters.
        return MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
