/*
 * Collects device facts into one JSON report: build and ABI properties, Widevine DRM info, display
 * metrics with supported HDR types, and each decoder with its MIME types. One lazily created
 * instance, bound to the player's context, builds the JSON once and caches it, so later reports
 * reuse the same data. reportSingle pretty-prints that object when subscribed and yields "{}" if
 * building or formatting throws.
 */
package com.naver.zentemex.analytics

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import com.naver.zentemex.HdrType
import com.naver.zentemex.player.Player
import com.naver.zentemex.security.WidevineDrmInfo
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * Android 기기 리포트
 *
 */
class DeviceReport private constructor(context: Context) {

    companion object {
        /**
         * The instance is created on first report, so Player.player must already hold a
         * context by then.
         */
        private val instance = lazy {
            DeviceReport(Player.player.context)
        }

        private val deviceReport by instance

        /**
         * Output is indented by 4 spaces, and any Throwable, including one from creating the
         * instance, turns into "{}" rather than an error.
         */
        private fun buildReportString(): String = runCatching {
            deviceReport.loadDeviceJson().toString(4)
                // Replace escaped slash('/' is escaped) with slash
                .replace("\\/", "/")
        }.getOrDefault("{}")

        /**
         * Work runs on the subscribing thread at subscription time, and onError is never signalled
         * because buildReportString catches all failures.
         */
        @JvmStatic
        fun reportSingle(): Single<String> = Single.create { emitter ->
            if (emitter.isDisposed) return@create
            emitter.onSuccess(buildReportString())
        }
    }

    val displayMetrics: String by lazy {
        context.resources.displayMetrics.toString()
    }
    private val codecInfos: List<MediaCodecInfo> by lazy {
        findDecoderInfos()
    }
    /**
     * Built on first access and kept for the object's lifetime, so later calls return the same
     * content.
     */
    private val deviceJson: JSONObject by lazy {
        buildReportJson()
    }

    private fun loadDeviceJson() = deviceJson

    private fun loadCodecInfos() = codecInfos

    /**
     * Empty entries are dropped, so ["video/avc", ""] becomes ["video/avc"].
     */
    private fun toJsonArray(ss: Array<String>) = JSONArray().apply {
        ss.filter { it.isNotEmpty() }.forEach {
            put(it)
        }
    }

    private fun findDecoderInfos(): List<MediaCodecInfo> {
        return MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { !it.isEncoder }
    }

    private fun buildSystemInfo(): JSONObject {
        val arch = JSONObject().put("os.arch", System.getProperty("os.arch"))
            .put("SUPPORTED_ABIS", JSONArray(Build.SUPPORTED_ABIS))
            .put("SUPPORTED_32_BIT_ABIS", JSONArray(Build.SUPPORTED_32_BIT_ABIS))
            .put("SUPPORTED_64_BIT_ABIS", JSONArray(Build.SUPPORTED_64_BIT_ABIS))
        return JSONObject().put("RELEASE", Build.VERSION.RELEASE)
            .put("SDK_INT", Build.VERSION.SDK_INT)
            .put("BRAND", Build.BRAND)
            .put("MODEL", Build.MODEL)
            .put("MANUFACTURER", Build.MANUFACTURER)
            .put("DEVICE", Build.DEVICE)
            .put("TAGS", Build.TAGS)
            .put("FINGERPRINT", Build.FINGERPRINT)
            .put("ARCH", arch)
    }

    private fun buildReportJson(): JSONObject {
        return JSONObject().apply {
            // Sections are added in order, and if one throws, it and every later section are
            // skipped while the partial object is still returned.
            runCatching {
                put("system", buildSystemInfo())
                // A null Widevine instance makes put remove the key, leaving drm as an empty
                // object.
                put("drm", JSONObject().put("widevine", WidevineDrmInfo.instance?.toJson()))
                put("display",
                    JSONObject()
                        .put("metrics", displayMetrics)
                        .put("supportedHdrTypes", JSONArray(HdrType.supportedTypes.map { it.label })))
                put("media", decodersToJson(loadCodecInfos()))
            }
        }
    }

    private fun codecToJson(info: MediaCodecInfo): JSONObject {
        return JSONObject().apply {
            // These properties exist only from API 29, so older devices report just
            // supportedTypes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put("isVendor", info.isVendor)
                put("isSoftwareOnly", info.isSoftwareOnly)
                put("isHardwareAccelerated", info.isHardwareAccelerated)
            }
            put("supportedTypes", toJsonArray(info.supportedTypes))
        }
    }

    private fun decodersToJson(list: List<MediaCodecInfo>): JSONObject {
        return JSONObject().apply {
            put("decoders", JSONObject().apply {
                // Entries are keyed by codec name, so a repeated name replaces the earlier entry.
                list.forEach { info ->
                    put(info.name, codecToJson(info))
                }
            })
        }
    }
}
