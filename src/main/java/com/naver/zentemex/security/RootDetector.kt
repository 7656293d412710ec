/*
 * Device-integrity checks: isRooted and isEmulator test fixed conditions in order and return true
 * at the first match, after passing that match's reason to the optional callback, and a false
 * result makes no callback. getExternalDisplayName reads system services from
 * Player.player.context. findRootPackageProcess chains DirectoryFilter, PidFileNameParser and
 * ProcessInfoReader over /proc, and ProcessInfoReader reads through FileTextReader.
 */
package com.naver.zentemex.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.media.MediaRouter
import android.os.Build
import android.os.Environment
import android.view.Display
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 * isRooted checks these paths in array order, and the existence of any one counts as root. Some
 * entries are directories or package files, which fileExists accepts too.
 */
private val rootBinaryPaths = arrayOf(
    "/sbin/su",
    "/system/su",
    "/system/bin/su",
    "/system/sbin/su",
    "/system/xbin/su",
    "/system/xbin/mu",
    "/system/xbin/.ext/.su",
    "/system/usr/su-backup",
    "/data/data/com.noshufou.android.su",
    "/system/app/Superuser.apk",
    "/system/app/su.apk",
    "/system/bin/.ext",
    "/system/xbin/.ext",
    "/data/local/xbin/su",
    "/data/local/bin/su",
    "system/sd/xbin/su",
    "/system/bin/failsafe/su",
    "/system/xbin/bstk/su",
    "/data/local/su",
    "/su/bin/su"
)

// 루팅 관련 앱이 있거나
// 기기가 테스트 키로 부팅되어 있을 때 루팅된 기기라고 판단한다.
private val rootToolPackages = ",".toRegex().split(
    "eu.chainfire.supersu,"
            + "com.noshufou.android.su,"
            + "com.scn.rootandrowithoutpc,"
            + "com.hexamob.howtoroot,"
            + "com.sheikhbacha.simplerootchecker,"
            + "de.robv.android.xposed.installer,"
            + "fi.veetipaananen.android.disableflagsecure"
)

/**
 * Compared by exact equality with installed package names. Splitting on "," gives one entry per
 * name because the string has no trailing comma.
 */
private val rootManagerPackages = ",".toRegex().split(
    "com.noshufou.android.su.elite,"
            + "root.android.su,"
            + "com.noshufou.android.su,"
            + "eu.chainfire.supersu,"
            + "eu.chainfire.supersu.pro,"
            + "com.koushikdutta.superuser,"
            + "com.bitcubate.superuser.pro,"
            + "com.baidu.easyroot,"
            + "com.baiyi_mobile.easyroot,"
            + "com.geohot.towelroot,"
            + "com.thirdparty.superuser"
)

/**
 * Empty paths are rejected before a File is built, and exists() is true for files and directories
 * alike.
 */
private fun fileExists(path: String) = path.isNotEmpty() && File(path).exists()

/**
 * Android N 부터 /proc에서 다른 pid에 접근 불가.
 */
@Deprecated("Android N 부터 /proc 에서 다른 pid 에 접근 불가.")
fun findRootPackageProcess(packages: List<String>): String? {
    // runCatching/getOrNull turns any exception into null. Null also comes back when /proc cannot
    // be listed or no process text matches.
    return kotlin.runCatching {
        // The sequence is lazy, so processes are read one at a time and scanning stops at the
        // first whose text contains a listed package, ignoring case. The result is that package
        // string, not the process text.
        File("/proc").listFiles()
            ?.asSequence()
            ?.filter(DirectoryFilter)
            ?.mapNotNull(PidFileNameParser)
            ?.mapNotNull(ProcessInfoReader)
            ?.mapNotNull { info -> packages.firstOrNull { info.contains(it, ignoreCase = true) } }
            ?.firstOrNull()
    }.getOrNull()
}

private fun getActivityManager(): ActivityManager? {
    // A null or differently typed service gives null, and callers then skip that source.
    return Player.player.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}

private fun getDisplayManager(): DisplayManager? {
    return Player.player.context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
}

private fun getMediaRouter(): MediaRouter? {
    return Player.player.context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as? MediaRouter
}

/**
 * [MediaRouter] 와 [DisplayManager] 를 조회하여 연결된 외부 Display 가 있으면 그 이름을 반환한다.
 */
fun getExternalDisplayName(): String? {
    // MediaRouter is tried first: the first route with a presentation display wins, and its name
    // is returned.
    getMediaRouter()?.run {
        for (i in 0 until routeCount) {
            val mediaRouteInfo = getRouteAt(i)
            if (null != mediaRouteInfo.presentationDisplay) {
                return mediaRouteInfo.name.toString()
            }
        }
    }

    // Fallback when MediaRouter is unavailable or no route has a presentation display.
    getDisplayManager()?.run {
        for (display in displays.orEmpty()) {
            // The display counts only if the FLAG_PRESENTATION bit is set, whatever other flag
            // bits are set.
            if (display.flags and Display.FLAG_PRESENTATION == Display.FLAG_PRESENTATION) {
                return display.name
            }
        }
    }

    return null
}

/**
 * build 에 따른 에뮬레이터인지 체크
 *
 * @param l 에뮬레이터로 판단된 경우 그 근거를 전달받는 콜백
 *
 *
 * @return true then 에뮬레이터, otherwise 실제 기기
 */
fun isEmulator(l: ((ExtraCount) -> Unit)? = null): Boolean {
    // The first matching branch decides, so a FINGERPRINT starting with "generic" reports
    // ExtraCount.FINGERPRINT even if MODEL would also match.
    return when {
        Build.FINGERPRINT.startsWith("generic") -> {
            l?.invoke(ExtraCount.FINGERPRINT)
            true
        }
        Build.FINGERPRINT.startsWith("unknown") -> {
            l?.invoke(ExtraCount.FINGERPRINT)
            true
        }
        Build.MODEL.contains("google_sdk") -> {
            l?.invoke(ExtraCount.MODEL)
            true
        }
        Build.MODEL.contains("Emulator") -> {
            l?.invoke(ExtraCount.MODEL)
            true
        }
        Build.MODEL.contains("Android SDK built for x86") -> {
            l?.invoke(ExtraCount.MODEL)
            true
        }
        Build.MANUFACTURER.contains("Genymotion") -> {
            l?.invoke(ExtraCount.MANUFACTURER)
            true
        }
        Build.MANUFACTURER.contains("chromium") -> {
            l?.invoke(ExtraCount.MANUFACTURER)
            true
        }
        // PRODUCT must equal one of these names exactly, unlike the substring and prefix tests
        // around it.
        Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || Build.PRODUCT == "sdk_x86" || Build.PRODUCT == "vbox86p" -> {
            l?.invoke(ExtraCount.PRODUCT)
            true
        }
        Build.BRAND.contains("chromium") -> {
            l?.invoke(ExtraCount.BRAND)
            true
        }
        (Build.DEVICE.startsWith("ghost") && Build.PRODUCT.startsWith("ghost")) -> {
            l?.invoke(ExtraCount.DEVICE)
            true
        }
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) -> {
            // This rule and the "ghost" rule both report ExtraCount.DEVICE, so that reason does
            // not show which rule matched.
            l?.invoke(ExtraCount.DEVICE)
            true
        }
        else -> false
    }
}

/**
 * True when either source in getExternalDisplayName finds a presentation display.
 */
fun isExternalDisplayConnected() = getExternalDisplayName() != null

// 루팅 여부를 판단.
@Throws(IOException::class)
fun isRooted(context: Context? = null, l: ((CouponInfo) -> Unit)? = null): Boolean {

    // SU 바이너리 경로 찾기
    for (path in rootBinaryPaths) {
        if (fileExists(path)) {
            l?.invoke(CouponInfo.ROOTING_FILE)
            return true
        }
    }

    // test-keys
    if (null != Build.TAGS && Build.TAGS.contains("test-keys")) {
        l?.invoke(CouponInfo.TEST_KEY)
        return true
    }

    // root 퍼미션 찾기
    try {
        // Just being able to start "su" counts as root. Any exception falls through to the which
        // lookup.
        Runtime.getRuntime().exec("su")
        Logger2.errorWithThrowable("DeviceUtil", "device has super user")
        l?.invoke(CouponInfo.SUPERUSER_COMMAND)
        return true
    } catch (e: Exception) {
        var process: Process? = null
        try {
            // Any non-null first output line from which counts as root, and empty output lets the
            // later checks run.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inputStreamReader = InputStreamReader(process.inputStream)
            val inputLine = BufferedReader(inputStreamReader).readLine()
            if (null != inputLine) {
                l?.invoke(CouponInfo.SUPERUSER_COMMAND)
                return true
            }
        } catch (e2: IOException) {
            // which could not be started or read; the remaining checks still run.
        } finally {
            // Runs on every exit from this block, including the early return true.
            process?.destroy()
        }
    }

    // root 관련 패키지 목록 찾기
    try {
        // With a null context, pm and the package list are null and this check is skipped.
        val pm = context?.applicationContext?.packageManager
        val installedPackages = pm?.getInstalledApplications(PackageManager.GET_META_DATA)
        // Listed names form the outer loop and installed apps the inner one, so the first listed
        // name found installed ends the search.
        for (rootManagerPackage in rootManagerPackages) {
            installedPackages?.run {
                for (installedApplicationInfo in this) {
                    if (rootManagerPackage == installedApplicationInfo.packageName) {
                        l?.invoke(CouponInfo.ROOTING_PACKAGE)
                        return true
                    }
                }
            }
        }
    } catch (e: Exception) {
        // A failure here is logged and swallowed, so the data-directory check below still runs.
        Logger2.warnWithThrowable("DeviceInfoUtil", "앱 목록이 너무 많음")
    }

    // root 관련 앱 목록 찾기
    val dataPath = Environment.getDataDirectory().absolutePath + "/data/"
    // Each name is looked up as a directory, for example a data directory of "/data" gives
    // "/data/data/<name>/".
    for (path in rootToolPackages) {
        if (fileExists(dataPath + path + File.separator)) {
            l?.invoke(CouponInfo.ROOTING_FILE)
            return true
        }
    }

    // Reached only when no check matched, and the callback is not invoked.
    return false
}
